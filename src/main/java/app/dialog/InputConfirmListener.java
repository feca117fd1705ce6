/*
 * Confirm-button handler for the name-edit dialog. Trimmed, non-empty text goes to
 * callback.onConfirm and the dialog closes. Blank or whitespace-only input keeps the dialog open
 * and shows the field's hint as a toast.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;

// 输入框点击事件监听器
@SuppressWarnings("StringTemplateMigration")
public class InputConfirmListener implements View.OnClickListener {

    // 输入框对话框
    public final EditNameDialog dialog;

    // 定义构造函数，传入需要操作的输入框对话框
    public InputConfirmListener(EditNameDialog dialog){
        this.dialog = dialog;
    }

    // 实现View.OnClickListener接口的方法
    @Override
    public void onClick(View view) {
        // 如果输入框为空，提示用户输入内容
        if (TextUtils.isEmpty(dialog.inputEdit.getText().toString().trim())) {
            AppUtils.showToast(dialog.context,
                    dialog.inputEdit.getHint().toString());
        } else {
            // 输入内容不为空，调用回调函数传递输入内容，并关闭对话框
            dialog.callback.onConfirm(dialog.inputEdit.getText().toString().trim());
            dialog.dialog.dismiss();
        }
    }
}
