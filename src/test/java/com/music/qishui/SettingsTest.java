/*
 * Covers the settings, account, privacy, permission and info screens. It clicks through views and
 * reads back AppPrefs, MMKV, the server's record of requests and the activities Robolectric saw
 * started. open builds a screen directly and registers its controller in AppHost.started, so
 * controllerOf can find it later for lifecycle steps. answer clicks a button in the latest dialog
 * and checks that the dialog closes. Most tests call AppHost.startApp first and read the user id
 * it leaves in AppPrefs.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.activity.AboutUsActivity;
import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.activity.PermissionSettingActivity;
import com.music.qishui.activity.SecretSettingActivity;
import com.music.qishui.activity.SettingActivity;
import com.music.qishui.activity.SuggestionActivity;
import com.music.qishui.activity.TextShowActivity;
import com.music.qishui.activity.WebViewActivity;
import com.music.qishui.activity.BecomeVipActivityNew;
import com.music.qishui.call.fragment.PermissionFragment;
import com.music.qishui.fragment.MineFragment;
import com.permissionx.guolindev.dialog.DefaultDialog;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdDialog;
import app.data.AppPrefs;
import app.util.AppUtils;

/** Settings, privacy and legal texts, permissions and the info screens. */
public class SettingsTest extends AppTest {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Registering the controller lets controllerOf find it later to pause and resume the
        // screen.
        AppHost.started.add(controller);
        return controller.get();
    }

    static SettingActivity settings() {
        // Each call builds a new settings screen, which is how the switch test makes its second
        // visit.
        return open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    static MainActivity mine() {
        MainActivity main = AppHost.startApp().get();
        // Clicks the ll_wode view and settles, so the views the tests look up next, such as
        // profile_ll and about_ll, are on screen.
        AppHost.click(main.findViewById(R.id.ll_wode));
        AppHost.settle();
        return main;
    }

    /** Clicks a button of the confirm dialog that is showing. */
    static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be showing before the click and gone after it, so a button that leaves
        // it open fails here.
        assertTrue(dialog.isShowing());
        AppHost.click(dialog.findViewById(button));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSwitchesAreKeptAcrossVisits() {
        AppHost.startApp();
        SettingActivity settings = settings();
        // A fresh visit starts with the auto switch off.
        assertFalse(settings.img_autoSwitch.isSelected());
        AppHost.click(settings.findViewById(R.id.setting_item2));
        // The setting_item2 tap turns AutoSwitch on and saves it in AppPrefs at once;
        // setting_item4 is tapped as well.
        AppHost.click(settings.findViewById(R.id.setting_item4));
        assertTrue(AppPrefs.getSwitch(settings, "AutoSwitch"));

        // The second screen reads the saved state: two switches are on after the two taps, and the
        // countdown switch is still off.
        SettingActivity again = settings();
        assertTrue(again.img_autoSwitch.isSelected());
        assertTrue(again.img_chargeVoiceSwitch.isSelected());
        assertFalse(again.img_timeCountDownSwitch.isSelected());
        // A second tap on setting_item2 turns AutoSwitch off again, so the row toggles.
        AppHost.click(again.findViewById(R.id.setting_item2));
        assertFalse(AppPrefs.getSwitch(again, "AutoSwitch"));
    }

    static int deletions() {
        // Collections.frequency compares with equals, so only requests to exactly this path are
        // counted.
        return java.util.Collections.frequency(AppHost.server().requests(), "/api/music/user/deleteMyself");
    }

    @Test
    public void deletingTheAccountAsksFirstThenDeletesTheUserOnTheServer() {
        AppHost.startApp();
        String userId = AppPrefs.getUserId(RuntimeEnvironment.getApplication());
        SettingActivity settings = settings();

        AppHost.click(settings.rl_unregister);
        // Cancelling the confirm dialog deletes nothing: the user remains on the server and the
        // screen stays open.
        answer(R.id.button_cancel);
        AppHost.settle();
        assertTrue(AppHost.server().hasUser(userId));
        assertFalse(settings.isFinishing());

        // A token the server does not know deletes nothing, and the user stays signed in.
        String token = AppPrefs.getToken(settings);
        // With a token the server does not know, the delete request goes out but is refused.
        AppPrefs.setToken(settings, "stale");
        int asked = deletions();
        AppHost.click(settings.rl_unregister);
        answer(R.id.button_confirm);
        // The refusal shows nowhere on screen, so the test waits for the server's count of delete
        // requests to pass its earlier value.
        AppHost.waitFor("the refusal", () -> deletions() > asked);
        AppHost.settle();
        assertTrue(AppHost.server().hasUser(userId));
        assertFalse(settings.isFinishing());

        // With the real token back, confirming deletes the user on the server, empties the stored
        // token and user id, finishes the screen and starts the login screen.
        AppPrefs.setToken(settings, token);
        AppHost.click(settings.rl_unregister);
        answer(R.id.button_confirm);
        AppHost.waitFor("the account to go", () -> settings.isFinishing());
        assertFalse(AppHost.server().hasUser(userId));
        assertEquals("", AppPrefs.getToken(settings));
        assertEquals("", AppPrefs.getUserId(settings));
        assertEquals(LoginByWxActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutClearsTheSessionWithoutTheServer() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(RuntimeEnvironment.getApplication());
        SettingActivity settings = settings();

        AppHost.click(settings.tv_loginOut);
        answer(R.id.button_confirm);
        // Logout waits for no reply, so the screen is already finishing right after the confirm,
        // and the user still exists on the server.
        assertTrue(settings.isFinishing());
        assertEquals("", AppPrefs.getToken(settings));
        assertEquals(null, MyApplication.getUserInfo());
        assertEquals(LoginByWxActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppHost.server().hasUser(userId));
        // Back on the main screen without a user, a page's interstitial still goes by the switches.
        new AdDialog(main).showFullScreenAd();
    }

    @Test
    public void privacySettingsLeadToTheLegalPagesAndThePermissionRows() {
        MainActivity main = mine();
        // profile_ll opens the privacy settings, whose agreement row opens a web screen that loads
        // the user agreement address.
        AppHost.click(main.findViewById(R.id.profile_ll));
        SecretSettingActivity secret = AppHost.nextStarted(SecretSettingActivity.class).get();
        AppHost.click(secret.findViewById(R.id.rl_agreement));
        WebViewActivity agreement = AppHost.nextStarted(WebViewActivity.class).get();
        assertEquals(AppUtils.getUserAgreementUrl(agreement), shadowOf(agreement.webView).getLastLoadedUrl());

        AppHost.click(secret.findViewById(R.id.rl_permission));
        PermissionSettingActivity permissions = AppHost.nextStarted(PermissionSettingActivity.class).get();
        PermissionFragment fragment = (PermissionFragment) permissions.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView rows = (RecyclerView) fragment.getView();
        // The fragment's view is measured and laid out by hand at 1080 by 2000 pixels, so that its
        // rows exist as child views to count and click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        // All five rows fit in that height, and the phone row starts disabled.
        assertEquals(5, rows.getChildCount());
        assertFalse(fragment.beanList.get(0).enabled);

        // The phone row asks for the phone permissions.
        AppHost.click(rows.getChildAt(0));
        AppHost.settle();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        // Only the first requested permission is checked here; the results below give a denial for
        // two.
        assertTrue(request.requestedPermissions[0].equals(Manifest.permission.READ_PHONE_STATE));
        // Refused: PermissionX's dialog tells why before asking again, naming the system's permission group.
        PermissionGroupInfo phone = new PermissionGroupInfo();
        phone.name = Manifest.permission_group.PHONE;
        phone.labelRes = Resources.getSystem().getIdentifier("permgrouplab_phone", "string", "android");
        shadowOf(permissions.getPackageManager()).addPermissionGroupInfo(phone);
        // Setting the rationale flag for each requested permission makes the denial below lead to
        // the explaining dialog that is checked next.
        for (String permission : request.requestedPermissions) {
            shadowOf(permissions.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppHost.settle();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain instanceof DefaultDialog && explain.isShowing());
        // Dismissing it leaves no dialog open for the steps that follow.
        explain.dismiss();

        // Row 3 opens a settings screen; back from it, the user says it is on.
        AppHost.click(rows.getChildAt(3));
        // Row 3 remembers its position while its settings screen is open, so the answer can be
        // applied to that row on return.
        assertEquals(3, fragment.pendingPosition);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The phone permission is granted while the user is away; pause and then resume stand for
        // coming back from the settings screen.
        ActivityController<PermissionSettingActivity> controller = controllerOf(permissions);
        controller.pause().resume();
        // On resume the phone row reads the granted permission and turns on. Row 3 instead asks
        // the user, and android.R.id.button1 is that dialog's positive button.
        assertTrue(fragment.beanList.get(0).enabled);
        answer(android.R.id.button1);
        assertTrue(fragment.beanList.get(3).enabled);
        // Row 3's answer is stored in MMKV under "position3".
        assertTrue(MMKV.defaultMMKV().decodeBool("position3", false));

        // iv_close finishes the permission screen.
        AppHost.click(permissions.findViewById(R.id.iv_close));
        assertTrue(permissions.isFinishing());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> controllerOf(T activity) {
        for (ActivityController<?> c : AppHost.started) {
            if (c.get() == activity) {
                return (ActivityController<T>) c;
            }
        }
        throw new AssertionError("not started");
    }

    @Test
    public void theMineScreenOpensTheLegalTextsAboutAndFeedback() {
        MainActivity main = mine();
        // The privacy row opens the web screen titled with the privacy policy, which loads the
        // policy's address.
        AppHost.click(main.findViewById(R.id.priv_privacy_ll));
        WebViewActivity privacy = AppHost.nextStarted(WebViewActivity.class).get();
        assertEquals("隐私政策", privacy.tv_title.getText().toString());
        assertEquals(AppUtils.getPrivacyPolicyUrl(privacy), shadowOf(privacy.webView).getLastLoadedUrl());

        AppHost.click(main.findViewById(R.id.about_ll));
        assertEquals("关于我们", AppHost.nextStarted(AboutUsActivity.class).get().tv_title.getText().toString());

        AppHost.click(main.findViewById(R.id.suggestion_ll));
        SuggestionActivity suggestion = AppHost.nextStarted(SuggestionActivity.class).get();
        // rl_right sends the feedback: with no text it toasts and stays open, with text it closes.
        AppHost.click(suggestion.findViewById(R.id.rl_right));
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(suggestion.isFinishing());
        suggestion.et_content.setText("more rings");
        AppHost.settle();
        AppHost.click(suggestion.findViewById(R.id.rl_right));
        assertTrue(suggestion.isFinishing());
    }

    @Test
    public void theTextScreenShowsTheBundledTexts() {
        TextShowActivity agreement = open(TextShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TextShowActivity.class).putExtra("type", 1));
        assertEquals("用户协议", agreement.tv_title.getText().toString());
        assertTrue(agreement.tv_content.getText().toString().startsWith("用户协议"));
        TextShowActivity privacy = open(TextShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), TextShowActivity.class));
        assertTrue(privacy.tv_content.getText().toString().startsWith("隐私政策"));
    }

    @Test
    public void theConsentDialogsLinksOpenTheMakersWebPage() {
        // launch shows the consent dialog, whose text carries clickable spans.
        AppHost.launch();
        TextView content = AppHost.consentDialog().findViewById(com.hhjz.pdlib.R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        // The last span in the text is the one followed; it opens the library's own web screen on
        // an .html page.
        links[links.length - 1].onClick(content);
        com.hhjz.pdlib.WebViewActivity page = AppHost.nextStarted(com.hhjz.pdlib.WebViewActivity.class).get();
        assertNotNull(shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith(".html"));
        // That screen's back button finishes it.
        AppHost.click(page.findViewById(com.hhjz.pdlib.R.id.pdlib_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theOlderMineScreenShowsTheUserAndRoutesItsMenu() {
        AppHost.startApp();
        // A plain AppCompatActivity is enough to host the fragment, which goes into the content
        // frame with commitNow so its views exist at once.
        AppCompatActivity host = open(AppCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertEquals(MyApplication.getUserInfo().getNikeName(), mine.tv_nickName.getText().toString());
        assertEquals("ID:" + MyApplication.getUserInfo().getUuid(), mine.tv_id.getText().toString());
        // The user from startApp fills in the name and an "ID:" line, and the maker badge stays
        // hidden.
        assertEquals(View.GONE, mine.img_maker.getVisibility());

        AppHost.click(mine.getView().findViewById(R.id.ll_secret_setting));
        assertEquals(SecretSettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        AppHost.click(mine.getView().findViewById(R.id.ll_switch));
        // ll_switch toggles the switch image to selected.
        assertTrue(mine.img_switch.isSelected());
        // A visitor tapping the name is sent to the VIP page; taps in the next 1.5 s are ignored.
        AppHost.click(mine.tv_nickName);
        assertEquals(BecomeVipActivityNew.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        AppHost.click(mine.getView().findViewById(R.id.ll_contactUs));
        // getNextStartedActivity takes the started intents in order, so null shows that the quick
        // contact tap started nothing.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
