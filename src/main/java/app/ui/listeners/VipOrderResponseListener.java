/*
 * Turns a created order into a payment. With payType 0 it builds a WeChat PayReq from the order
 * fields and sends it through the application's shared WeChat API. Any other value runs an Alipay
 * payment on a new thread and returns the result to the caller's Handler as a message with what
 * set to 1. A failed order request only shows a toast.
 */
package app.ui.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.music.qishui.MyApplication;
import com.music.qishui.bean.OrderInofBean;
import com.music.qishui.net.interceptors.OnResponseListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import app.util.AppUtils;

public class VipOrderResponseListener implements OnResponseListener
{
    public final Activity activity;
    /**
     * 0 selects WeChat Pay, and every other value selects Alipay.
     */
    public final int payType;
    public final Handler payHandler;

    /** For the VIP pages (BecomeVipNewActivity, BecomeVipActivityNew); payHandler takes Alipay's result. */
    public VipOrderResponseListener(Activity activity, int payType, Handler payHandler)
    {
        this.activity = activity;
        this.payType = payType;
        this.payHandler = payHandler;
    }

    @Override
    public void onError(String code, String message, String result)
    {
        AppUtils.showToast(this.activity, "创建订单失败！");
    }

    @Override
    public void onSuccess(Object obj)
    {

        OrderInofBean.OrderInfoBean orderInfo = (OrderInofBean.OrderInfoBean) obj;
        if(this.payType == 0){
            final PayReq req = new PayReq();
            req.appId = orderInfo.getAppid();
            req.partnerId = orderInfo.getPartnerid();
            req.prepayId = orderInfo.getPrepayid();
            req.nonceStr = orderInfo.getNoncestr();
            req.timeStamp = orderInfo.getTimestamp();
            req.packageValue = orderInfo.getPackageX();
            req.sign = orderInfo.getSign();
            req.extData = "app data";

            // Each PayReq field is copied directly from the server's order. The WeChat payment
            // outcome does not come back through this class.
            MyApplication.wxApi.sendReq(req);
        }else{
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the payment finishes, which is why it runs on its own
                    // thread. Passing true lets the SDK show its loading view.
                    PayTask alipay = new PayTask(activity);
                    Map<String,String> result = alipay.payV2(orderInfo.getOrderString(),true);
                    Log.i("msp",result.toString());
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    // The result map reaches the caller only through payHandler, so that handler
                    // must check for what == 1 and read obj as a Map of strings.
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }
}
