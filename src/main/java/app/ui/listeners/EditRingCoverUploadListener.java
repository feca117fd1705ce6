/*
 * Handles the result of a cover image upload. A non-empty URL becomes the ring list's photo and is
 * then saved through EditRingListActivity.saveEdits. A request error, a null result or an empty
 * URL all show the same failure toast.
 */
package app.ui.listeners;

import android.text.TextUtils;

import com.music.qishui.activity.EditRingListActivity;
import com.music.qishui.bean.UploadFileResult;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;

public class EditRingCoverUploadListener implements OnResponseListener {
    public final EditRingListActivity activity;

    public EditRingCoverUploadListener(EditRingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message, String result) {
        AppUtils.showToast(this.activity, "上传封面失败");

    }

    @Override
    public void onSuccess(Object obj) {
        UploadFileResult uploadFileResult = (UploadFileResult) obj;

        if (uploadFileResult != null && !TextUtils.isEmpty(uploadFileResult.url)) {
            this.activity.ringListDetails.setPhotoUrl(uploadFileResult.url);
            // Saving runs only after the photo URL is set, so the saved edits include the new
            // cover.
            EditRingListActivity.saveEdits(this.activity);
        } else {
            AppUtils.showToast(this.activity, "上传封面失败");
        }
    }
}
