package app.ui.listeners;

import com.music.qishui.activity.SettingActivity;
import com.music.qishui.net.ServerApi;

import app.dialog.ConfirmDialog;

/**
 * Confirm dialog callback for account removal. The unregister request is sent from onConfirm.
 */
public class SettingUnregisterCallback implements ConfirmDialog.ConfirmDialogCallback {

    public final SettingActivity activity;

    public SettingUnregisterCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        ServerApi.unregister(new SettingUnregisterResponseListener(this.activity));
    }
}
