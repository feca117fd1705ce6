/*
 * Confirm-button handler for TimerPopup. It looks up the duration at the adapter's selected index
 * in timerValues, saves the on/off switch and broadcasts the duration under the auto-close action.
 * It then dismisses the popup, even when no listener is set. A non-null listener must be a
 * PlayMusicActivity.TimerCallback or the cast throws.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import app.data.AppPrefs;

import com.music.qishui.activity.PlayMusicActivity;

public class AutoCloseClickListener implements View.OnClickListener {
    public final TimerPopup popup;

    // 在构造函数中传入 TimerPopup 对象的实例
    public AutoCloseClickListener(TimerPopup popup) {
        this.popup = popup;
    }

    // 实现 OnClickListener 接口中的 onClick 方法
    @Override
    public void onClick(View v) {
        // 如果 listener 实例不为空，则执行以下代码
        if (popup.listener != null) {
            // 获取当前选中的计时器时间长度（单位为毫秒）
            long time = popup.timerValues.get(popup.adapter.selectedPosition);
            // 保存定时开关状态，并广播定时关闭时长
            PlayMusicActivity.TimerCallback timeListener = (PlayMusicActivity.TimerCallback) popup.listener;
            // Zero, from the 关闭 row, stores the switch as off; any other duration, e.g. 1800000 ms
            // for 30分钟, stores it as on.
            AppPrefs.setTimeCountDownSwitch(timeListener.activity, time != 0);
            Intent intent = new Intent();
            intent.setAction("MUSIC_CONTROL_SET_AUTO_CLOSE");
            intent.putExtra("MUSIC_PARAMS_AUTO_CLOSE", time);
            timeListener.activity.sendBroadcast(intent);

        }
        // 关闭计时器弹窗（使用 PopupWindow 的 dismiss 方法）
        popup.popupWindow.dismiss();
    }
}
