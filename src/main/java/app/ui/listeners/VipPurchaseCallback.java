package app.ui.listeners;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.BecomeVipActivityNew;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

/**
 * Callback for VIP purchase response in BecomeVipActivityNew.
 * Handles the result after attempting to purchase a VIP package.
 */
public class VipPurchaseCallback implements OnResponseListener {

    private final BecomeVipActivityNew activity;

    /**
     * Creates a new VipPurchaseCallback with reference to the hosting activity.
     * @param activity The BecomeVipActivityNew instance that initiated the purchase
     */
    public VipPurchaseCallback(BecomeVipActivityNew activity) {
        this.activity = activity;
    }

    /**
     * Handles successful VIP purchase response from the server.
     * Updates user information, reports payment completion,
     * and closes the VIP activity.
     *
     * @param data The response data containing updated user information
     */
    @Override
    public void onSuccess(Object data) {
        // The response is taken to be a UserInfo. It is stored before reporting so later calls see
        // the new state.
        MyApplication.setUserInfo((UserInfo) data);

        // Reports pay type 0, then operation 6, using the current token and mode.
        ServerApi.postPayType(0);
        ServerApi.postOperation(MyApplication.token, MyApplication.mode, 6);

        // The screen only closes on success.
        activity.finish();
    }

    /**
     * Handles error response from the server.
     * Currently no specific error handling is implemented.
     *
     * @param errorCode The error code returned by the server
     * @param errorMessage The error message from the server
     * @param errorDetail Additional error details
     */
    @Override
    public void onError(String errorCode, String errorMessage, String errorDetail) {
    }
}
