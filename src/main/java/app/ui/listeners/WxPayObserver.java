/*
 * Turns the order response for a WeChat payment into a PayReq and sends it through the
 * application's shared API object. It then records the order number on the pay activity.
 */
package app.ui.listeners;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.PayActivity;
import com.music.qishui.bean.OrderInofBean;
import com.music.qishui.net.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.util.AppUtils;
import lib.network.livedata.adapter.ApiResponse;

public class WxPayObserver implements Observer {
    public final PayActivity activity;

    public WxPayObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        ApiResponse<Response<OrderInofBean>> response = (ApiResponse<Response<OrderInofBean>>) o;
        // Any missing link, from the response down to order_info, shows a failure toast and sends
        // nothing.
        if (response == null || response.body == null || response.body.getData() == null || response.body.getData().getOrder_info() == null) {
            AppUtils.showToast(activity, "获取订单信息失败");
            return;
        }
        // Each PayReq field is copied one-to-one from the server's order info, including its sign
        // value. extData is a fixed string.
        OrderInofBean.OrderInfoBean orderInfo = response.body.getData().getOrder_info();
        PayReq req = new PayReq();
        req.appId = orderInfo.getAppid();
        req.partnerId = orderInfo.getPartnerid();
        req.prepayId = orderInfo.getPrepayid();
        req.nonceStr = orderInfo.getNoncestr();
        req.timeStamp = orderInfo.getTimestamp();
        req.packageValue = orderInfo.getPackageX();
        req.sign = orderInfo.getSign();
        req.extData = "app data";
        MyApplication.wxApi.sendReq(req);
        // The order number is stored only after a request has been sent.
        activity.orderId = response.body.getData().getOrder_no();
    }
}
