/*
 * Shows one of two bundled text assets in a single TextView, chosen by the "type" intent extra. If
 * reading fails, an error message is shown in its place.
 */
package com.music.qishui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

public class TextShowActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    public TextView tv_content;

    public int type = 0;//0为隐私政策，1为用户协议

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_show;
    }

    @Override
    public void initViews() {
        // With no extras, or no "type" key, type stays 0 and the privacy text is shown. Any
        // non-zero value, such as 1 or 5, selects the user agreement.
        if (getIntent().getExtras() != null)
            type = getIntent().getExtras().getInt("type");

        showTitle(type == 0 ? "隐私政策" : "用户协议");
        String fileName = type == 0 ? "secret_text" : "user_service";
        String content;
        try {
            InputStream inputStream = getAssets().open(fileName + ".txt");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // Bytes are decoded as UTF-8; the catch branch sets fallback text, so tv_content gets
            // some text on either path.
            content = new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            content = "读取错误，请检查文件名";
        }
        tv_content.setText(content);
    }
}
