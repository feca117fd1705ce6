/*
 * Reports the outcome of an upload request with a toast on the main activity: one message on
 * success, another for any error.
 */
package app.callbacks;

import com.music.qishui.MainActivity;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;

public class UploadResultListener implements OnResponseListener {
    public final MainActivity mainActivity;

    public UploadResultListener(MainActivity activity){
        mainActivity = activity;
    }
    @Override
    public void onSuccess(Object result) {
        AppUtils.showToast(mainActivity, "上传成功！");
    }

    @Override
    public void onError(String status, String code, String message) {
        AppUtils.showToast(mainActivity, "上传失败！");
    }
}
