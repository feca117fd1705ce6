/*
 * Takes DownloadDialog's result for one AdDialog request. On success it runs a DownloadResultTask
 * with the file path on the UI thread of the owner's context, which must be an Activity; on
 * failure it only shows a failure toast.
 */
package app.ads;

import android.app.Activity;

import app.dialog.DownloadDialog;
import app.util.AppUtils;

public class DownloadCallback implements DownloadDialog.ResultCallback{
    public final int actionExtra;
    public final AdDialog owner;
    public final int actionType;

    public DownloadCallback(AdDialog adDialog, int actionType, int actionExtra) {
        this.owner = adDialog;
        this.actionType = actionType;
        this.actionExtra = actionExtra;
    }

    @Override
    public void onSuccess(String filePath) {
        ((Activity)this.owner.context).runOnUiThread(new DownloadResultTask(this, filePath));
    }

    @Override
    public void error(String path) {
        AppUtils.showToast(this.owner.context, "下载失败！");
    }
}
