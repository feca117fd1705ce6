/*
 * Feedback screen: the title-bar right button checks that the text field is not empty, then shows
 * a thanks toast and closes. The text is not sent anywhere by this code.
 */
package com.music.qishui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity;

import app.util.AppUtils;

public class SuggestionActivity extends BaseActivity {

    @BindView(R.id.et_content)
    public TextView et_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initViews() {
        showTitle("意见建议");
        tv_titleRight.setText("提交");
    }

    @Override
    public void onRightClick() {
        // Empty input keeps the screen open and shows a prompt instead of closing.
        if (TextUtils.isEmpty(et_content.getText().toString())) {
            AppUtils.showToast(this, "请输入您的意见或建议");
            return;
        }
        AppUtils.showToast(this, "非常感谢您的建议，我们会及时查阅！");
        finish();
    }
}
