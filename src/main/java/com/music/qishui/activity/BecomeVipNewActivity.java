/*
 * Shows VIP packages over a looping background video with a three-line barrage, lets the user
 * choose WeChat or Alipay, and orders the selected package. The barrage and the package list are
 * requested at the end of onCreate, and each answer goes to a listener that receives this
 * activity. A payment outcome arrives by one of two routes: Alipay's result map as message 1 on
 * payHandler, or WeChat's EB_PayResult on the event bus. Both routes end in payAnswered, which on
 * success fetches the user's profile again. The bus registration made in onCreate is undone in
 * onDestroy.
 */
package com.music.qishui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.music.qishui.adapter.VipPackageAdapter;
import com.music.qishui.bean.EB_PayResult;
import com.music.qishui.bean.VipPackageInfo;
import com.music.qishui.net.ServerApi;
import com.music.qishui.widget.MyBarrageView;
import com.music.qishui.widget.PayButtonView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Map;

import app.data.AppPrefs;
import app.ui.listeners.BarrageListCallback;
import app.ui.listeners.BecomeVipResponseListener;
import app.ui.listeners.VideoLoopListener;
import app.ui.listeners.VipNewAdapterItemClick;
import app.ui.listeners.VipOrderResponseListener;
import app.ui.listeners.VipPayResponseListener;
import app.util.AppUtils;

/**
 * The VIP page over a looping video, with the members' barrage (member/getBulletScreens): the
 * packages, WeChat (payType 0) or Alipay (1), and the order (member/buy, VipOrderResponseListener).
 * A paid answer from either fetches the profile again (VipPayResponseListener). Extra "fromCode"
 * is where the user came from, reported with the purchase.
 */
public class BecomeVipNewActivity extends AppCompatActivity {
    public VipPackageAdapter adapter;
    public ArrayList<VipPackageInfo> vipPackages = new ArrayList<>();
    public MyBarrageView myBarrageView;
    public VideoView videoView;
    public TextView tv_price;
    public PayButtonView payWx;
    public PayButtonView payAli;
    /**
     * 0 is WeChat and 1 is Alipay, the same codes given to the buttons through setType;
     * choosePayType is the only writer shown, and the value is sent with each order.
     */
    public int payType = 0;
    /**
     * Read from the launching intent; 0 when the extra is absent.
     */
    public int fromCode;

    /** Message 1: Alipay's result map. */
    public Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == 1) {
                // Only a resultStatus equal to "9000" counts as paid; any other status, or a
                // missing key, goes down the failure path, because "9000".equals(null) is false.
                payAnswered("9000".equals(((Map<String, String>) msg.obj).get("resultStatus")));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_vip_video);
        // Registered before any order can be placed, so WeChat's EB_PayResult reaches onPayResult
        // until onDestroy unregisters.
        EventBus.getDefault().register(this);
        fromCode = getIntent().getIntExtra("fromCode", 0);
        tv_price = findViewById(R.id.tv_price);
        videoView = findViewById(R.id.video_view);
        // Plays the bundled raw resource through an android.resource URI built from the package
        // name and the resource id.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vip_bg));
        videoView.setOnCompletionListener(new VideoLoopListener(this));
        videoView.start();
        myBarrageView = findViewById(R.id.barrage_view);
        // The barrage is laid out on three lines.
        myBarrageView.setLines(3);
        RecyclerView rvPackage = findViewById(R.id.rv_vip_package);
        rvPackage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new VipPackageAdapter(vipPackages);
        adapter.onItemClickListener = new VipNewAdapterItemClick(this);
        rvPackage.setAdapter(adapter);
        payWx = findViewById(R.id.pay_wx);
        payAli = findViewById(R.id.pay_ali);
        payWx.setType(0);
        payAli.setType(1);
        payWx.setOnClickListener(v -> choosePayType(0));
        payAli.setOnClickListener(v -> choosePayType(1));
        // Selects WeChat at start so the button highlight matches payType's default of 0.
        choosePayType(0);
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            // Nothing is ordered while the package list is still empty, for example before the
            // server has answered.
            if (!vipPackages.isEmpty()) {
                // The first argument is 0, meaning no trial; BecomeVipActivityNew sends 1 there
                // for its trial order. The handler goes to the listener so that Alipay's result
                // can come back as message 1.
                ServerApi.memberBuy(0, payType, vipPackages.get(adapter.selectedPosition).getType(),
                        new VipOrderResponseListener(this, payType, payHandler));
            }
        });
        ServerApi.getBulletScreens(new BarrageListCallback(this));
        ServerApi.getMemberDetail(new BecomeVipResponseListener(this));
    }

    /**
     * Keeps exactly one button selected. Any type other than 0 selects Alipay; for example,
     * choosePayType(1) sets payType to 1, deselects payWx and selects payAli.
     */
    public void choosePayType(int type) {
        payType = type;
        payWx.setSelected(type == 0);
        payAli.setSelected(type != 0);
    }

    /** The chosen package's price. */
    public void updatePriceDisplay() {
        // Guards against a selection beyond the list: with 3 packages and selectedPosition 3, the
        // price text stays as it was.
        if (adapter.selectedPosition < vipPackages.size()) {
            tv_price.setText("￥" + vipPackages.get(adapter.selectedPosition).getTodayPrice());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(EB_PayResult result) {
        // WeChat's code 0 means paid; any other code is treated as a failure.
        payAnswered(result.code == 0);
    }

    public void payAnswered(boolean paid) {
        if (paid) {
            // Uses the stored user id; VipPayResponseListener receives the refreshed profile.
            ServerApi.getUserInfo(AppPrefs.getUserId(this), new VipPayResponseListener(this));
        } else {
            AppUtils.showToast(this, "支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no bus event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
