/*
 * Exercises the other VIP activities, each opened from the main screen through open or
 * VipTest.openVip. Results are checked against the backend's order list, the app's user info and
 * the latest toast. EventBus posts of EB_WxLoginCode and EB_PayResult carry WeChat's answers, and
 * the backend's payOrder marks an order paid between them. Pages with endless animations first
 * hold Choreographer frames to the clock, so settling can finish.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.activity.BecomeVipActivity;
import com.music.qishui.activity.BecomeVipActivityNew;
import com.music.qishui.activity.BecomeVipNewActivity;
import com.music.qishui.activity.LoginActivity;
import com.music.qishui.activity.PayActivity;
import com.music.qishui.bean.BarrageInfo;
import com.music.qishui.bean.EB_PayResult;
import com.music.qishui.bean.EB_WxLoginCode;
import com.music.qishui.widget.MyBarrageView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.data.AppPrefs;

/** The other VIP pages: login before buying, the /dynamicwlpr payment page, the video page, the first page, the trial offer. */
public class VipPagesTest extends AppTest {

    /**
     * Reaches the main screen first, so consent and the device login are done, then starts the
     * page with the given extras and returns the activity AppHost saw start.
     */
    static <T extends Activity> T open(Class<T> type, Intent extras) {
        MainActivity main = AppHost.startApp().get();
        main.startActivity(extras.setClass(main, type));
        return AppHost.nextStarted(type).get();
    }

    /**
     * Returns the user's newest order entry, or an empty string when there is none, so an endsWith
     * check simply fails instead of throwing.
     */
    static String lastOrder(Activity activity) {
        List<String> orders = AppHost.server().orders(AppPrefs.getUserId(activity));
        return orders.isEmpty() ? "" : orders.get(orders.size() - 1);
    }

    @Test
    public void wechatLoginFromBuyingGoesOnToPayment() {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("fromBuy", true));
        AppHost.click(login.findViewById(R.id.bt_wx_login));
        // WeChat's answer, as WXEntryActivity hands it on.
        EventBus.getDefault().post(new EB_WxLoginCode("wx-code-buy"));

        AppHost.waitFor("the login screen to close", login::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertNotNull(MyApplication.loginBean);
        // A login started from buying leads on to payment, so the next activity started must be
        // PayActivity.
        AppHost.nextStarted(PayActivity.class);
    }

    static PayActivity openPay() {
        PayActivity pay = open(PayActivity.class, new Intent());
        // The grid gets its adapter once the prices arrive; the settle then lays out its cells, so
        // getChildAt returns them.
        AppHost.waitFor("the prices", () -> pay.gv_product.getAdapter() != null);
        AppHost.settle();
        GridView grid = pay.gv_product;
        assertEquals("45.00元", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());
        // Cell 1 is the second package, 45.00元; clicking it chooses that package before a payment
        // button is pressed.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        return pay;
    }

    @Test
    public void alipayOnThePaymentPageEndsUnpaid() {
        PayActivity pay = openPay();
        AppHost.click(pay.findViewById(R.id.pay_ali));

        AppHost.waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Entries read id, package and paid flag: this order is package 2 and still unpaid, and
        // the page stays open for another try.
        assertEquals(pay.orderId + ":2:false", lastOrder(pay));
        assertEquals("0", MyApplication.getUserInfo().getMemberStatus());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void wechatOnThePaymentPageMakesAMemberOnlyOncePaid() {
        PayActivity pay = openPay();
        AppHost.click(pay.findViewById(R.id.pay_wx));
        // orderId is set once the backend answers the order request; before that a payment answer
        // would have no order to check.
        AppHost.waitFor("the order", () -> pay.orderId != null);

        // Both answers carry code 0, yet the first fails because the order is still unpaid, so the
        // page goes by the order's state on the backend, not by the code alone.
        EventBus.getDefault().post(new EB_PayResult(0));
        AppHost.waitFor("the order's state", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        AppHost.server().payOrder(pay.orderId);
        EventBus.getDefault().post(new EB_PayResult(0));
        AppHost.waitFor("the payment page to close", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // After a paid order, the user's memberStatus moves from 0 to 1.
        assertEquals("1", MyApplication.getUserInfo().getMemberStatus());
    }

    @Test
    public void videoPageShowsTheBarrageAndAlipayEndsUnpaid() {
        // The barrage rows scroll on and on; frames are held to the clock, as for the trial's pulse.
        holdFramesToTheClock();
        BecomeVipNewActivity vip = open(BecomeVipNewActivity.class, new Intent());
        AppHost.waitFor("the packages", () -> vip.vipPackages.size() == 3);
        MyBarrageView barrage = vip.myBarrageView;
        // The first row gets its adapter once the barrage messages load; each row's adapter keeps
        // its messages in data.
        AppHost.waitFor("the barrage", () -> barrage.rows.get(0).getAdapter() != null);
        BarrageInfo first = ((MyBarrageView.BarrageAdapter) barrage.rows.get(0).getAdapter()).data.get(0);
        assertEquals("开通会员后来电秀随便换", first.getMessage());
        // New messages take the old ones' place.
        BarrageInfo news = new BarrageInfo();
        news.setMessage("新的弹幕");
        barrage.setBarrageInfos(new ArrayList<>(List.of(news)));
        assertEquals("新的弹幕", ((MyBarrageView.BarrageAdapter) barrage.rows.get(0).getAdapter()).data.get(0).getMessage());
        assertTrue(vip.videoView.isPlaying());
        // Calling the completion listener by hand ends the video as playback would; it is still
        // playing afterward, so the page starts it again.
        shadowOf(vip.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(vip.videoView.isPlaying());
        // The first package, ￥18.0, is shown when the page opens; clicking the second row switches
        // the price to ￥45.0.
        assertEquals("￥18.0", vip.tv_price.getText().toString());

        AppHost.settle();
        RecyclerView list = vip.findViewById(R.id.rv_vip_package);
        AppHost.click(list.getChildAt(1));
        assertEquals("￥45.0", vip.tv_price.getText().toString());
        AppHost.click(vip.payAli);
        // Choosing Alipay clears WeChat, so only one way of paying is selected.
        assertTrue(vip.payAli.isSelected() && !vip.payWx.isSelected());
        AppHost.click(vip.findViewById(R.id.tv_buy));

        AppHost.waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lastOrder(vip).endsWith(":2:false"));
        assertEquals("0", MyApplication.getUserInfo().getMemberStatus());

        // Once the page is gone, its barrage rows stop scrolling.
        AppHost.closeAll();
        // After closeAll, no message whose callback belongs to MyBarrageView or its inner classes
        // may still wait on the main queue.
        assertFalse(barrageStepQueued());
    }

    /** Whether a barrage row's scroll step waits on the main thread. */
    static boolean barrageStepQueued() {
        // Walks the main looper's pending messages as a linked list, from the queue's mMessages
        // head along each message's next field, both read by reflection.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            // Matching on the name prefix also catches nested and anonymous classes, whose names
            // begin with MyBarrageView's name followed by a dollar sign.
            if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(MyBarrageView.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstVipPageMarksTheChosenPackage() {
        BecomeVipActivity vip = open(BecomeVipActivity.class, new Intent());
        RecyclerView list = vip.findViewById(R.id.rv_vip_package);
        // The list has its three rows only after the packages load; the settle after the click
        // lets the rows rebind their marks.
        AppHost.waitFor("the packages", () -> list.getChildCount() == 3);
        AppHost.click(list.getChildAt(2));
        AppHost.settle();
        // The first row's mark is gone and the third row's, the chosen one, shows.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_package_selected).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_package_selected).getVisibility());
    }

    static void holdFramesToTheClock() {
        // Paused, Robolectric's Choreographer runs a frame only when the clock moves, one every 16
        // ms, so a view that asks for a new frame in every frame no longer keeps the looper busy.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /**
     * Leaving the VIP page offers the trial, its buy button pulsing: shrink, then grow back, 500 ms
     * each, over and over. Robolectric would run each frame's request for the next at the same
     * instant, so the looper never idles: frames are held to the clock (paused, 16 ms apart), and
     * the pulse is stepped through its animations' own clock.
     */
    static Dialog trialOffer(BecomeVipActivityNew vip) {
        holdFramesToTheClock();
        // Backing out of the VIP page shows the trial dialog, which is then the latest dialog,
        // instead of leaving.
        vip.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View buy = dialog.findViewById(R.id.tv_dialog_vip_buy);
        Animation shrink = buy.getAnimation();
        Transformation t = new Transformation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        // Starts the shrink at now; at now + 500 it reaches its end, and the view's animation must
        // then be a different object, the grow.
        shrink.getTransformation(now, t);
        shrink.getTransformation(now + 500, t);
        Animation grow = buy.getAnimation();
        assertNotSame(shrink, grow);
        // The grow runs from now + 500 to now + 1000; when it ends, the view holds the very same
        // shrink object again, so the pulse repeats.
        grow.getTransformation(now + 500, t);
        grow.getTransformation(now + 1000, t);
        assertSame(shrink, buy.getAnimation());
        AppHost.settle();
        return dialog;
    }

    @Test
    public void theTrialOfferOrdersTheFirstPackage() {
        BecomeVipActivityNew vip = VipTest.openVip().get();
        Dialog dialog = trialOffer(vip);
        // The dialog's buy button closes the dialog, orders the first package and sets trialFlag
        // while the page stays open.
        dialog.findViewById(R.id.tv_dialog_vip_buy).performClick();
        assertFalse(dialog.isShowing());
        AppHost.waitFor("the trial order", () -> lastOrder(vip).endsWith(":1:false"));
        assertTrue(vip.trialFlag);
        assertFalse(vip.isFinishing());
    }

    @Test
    public void closingTheTrialOfferLeavesThePage() {
        BecomeVipActivityNew vip = VipTest.openVip().get();
        Dialog dialog = trialOffer(vip);
        // Closing the offer finishes the page behind it as well, completing the back press that
        // the offer interrupted.
        dialog.findViewById(R.id.iv_vip_dismiss).performClick();
        AppHost.waitFor("the VIP page to close", vip::isFinishing);
    }
}
