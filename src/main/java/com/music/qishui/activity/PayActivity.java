/*
 * Runs a purchase. onCreate asks the server for price packages through PayPackageObserver, a grid
 * tap sets the chosen index, and the WeChat or Alipay button posts orderForm for that price. Both
 * payment paths end in payAnswered: Alipay through handler message 1, WeChat through an
 * EB_PayResult event. payAnswered queries the order by orderId and, on success, reloads the user
 * info before closing. The EventBus registration in onCreate is paired with the unregister in
 * onDestroy.
 */
package com.music.qishui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.music.qishui.MyApplication;
import com.music.qishui.R;
import com.music.qishui.adapter.PriceAdapter;
import com.music.qishui.bean.EB_PayResult;
import com.music.qishui.bean.PackageBean;
import com.music.qishui.bean.PayRulsetBean;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.net.ApiObserver;
import com.music.qishui.net.Net;
import com.music.qishui.net.Response;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Map;

import app.data.AppPrefs;
import app.ui.listeners.AliOrderObserver;
import app.ui.listeners.PayPackageObserver;
import app.ui.listeners.WxPayObserver;
import app.util.AppUtils;
import okhttp3.FormBody;

/**
 * The /dynamicwlpr payment page: the price grid (initV2, PayPackageObserver), then the chosen price
 * paid by WeChat (wechat_pay, WxPayObserver) or Alipay (ali_pay, AliOrderObserver). After the pay
 * SDK's answer the order is asked for (queryOrder); a paid one refreshes the user and closes.
 */
public class PayActivity extends AppCompatActivity {
    public GridView gv_product;
    public PriceAdapter priceAdapter;
    /**
     * The pay buttons do nothing while this list is empty, which keeps orderForm from indexing
     * into an empty list.
     */
    public ArrayList<PackageBean.ConfigBean.PriceBean> priceList = new ArrayList<>();
    /**
     * The order number that payAnswered queries. While it is null, every answer is treated as a
     * failure.
     */
    public String orderId;

    /** Message 1: Alipay's result map (AliPayRunnable). */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                // Only a resultStatus exactly equal to "9000" counts as paid. Any other status, or
                // a missing one, takes the failure path.
                payAnswered("9000".equals(((Map<String, String>) msg.obj).get("resultStatus")));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        EventBus.getDefault().register(this);
        gv_product = findViewById(R.id.gv_product);
        gv_product.setOnItemClickListener((parent, view, position, id) -> {
            // The selection lives in the adapter, and orderForm reads the price at this same
            // index, so the highlighted cell and the order agree.
            priceAdapter.selectedIndex = position;
            priceAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.pay_wx).setOnClickListener(v -> {
            if (!priceList.isEmpty()) Net.api().Wechat_pay(orderForm()).observe(this, new WxPayObserver(this));
        });
        findViewById(R.id.pay_ali).setOnClickListener(v -> {
            if (!priceList.isEmpty()) Net.api().Ali_Pay(orderForm()).observe(this, new AliOrderObserver(this));
        });
        Net.api().getPackage(AppUtils.getVersionName(this), AppUtils.getVersionCode(this), Build.BRAND, Build.MODEL,
                Build.VERSION.RELEASE, AppUtils.getImei(this), AppPrefs.getUserId(this), MyApplication.oaid, 0)
                .observe(this, new PayPackageObserver(this));
    }

    /** The chosen price, for the user. */
    public FormBody orderForm() {
        // Precondition: priceList is non-empty and selectedIndex lies within it; otherwise get
        // throws IndexOutOfBoundsException.
        PackageBean.ConfigBean.PriceBean price = priceList.get(priceAdapter.selectedIndex);
        return new FormBody.Builder().add("memberId", AppPrefs.getUserId(this)).add("name", price.getName())
                .add("amount", String.valueOf(price.getAmount())).build();
    }

    /**
     * Delivered on the main thread, so payAnswered's toast and observers run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(EB_PayResult result) {
        // Only a code of 0 counts as paid.
        payAnswered(result.code == 0);
    }

    /** The SDK's answer; the order's own state decides. */
    public void payAnswered(boolean paid) {
        if (!paid || orderId == null) {
            AppUtils.showToast(this, "支付失败");
            return;
        }
        Net.api().QueryOrder(new FormBody.Builder().add("order_no", orderId).build()).observe(this, new ApiObserver<PayRulsetBean>() {
            @Override
            public void onSuccess(Response<PayRulsetBean> r) {
                // The member data is fetched again before the success toast and finish, so
                // MyApplication holds the updated user when the screen closes. If that fetch
                // fails, the screen stays open and shows no message.
                ServerApi.getUserInfo(AppPrefs.getUserId(PayActivity.this), new OnResponseListener() {
                    @Override
                    public void onSuccess(Object data) {
                        MyApplication.setUserInfo((UserInfo) data);
                        AppUtils.showToast(PayActivity.this, "支付成功");
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg, String result) {
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                AppUtils.showToast(PayActivity.this, "支付失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no pay event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
