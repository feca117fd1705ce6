package app.dialog;

import android.view.View;

// 定义一个实现 View.OnClickListener 接口的类
public class DismissClickListener implements View.OnClickListener {

    // 所属的铃声对话框
    public final RingtoneDialog parent;

    // 构造函数，用于初始化成员变量
    public DismissClickListener(RingtoneDialog parent) {
        this.parent = parent;
    }

    // OnClick 方法，这是 OnClickListener 接口中唯一抽象方法
    @Override
    public void onClick(View v) {
        // Only closes the dialog; no callback is made.
        parent.dialog.dismiss();
    }
}
