/*
 * BaseActivity supplies the layout through getLayoutId and calls initViews. initViews copies three
 * stored switch values into the selected state of their icons, which is how on and off are shown.
 * clickMenu either flips one icon and writes the new value back to AppPrefs, or opens another
 * screen: WebViewActivity by type, the about and contact activities, or a ConfirmDialog whose
 * callback does the logout or the account deletion. The switch fields must be bound before
 * initViews runs, or it throws a NullPointerException.
 */
package com.music.qishui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity;

import app.data.AppPrefs;
import app.dialog.ConfirmDialog;
import app.ui.listeners.SettingLogoutCallback;
import app.ui.listeners.SettingUnregisterCallback;

/**
 * Settings: the auto play, countdown and charge voice switches (kept in AppPrefs), the legal texts,
 * contact, logout and account deletion. SettingActivity_ViewBinding binds the views and sends every
 * click to clickMenu.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Flipped by setting_item1, but its state lives only in the view: nothing here reads it from
     * or writes it to AppPrefs.
     */
    public ImageView img_switch;
    public TextView tv_loginOut;
    public RelativeLayout rl_unregister;
    public ImageView img_autoSwitch;
    public ImageView img_timeCountDownSwitch;
    public ImageView img_chargeVoiceSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        showTitle("设置");
        // These keys must match the keys that clickMenu writes, or a switch would reopen in a
        // different state.
        img_autoSwitch.setSelected(AppPrefs.getSwitch(this, "AutoSwitch"));
        img_timeCountDownSwitch.setSelected(AppPrefs.getSwitch(this, "TimeCountDownSwitch"));
        img_chargeVoiceSwitch.setSelected(AppPrefs.getSwitch(this, "ChargeVoiceSwitch"));
    }

    public void clickMenu(View view) {
        // Ids not listed below do nothing.
        switch (view.getId()) {
            case R.id.setting_item1:
                img_switch.setSelected(!img_switch.isSelected());
                break;
            case R.id.setting_item2://自动播放
                img_autoSwitch.setSelected(!img_autoSwitch.isSelected());
                // The value is read back from the icon after the flip, so the stored value is
                // always the one shown.
                AppPrefs.setSwitch(this, "AutoSwitch", img_autoSwitch.isSelected());
                break;
            case R.id.setting_item3://倒计时
                img_timeCountDownSwitch.setSelected(!img_timeCountDownSwitch.isSelected());
                // Written through its own setter, while initViews reads it with getSwitch under
                // "TimeCountDownSwitch"; both sides must agree on where it is stored.
                AppPrefs.setTimeCountDownSwitch(this, img_timeCountDownSwitch.isSelected());
                break;
            case R.id.setting_item4://充电提示音
                img_chargeVoiceSwitch.setSelected(!img_chargeVoiceSwitch.isSelected());
                AppPrefs.setSwitch(this, "ChargeVoiceSwitch", img_chargeVoiceSwitch.isSelected());
                break;
            case R.id.setting_item5://用户协议
                // In WebViewActivity, type 1 loads the user agreement and type 0 the privacy
                // policy.
                WebViewActivity.start(this, 1);
                break;
            case R.id.setting_item6://隐私政策
                WebViewActivity.start(this, 0);
                break;
            case R.id.setting_item7://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_contact://联系我们
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.tv_loginOut://退出登录
                // The logout itself is done in SettingLogoutCallback, not in this class.
                new ConfirmDialog(this, "确定要退出登录吗？", new SettingLogoutCallback(this));
                break;
            case R.id.rl_unregister://注销账号
                new ConfirmDialog(this, "注销后账号的所有数据将被删除，确定要注销吗？", new SettingUnregisterCallback(this));
                break;
        }
    }
}
