/*
 * Shows a full-width, non-cancelable progress dialog and turns a URL into a local file path for
 * its callback. Non-http input goes straight to onSuccess. An http URL whose file already exists
 * in the app's external files directory is reused. Otherwise a DownloadTask is posted to the UI
 * thread, and the runnables that follow reach back through this object's public fields to move
 * progressText and progressBar, report the outcome and dismiss the dialog. The context must be an
 * Activity for that post.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.music.qishui.R;

import common.text.TextBuilders;

import java.io.File;

// 下载对话框类
public class DownloadDialog {
    // 定义上下文变量
    public Context context;
    // 定义 URL 变量
    public String url;
    // 定义回调接口
    public ResultCallback callback;
    // 定义对话框变量
    public Dialog dialog;
    // 定义视图变量
    public View view;
    // 定义进度条变量
    public ProgressBar progressBar;
    // 定义进度文本变量
    public TextView progressText;

    // 构建方法，初始化上下文、URL 和回调
    public DownloadDialog(Context context, String url, ResultCallback callback) {
        // 赋值
        this.context = context;
        this.url = url;
        this.callback = callback;

        // 创建对话框
        dialog = new Dialog(this.context, 2131886628);
        // 设置对话框视图
        view = LayoutInflater.from(this.context).inflate(2131492958, null);

        // 获取窗口对象
        Window window = dialog.getWindow();
        // 设置窗口属性
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // 初始化进度文本和进度条
        progressText = view.findViewById(R.id.sj);
        progressBar = view.findViewById(R.id.pb_loading);

        // 显示对话框
        dialog.show();
        // 设置对话框视图
        dialog.setContentView(view);
        // 设置对话框不可取消
        dialog.setCancelable(false);
        // 设置对话框外部不可点击取消
        dialog.setCanceledOnTouchOutside(false);

        // 如果url中不是http就就走回调成功打开
        if (!this.url.startsWith("http")) {
            this.callback.onSuccess(this.url);
            dialog.dismiss();
        } else {
            // 下载
            String name = "";
            if (this.url.lastIndexOf("/") > 0)
                name = this.url.substring(this.url.lastIndexOf("/") + 1);
            String dir = this.context.getExternalFilesDir(null).getPath();
            // Creates the external files directory when it is missing, so the download has a
            // folder to write into.
            if (!TextBuilders.fileExists(dir)) {
                new File(dir).mkdir();
            }
            String path = this.context.getExternalFilesDir(null).getPath() + "/" + name;
            // A file of the same name already present counts as a finished download, so no request
            // is made.
            if (TextBuilders.fileExists(path)) {
                this.callback.onSuccess(path);
                dialog.dismiss();
            } else {
                // The task only enqueues an asynchronous call, so running it on the UI thread does
                // not wait for the download.
                DownloadTask task = new DownloadTask(this, name);
                ((Activity) this.context).runOnUiThread(task);
            }
        }
    }

    // 定义回调接口
    public interface ResultCallback {
        /**
         * ErrorReporter passes the exception's message here and then dismisses the dialog.
         */
        void error(String error);
        // 成功返回文件路径
        void onSuccess(String fileName);
    }

}
