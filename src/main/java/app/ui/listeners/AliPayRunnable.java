/*
 * Runs the Alipay payment for one order on a worker thread, then posts the result map to the pay
 * activity's handler as a message with what set to 1.
 */
package app.ui.listeners;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.music.qishui.bean.OrderAliBean;

import java.util.Map;

public class AliPayRunnable implements Runnable{
    public final AliOrderObserver owner;

    public final OrderAliBean orderBean;

    public AliPayRunnable(AliOrderObserver owner, OrderAliBean orderBean)
    {
        this.owner = owner;
        this.orderBean = orderBean;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(owner.activity);
        Map<String, String> result = payTask
                .payV2(orderBean.getOrder_info(), true);
        Log.i("msp", result.toString());
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        // Sending through the handler moves the result off this worker thread to the thread the
        // handler serves.
        owner.activity.handler.sendMessage(message);
    }
}
