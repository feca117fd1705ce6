/*
 * Tests the screen shown after a phone login. Its links are ClickableSpans, and clickSpan finds
 * the span over a given substring and invokes it. The activities it starts are read back from the
 * Robolectric shadow: a dial intent, web pages told apart by their "type" extra, and a register
 * URL that carries the number. The second test opens the payment dialog and drives its WebView
 * through the JavaScript bridge registered as "android".
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.activity.LoginMobileAfterActivity;
import com.music.qishui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screen after a phone login: the signed-in number, its spans and the phone-bill payment page. */
public class LoginMobileTest extends AppTest {

    /** Clicks the span over the given part of a TextView's text. */
    static void clickSpan(TextView tv, String part) {
        Spanned text = (Spanned) tv.getText();
        // The part must occur in the text and lie under a span; if not, indexOf returns -1 and
        // taking element [0] throws.
        int at = text.toString().indexOf(part);
        text.getSpans(at, at + part.length(), ClickableSpan.class)[0].onClick(tv);
        // Settling lets any started activity or toast be recorded before the caller reads it.
        AppHost.settle();
    }

    @Test
    public void phoneScreenShowsTheSignedInNumberAndOpensItsPages() {
        // The login reads this SIM number, and the later screen fills et_phone with it.
        LoginTest.simNumber("13800138000");
        ActivityController<LoginByWxActivity> login = LoginTest.openLogin();
        AppHost.click(login.get().findViewById(R.id.bt_one_key));
        AppHost.waitFor("the login screen to close", () -> login.get().isFinishing());

        login.get().startActivity(new Intent(login.get(), LoginMobileAfterActivity.class));
        LoginMobileAfterActivity screen = AppHost.nextStarted(LoginMobileAfterActivity.class).get();
        AppHost.waitFor("the number", () -> "13800138000".equals(screen.et_phone.getText().toString()));

        clickSpan(screen.findViewById(R.id.tv_service), LoginMobileAfterActivity.SERVICE_PHONE);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + LoginMobileAfterActivity.SERVICE_PHONE, dial.getDataString());

        clickSpan(screen.findViewById(R.id.tv_agreement), "《隐私政策》");
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The privacy page opens with type 0, and the register page below with type 2.
        assertEquals(0, page.getIntExtra("type", -1));

        clickSpan(screen.findViewById(R.id.tv_register), "去注册");
        Intent register = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, register.getIntExtra("type", -1));
        assertTrue(register.getStringExtra("url").contains("phone=13800138000&"));

        // A seven-digit number is rejected with a toast, and a null next activity confirms that
        // nothing was started.
        screen.et_phone.setText("1380013");
        clickSpan(screen.findViewById(R.id.tv_register), "去注册");
        assertEquals("手机号码有误！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void paymentPageForTheNumberClosesTheScreenWhenItCloses() {
        AppHost.startApp();
        ActivityController<LoginMobileAfterActivity> c = org.robolectric.Robolectric.buildActivity(LoginMobileAfterActivity.class).setup();
        // The controller is added to AppHost.started so AppHost tracks this directly built screen
        // too.
        AppHost.started.add(c);
        LoginMobileAfterActivity screen = c.get();
        screen.et_phone.setText("13900139000");
        AppHost.click(screen.findViewById(R.id.bt_open));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = dialog.findViewById(R.id.webView);
        // The payment page's URL carries the typed number as its telNum parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("telNum=13900139000&"));

        // The page's script reports a failed payment: nothing is opened, page and screen close.
        ((app.dialog.PaymentWebDialog.PaymentJsBridge) shadowOf(web).getJavascriptInterface("android")).notifyPayResult(1);
        AppHost.settle();
        assertEquals("开通失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isShowing() && screen.isFinishing());
    }
}
