package com.music.qishui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.MyApplication;
import com.music.qishui.R;
import com.music.qishui.adapter.VipPackageAdapterNew;
import com.music.qishui.bean.EB_PayResult;
import com.music.qishui.bean.VipPackageInfo;
import com.music.qishui.net.ServerApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.data.AppPrefs;
import app.dialog.VipInfoDialog;
import app.ui.listeners.VipNewItemClick;
import app.ui.listeners.VipOrderResponseListener;
import app.ui.listeners.VipPackageListCallback;
import app.ui.listeners.VipPurchaseCallback;
import app.util.AppUtils;

/**
 * The VIP page opened from the mine screen: the packages from the backend, the chosen one's
 * price, and an order paid with WeChat. WeChat's answer comes back through WXPayEntryActivity as
 * EB_PayResult; on success the profile is fetched again (VipPurchaseCallback stores it). Leaving
 * the page first offers the trial (VipInfoDialog).
 */
public class BecomeVipActivityNew extends AppCompatActivity {
    public VipPackageAdapterNew packageAdapter;
    public ArrayList<VipPackageInfo> vipPackages = new ArrayList<>();
    /** Set when the order is the trial offer of VipInfoDialog (sent as cheapStatus 1). */
    public boolean trialFlag = false;
    public TextView tv_price;
    public TextView tv_member_end;
    /**
     * Set by the first back press, which shows the trial dialog. The next back press leaves the
     * page.
     */
    public boolean trialOffered = false;

    /** Hands the activity to VipInfoDialog's listeners. */
    public static class BecomeVipActivityCallback implements VipInfoDialog.PayDialogListener {
        public final BecomeVipActivityNew activity;

        public BecomeVipActivityCallback(BecomeVipActivityNew activity) {
            this.activity = activity;
        }
    }

    /**
     * Skips a position past the end of the list, for example one clicked before the packages
     * arrive.
     */
    public static void updatePriceText(BecomeVipActivityNew act, int position) {
        if (position < act.vipPackages.size()) {
            act.tv_price.setText("￥" + act.vipPackages.get(position).getTodayPrice());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_vip_new);
        // Registered here and unregistered in onDestroy. The pay result is delivered on the main
        // thread.
        EventBus.getDefault().register(this);
        tv_price = findViewById(R.id.tv_price);
        tv_member_end = findViewById(R.id.tv_member_end);
        RecyclerView rvPackage = findViewById(R.id.rv_vip_package);
        rvPackage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        packageAdapter = new VipPackageAdapterNew(vipPackages);
        packageAdapter.onItemClickListener = new VipNewItemClick(this);
        rvPackage.setAdapter(packageAdapter);
        findViewById(R.id.tv_buy).setOnClickListener(v -> submitOrder());
        showMemberEnd();
        ServerApi.getMemberDetail(new VipPackageListCallback(this));
    }

    /** A member sees until when. */
    public void showMemberEnd() {
        // getMemberEnd is read as milliseconds since the epoch, which is what new Date takes.
        if (MyApplication.getUserInfo() != null && "1".equals(MyApplication.getUserInfo().getMemberStatus())) {
            tv_member_end.setText("会员到期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(MyApplication.getUserInfo().getMemberEnd())));
        }
    }

    /** Orders the chosen package (the first with the trial) and asks WeChat to pay it. */
    public void submitOrder() {
        // Nothing can be ordered until the package list has arrived.
        if (vipPackages.isEmpty()) {
            return;
        }
        // The trial orders the first package, whatever package is selected.
        VipPackageInfo vipPackage = vipPackages.get(trialFlag ? 0 : packageAdapter.selectedPosition);
        // The first argument is cheapStatus (1 for the trial). The second is the pay type, where 0
        // means WeChat.
        ServerApi.memberBuy(trialFlag ? 1 : 0, 0, vipPackage.getType(), new VipOrderResponseListener(this, 0, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(EB_PayResult result) {
        // Only code 0 counts as paid. Membership is then read back from the server rather than set
        // here.
        if (result.code == 0) {
            ServerApi.getUserInfo(AppPrefs.getUserId(this), new VipPurchaseCallback(this));
        } else {
            AppUtils.showToast(this, "支付失败");
        }
    }

    @Override
    public void onBackPressed() {
        // The trial is offered once, and only when there is a package to offer.
        if (!trialOffered && !vipPackages.isEmpty()) {
            trialOffered = true;
            new VipInfoDialog(this, vipPackages.get(0), new BecomeVipActivityCallback(this));
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
