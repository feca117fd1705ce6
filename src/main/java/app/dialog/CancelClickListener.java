/*
 * Cancel-button handler for the name-edit dialog: it notifies the dialog's callback first and
 * dismisses the dialog after, so onCancel runs while the dialog is still showing.
 */
package app.dialog;

import android.view.View;

// 自定义类，用于处理取消按钮的点击事件
public class CancelClickListener implements View.OnClickListener {

    // 定义成员变量
    public final EditNameDialog parent;

    // 构造函数，初始化成员变量
    public CancelClickListener(EditNameDialog parent) {
        this.parent = parent;
    }

    // 实现View.OnClickListener接口的方法，当取消按钮被点击时触发
    @Override
    public void onClick(View view) {
        // 调用成员变量parent的callback对象的onCancel()方法，通知取消操作
        parent.callback.onCancel();
        // 调用成员变量parent的dialog对象的dismiss()方法，关闭弹窗
        parent.dialog.dismiss();
    }

}
