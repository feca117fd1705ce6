/*
 * Undoes TimerPopup's dimming when the popup closes by any route. It sets the hosting window's
 * alpha back to 1.0, fully opaque, from the 0.5 applied when the popup was shown. popup.context
 * must be an Activity.
 */
package app.dialog;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

// 自定义弹窗消失事件监听类
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    // 定义TimerPopup类型的popup变量
    public final TimerPopup popup;

    // 构造方法，传入TimerPopup类型的参数
    public PopupDismissListener(TimerPopup popup) {
        this.popup = popup;
    }

    // 重写PopupWindow.OnDismissListener接口中的onDismiss方法
    @Override
    public void onDismiss() {
        // 获取当前活动的窗口
        Activity activity = (Activity) popup.context;
        Window window = activity.getWindow();

        // 获取当前窗口的属性参数
        WindowManager.LayoutParams windowParams = window.getAttributes();

        // 将窗口的透明度设置为1.0f
        windowParams.alpha = 1.0f;

        // 更新窗口属性
        window.setAttributes(windowParams);
    }
}
