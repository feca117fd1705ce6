/*
 * Starts the HTTP download for a DownloadDialog. It creates the shared HttpClientHolder on first
 * use and builds a GET request for the dialog's URL. It then enqueues that request with a
 * DownloadCallback, giving it the external files directory, the file name and a
 * DownloadResultHandler for progress and results.
 */
package app.dialog;

import app.data.DownloadCallback;
import app.data.HttpClientHolder;
import okhttp3.Request;

// 下载任务类
public class DownloadTask implements Runnable {
    // 下载对话框类
    public final DownloadDialog dialogHolder;
    // 文件名
    public final String fileName;

    // 构造函数
    public DownloadTask(DownloadDialog dialogHolder, String fileName) {
        this.dialogHolder = dialogHolder;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // 实例化 HttpClientHolder 对象，用于获取 HTTP 客户端
        if (HttpClientHolder.instance == null) {
            // Created once on first use, then reused by later downloads.
            HttpClientHolder.instance = new HttpClientHolder();
        }
        HttpClientHolder instance = HttpClientHolder.instance;

        // 发送请求并下载文件
        String url = dialogHolder.url;
        // 设置下载目录和文件名，调用 download 方法启动下载
        String dir = dialogHolder.context.getExternalFilesDir(null).getPath();

        HttpClientHolder.ProgressListener progressListener = new DownloadResultHandler();

        // 创建请求对象   利用建造者模式实现
        Request request = new Request.Builder().url(url).build();

        // 发起请求
        instance.client.newCall(request).enqueue(new DownloadCallback(instance, progressListener, dir, fileName));
    }

    // 接收下载进度与结果的监听器
    public class DownloadResultHandler implements HttpClientHolder.ProgressListener {
        /**
         * Exposes the enclosing task so ErrorReporter, ProgressUpdater and MediaSaveTask can reach
         * the dialog through holder.task.dialogHolder.
         */
        public final DownloadTask task = DownloadTask.this;
    }


}
