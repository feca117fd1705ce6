/*
 * Drives the login screen end to end under Robolectric. Each test sets the shadowed SIM number
 * with simNumber and opens the login screen from the main screen through openLogin. It then acts
 * as the user, or as WeChat, and checks the stored user id, the token and the in-memory user info.
 * Only the one-key test registers this instance with EventBus, collecting each EB_UpdateUserInfo
 * into updates, and the @After step unregisters it. AppHost supplies the start, click, settle and
 * waitFor helpers, and the fake server whose request log the no-SIM test reads.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.bean.EB_UpdateUserInfo;
import com.music.qishui.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.data.AppPrefs;

/** Signing in: one-key login through the carrier's token, WeChat's answer, and what happens without a SIM. */
public class LoginTest extends AppTest {
    /**
     * Filled by onUpdate only while this instance is registered. JUnit 4 makes a new instance for
     * each test method, so every test starts with an empty list.
     */
    final List<EB_UpdateUserInfo> updates = new ArrayList<>();

    @Subscribe
    public void onUpdate(EB_UpdateUserInfo event) {
        updates.add(event);
    }

    @After
    public void unregister() {
        // Runs after every test, so the instance that registered stops receiving update events
        // once its test ends.
        EventBus.getDefault().unregister(this);
    }

    /** The phone's SIM number, as the carrier knows it (null: no SIM). */
    static void simNumber(String number) {
        Application app = RuntimeEnvironment.getApplication();
        // Both phone permissions are granted so reading the line number is not refused;
        // setLine1Number(null) leaves the phone with no number, the case the no-SIM tests need.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    /** The main screen, then the login screen opened from it. */
    static ActivityController<LoginByWxActivity> openLogin() {
        ActivityController<MainActivity> main = AppHost.startApp();
        main.get().startActivity(new Intent(main.get(), LoginByWxActivity.class));
        ActivityController<LoginByWxActivity> login = AppHost.nextStarted(LoginByWxActivity.class);
        // Settling lets the new screen's pending main-looper work run before a test reads its
        // fields or taps it.
        AppHost.settle();
        return login;
    }

    @Test
    public void oneKeyLoginSignsInTheHolderOfTheSim() {
        EventBus.getDefault().register(this);
        simNumber("13800138000");
        ActivityController<LoginByWxActivity> login = openLogin();
        // The id held before login, kept so the check below proves the one-key login replaced it
        // with another account's id.
        String deviceUser = AppPrefs.getUserId(login.get());

        AppHost.click(login.get().findViewById(R.id.bt_one_key));
        // The login involves a server round trip, so the test waits for the screen to finish
        // instead of settling once.
        AppHost.waitFor("the login screen to close", () -> login.get().isFinishing());

        String userId = AppPrefs.getUserId(login.get());
        assertNotEquals(deviceUser, userId);
        assertEquals(userId, MyApplication.getUserInfo().getUserId());
        assertEquals("1", MyApplication.getUserInfo().getGuestStatus());
        assertEquals("13800138000", MyApplication.getUserInfo().getPhoneNum());
        assertFalse(AppPrefs.getToken(login.get()).isEmpty());
        assertFalse(login.get().verifyHelper.isLoginPageShowing());
        // Exactly one update event, with isUpdate set, is expected; a second post from the same
        // login would fail this check.
        assertTrue(updates.size() == 1 && updates.get(0).isUpdate);
    }

    @Test
    public void wechatsAnswerSignsInItsAccount() {
        simNumber(null);
        ActivityController<LoginByWxActivity> login = openLogin();

        // WeChat's part: it opens WXEntryActivity with its answer to the SendAuth request.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-code-1";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // The checksum extra below is passed this same content, the same SDK version and the same
        // package string, so those three values must stay identical to the ones put in the intent.
        String content = "weixin://sendresp?appid=" + MyApplication.WX_APP_ID;
        Intent intent = new Intent(login.get(), WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        // setup takes the entry activity through create, start and resume, so it handles the
        // intent during setup and is already finishing when the assertion runs.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        // Recorded in AppHost.started together with the activities AppHost opened itself.
        AppHost.started.add(entry);
        assertTrue(entry.get().isFinishing());

        AppHost.waitFor("the login screen to close", () -> login.get().isFinishing());
        assertEquals(AppPrefs.getUserId(login.get()), MyApplication.getUserInfo().getUserId());
        assertEquals("1", MyApplication.getUserInfo().getGuestStatus());
        // A WeChat sign-in carries no phone, so the stored phone number is empty, unlike the SIM
        // number in the one-key test.
        assertEquals("", MyApplication.getUserInfo().getPhoneNum());
    }

    @Test
    public void withoutSimOneKeyLoginIsRefused() {
        simNumber(null);
        ActivityController<LoginByWxActivity> login = openLogin();
        assertFalse(login.get().oneKeyEnabled);
        // Request count before the tap, so only requests sent after it are searched for the login
        // path.
        int served = AppHost.server().requests().size();

        AppHost.click(login.get().findViewById(R.id.bt_one_key));
        AppHost.settle();

        assertEquals("检测到手机网络不支持一键登录", ShadowToast.getTextOfLatestToast());
        // The sublist from served to the current size holds just the requests made by the tap;
        // with 5 before and 5 after, the window is empty and the check passes.
        assertFalse(AppHost.server().requests().subList(served, AppHost.server().requests().size()).contains("/api/music/wx/login"));
        assertFalse(login.get().isFinishing());
    }
}
