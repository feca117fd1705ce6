/*
 * Runnable that reports a failed download: it passes the exception's message to the dialog's error
 * callback, then dismisses the progress dialog, in that order.
 */
package app.dialog;

// 实现 Runnable 接口
public class ErrorReporter implements Runnable {
   public final DownloadTask.DownloadResultHandler holder;
    public final Exception error;

    // 构造函数
    public ErrorReporter(DownloadTask.DownloadResultHandler holder, Exception error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public void run() {
        holder.task.dialogHolder.callback.error(error.getMessage());
        holder.task.dialogHolder.dialog.dismiss();
    }
}
