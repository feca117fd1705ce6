/*
 * Receives the order-creation response for an Alipay payment. It stores the order number on the
 * pay activity and hands the order to AliPayRunnable on a new thread.
 */
package app.ui.listeners;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.music.qishui.activity.PayActivity;
import com.music.qishui.bean.OrderAliBean;
import com.music.qishui.net.Response;

import app.util.AppUtils;
import lib.network.livedata.adapter.ApiResponse;

public class AliOrderObserver implements Observer {
    public final PayActivity activity;

    public AliOrderObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        ApiResponse<Response<OrderAliBean>> response = (ApiResponse<Response<OrderAliBean>>) o;
        // Any missing link, from the response down to order_info, shows a failure toast and starts
        // no payment.
        if (response == null || response.body == null || response.body.getData() == null || response.body.getData().getOrder_info() == null) {
            AppUtils.showToast(activity, "获取订单信息失败");
            return;
        }
        OrderAliBean aliBean = response.body.getData();
        activity.orderId = response.body.getData().getOrder_no();
        // payV2 waits for the payment to finish, so it runs off the main thread.
        Thread payThread = new Thread(new AliPayRunnable(this, aliBean));
        payThread.start();
    }
}
