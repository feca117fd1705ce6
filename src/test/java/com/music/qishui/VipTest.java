/*
 * Opens BecomeVipActivityNew from the main screen, orders its second package, posts WeChat's
 * payment answer through EventBus and checks membership in the app's user info. The backend keeps
 * each user's orders as entries of id, package and paid flag. Whether payOrder marked the order
 * paid before the answer arrives is what decides membership.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.activity.BecomeVipActivityNew;
import com.music.qishui.bean.EB_PayResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.data.AppPrefs;

/** The VIP page: packages, an order, WeChat's answer; only an order the test marks paid makes a member. */
public class VipTest extends AppTest {

    /**
     * Waits for the three packages and then a settle, so the package list has laid out its rows
     * before any click.
     */
    static ActivityController<BecomeVipActivityNew> openVip() {
        ActivityController<MainActivity> main = AppHost.startApp();
        main.get().startActivity(new Intent(main.get(), BecomeVipActivityNew.class));
        ActivityController<BecomeVipActivityNew> vip = AppHost.nextStarted(BecomeVipActivityNew.class);
        AppHost.waitFor("the packages", () -> vip.get().vipPackages.size() == 3);
        AppHost.settle();
        return vip;
    }

    /** Chooses the second package and orders it; the order's id. */
    static String orderSecondPackage(BecomeVipActivityNew activity) {
        RecyclerView list = activity.findViewById(R.id.rv_vip_package);
        AppHost.click(list.getChildAt(1));
        assertEquals("￥45.0", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        String userId = AppPrefs.getUserId(activity);
        // Counting the orders first lets the wait spot the new one even when the user already has
        // earlier orders.
        int before = AppHost.server().orders(userId).size();
        AppHost.click(activity.findViewById(R.id.tv_buy));
        AppHost.waitFor("the order", () -> AppHost.server().orders(userId).size() > before);
        List<String> orders = AppHost.server().orders(userId);
        // The newest entry reads id, package and paid flag; the part before the first colon is the
        // order id.
        return orders.get(orders.size() - 1).split(":")[0];
    }

    /** WeChat's answer, as WXPayEntryActivity hands it on, then the profile fetched again. */
    static void payAnswered(BecomeVipActivityNew activity) {
        EventBus.getDefault().post(new EB_PayResult(0));
        // The page closes on the answer whether or not the order was paid; only membership
        // differs.
        AppHost.waitFor("the VIP page to close", () -> activity.isFinishing());
    }

    @Test
    public void anUnpaidOrderChangesNothing() {
        BecomeVipActivityNew activity = openVip().get();
        assertEquals("￥18.0", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        String orderId = orderSecondPackage(activity);
        String userId = AppPrefs.getUserId(activity);
        // Recorded as package 2 and unpaid.
        assertTrue(AppHost.server().orders(userId).contains(orderId + ":2:false"));

        payAnswered(activity);

        assertEquals("0", MyApplication.getUserInfo().getMemberStatus());
    }

    @Test
    public void aPaidOrderMakesAMember() {
        BecomeVipActivityNew activity = openVip().get();
        String orderId = orderSecondPackage(activity);
        AppHost.server().payOrder(orderId);

        payAnswered(activity);

        assertEquals("1", MyApplication.getUserInfo().getMemberStatus());
        // Whole days left, by integer division of the remaining milliseconds by 86,400,000: a
        // 90-day membership read a moment after it was set gives 89 days plus a remainder, so both
        // 89 and 90 pass.
        long days = (MyApplication.getUserInfo().getMemberEnd() - System.currentTimeMillis()) / (24L * 3600 * 1000);
        assertTrue(days >= 89 && days <= 90);
        activity.startActivity(new Intent(activity, BecomeVipActivityNew.class));
        BecomeVipActivityNew again = AppHost.nextStarted(BecomeVipActivityNew.class).get();
        // A new VIP page opened by a member shows the line with the membership's end.
        assertTrue(((TextView) again.findViewById(R.id.tv_member_end)).getText().toString().startsWith("会员到期："));
    }
}
