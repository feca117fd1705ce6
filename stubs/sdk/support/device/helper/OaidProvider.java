package sdk.support.device.helper;

import android.app.Dialog;
import android.content.Context;

import sdk.reward.device.oaid.OaidCallback;
import support.device.core.util.OaidHelper;

/**
 * Stand-in for the DuoYou reward-task SDK's device helper (not to be had here): the OAID comes from
 * the app's own OaidHelper; with none on the device, the callback is not called.
 */
public class OaidProvider {
    public static Dialog currentDialog;

    public static void requestOaid(Context context, OaidCallback callback) {
        OaidHelper.getOaid(context, new support.device.core.util.OaidCallback() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                callback.onOaid(oaid);
            }

            @Override
            public void onOAIDGetError(Exception error) {
            }
        });
    }
}
