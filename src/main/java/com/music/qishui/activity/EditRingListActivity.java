/*
 * Edits the ring list passed in extra "data", with every change made in place on ringListDetails,
 * so the same object is shown, saved and returned. Picking a cover copies the chosen image into
 * the cache directory and uploads it, handing the answer to EditRingCoverUploadListener. A rename
 * from EditNameDialog is saved at once by saveEdits, which on success redraws the screen and sets
 * the edited list as the RESULT_OK result. Deleting asks for confirmation, calls the delete
 * endpoint and finishes with RESULT_DELETED.
 */
package com.music.qishui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.music.qishui.R;
import com.music.qishui.bean.RingListDetails;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.dialog.ConfirmDialog;
import app.dialog.EditNameDialog;
import app.ui.listeners.EditRingCoverUploadListener;
import app.util.AppUtils;

/**
 * Edits a ring list (extra "data"): the cover (a picked picture, uploaded through play/fillLoad)
 * and the name (EditNameDialog), each saved at once through play/updRingTicket; or deletes it
 * (play/delRingTicket). The saved list goes back as the result "data".
 */
public class EditRingListActivity extends AppCompatActivity {
    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    public static final int REQUEST_COVER = 1;
    /**
     * RESULT_FIRST_USER lets the caller tell a deletion apart from RESULT_OK (edited) and
     * RESULT_CANCELED.
     */
    public static final int RESULT_DELETED = RESULT_FIRST_USER;

    public RingListDetails ringListDetails;
    public ImageView iv_cover;
    public TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ring_list);
        // The extra must hold a RingListDetails, because the later code reads it without a null
        // check.
        ringListDetails = (RingListDetails) getIntent().getSerializableExtra("data");
        iv_cover = findViewById(R.id.iv_cover);
        tv_name = findViewById(R.id.tv_name);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.ll_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens any app that can pick an image; the answer returns through
                // onActivityResult with REQUEST_COVER.
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_COVER);
            }
        });
        findViewById(R.id.ll_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new EditNameDialog(EditRingListActivity.this, "名称", ringListDetails.getRingtoneName(), new EditNameDialog.EditNameDialogCallback() {
                    @Override
                    public void onConfirm(String name) {
                        // The new name is written to the shared object before the request, so
                        // saveEdits sends it together with the current cover and description.
                        ringListDetails.setRingtoneName(name);
                        saveEdits(EditRingListActivity.this);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfirmDialog(EditRingListActivity.this, "确定要删除该铃单吗？", new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onConfirm() {
                        ServerApi.deleteRingListDetails(ringListDetails.getId(), new OnResponseListener() {
                            @Override
                            public void onSuccess(Object object) {
                                AppUtils.showToast(EditRingListActivity.this, "删除成功");
                                // Deletion finishes with no data Intent, only the RESULT_DELETED
                                // code.
                                setResult(RESULT_DELETED);
                                finish();
                            }

                            @Override
                            public void onError(String code, String msg, String result) {
                                // On failure the server's message is shown and the screen stays
                                // open.
                                AppUtils.showToast(EditRingListActivity.this, msg);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        showDetails();
    }

    public void showDetails() {
        tv_name.setText(ringListDetails.getRingtoneName());
        // A null or empty photo URL shows the bundled default cover instead.
        if (TextUtils.isEmpty(ringListDetails.getPhotoUrl())) {
            iv_cover.setImageResource(R.drawable.icon_default_cover_1);
        } else {
            AppUtils.loadImage(this, 11, ringListDetails.getPhotoUrl(), iv_cover);
        }
    }

    /** Saves the list's cover, name and description as they stand; on success they are shown and handed back. */
    public static void saveEdits(final EditRingListActivity activity) {
        // Captured so that the success callback hands back the same instance that was sent.
        final RingListDetails details = activity.ringListDetails;
        ServerApi.updateRingListDetails(details.getId(), details.getPhotoUrl(), details.getRingtoneName(), details.getDescription(), new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                AppUtils.showToast(activity, "修改成功");
                activity.showDetails();
                // setResult only records the result and the screen stays open; each later
                // successful save replaces it, so leaving returns the last saved state.
                activity.setResult(RESULT_OK, new Intent().putExtra("data", details));
            }

            @Override
            public void onError(String code, String msg, String result) {
                AppUtils.showToast(activity, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and an answer that carries no URI.
        if (requestCode != REQUEST_COVER || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A fixed file name, so each pick overwrites the previous copy in the cache.
        File file = new File(getCacheDir(), "ring_list_cover.png");
        // try-with-resources closes both streams, even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // If the copy fails, a toast is shown and nothing is uploaded.
            e.printStackTrace();
            AppUtils.showToast(this, "上传封面失败");
            return;
        }
        ServerApi.uploadPicture(1, file, new EditRingCoverUploadListener(this));
    }
}
