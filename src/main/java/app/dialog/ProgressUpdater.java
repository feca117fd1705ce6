/*
 * Runnable that shows one progress value on the download dialog as both text and bar position;
 * e.g. 42 shows "42%" and sets the bar to 42.
 */
package app.dialog;

public class ProgressUpdater implements Runnable {
    public final DownloadTask.DownloadResultHandler holder;
    public final int progress;

    public ProgressUpdater(DownloadTask.DownloadResultHandler holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public void run() {
        holder.task.dialogHolder.progressText.setText(progress + "%");
        holder.task.dialogHolder.progressBar.setProgress(progress);
    }
}
