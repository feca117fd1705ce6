/*
 * Checks the call-show overlay by sending the broadcasts Android sends around calls and reading
 * the windows the app adds through Robolectric's window-manager shadow. Before each test, a video
 * path is stored under sp_video_key in SuperCallPrefs; with no path, nothing is shown. phoneState
 * sets the TelephonyManager shadow's call state, broadcasts the matching change and idles the main
 * looper so that receivers run before the asserts. Other tests cover the auto-start receiver
 * binding CallListenerService, the in-call service's mute and speaker commands, the
 * notification-click receiver, and keeping a posted notification's text out of the log.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telecom.CallAudioState;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import app.call.util.SuperCallPrefs;
import com.music.qishui.call.service.CallListenerService;
import com.music.qishui.call.service.NotificationService;
import com.music.qishui.call.service.PhoneCallService;

/** Call show: the video set for calls shows over the caller's number while the phone rings. */
public class CallShowTest extends AppTest {
    /**
     * Only stored and compared, never opened: the VideoView shadow records the path it is given.
     */
    static final String VIDEO = "/sdcard/Download/show.mp4";
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the path is in place before any broadcast.
        SuperCallPrefs.sp.getValue().edit().putString("sp_video_key", VIDEO).commit();
    }

    /** The windows over other apps. */
    List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // Views added as windows through the window manager; while a call is shown, this is the
        // single call-show window.
        return wm.getViews();
    }

    /** The phone-state broadcast Android sends, with the phone in that state. */
    void phoneState(int state, String extraState, String number) {
        // The shadow's state is set first, so that code reading TelephonyManager during the
        // broadcast sees the same call.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state, number);
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, extraState);
        // Off-hook and idle calls pass no number, so no EXTRA_INCOMING_NUMBER is sent.
        if (number != null) {
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        }
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper; idling runs the receivers before this
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ShadowVideoView video(View window) {
        return shadowOf((VideoView) window.findViewById(R.id.video_view));
    }

    @Test
    public void anIncomingCallShowsTheVideoUntilTheCallEnds() {
        phoneState(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING, "13800138000");
        assertEquals(1, windows().size());
        View window = windows().get(0);
        assertEquals("13800138000", ((TextView) window.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(VIDEO, video(window).getVideoPath());
        assertEquals(ShadowVideoView.START, video(window).getCurrentVideoState());

        // Off-hook keeps the window; only idle removes it and stops the video.
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        assertEquals(1, windows().size());
        phoneState(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(windows().isEmpty());
        assertEquals(ShadowVideoView.STOP, video(window).getCurrentVideoState());
    }

    @Test
    public void anOutgoingCallShowsTheNumberDialled() {
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "10086"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10086", ((TextView) windows().get(0).findViewById(R.id.tv_number)).getText().toString());
        // A second outgoing broadcast does not replace the window; a ringing call does.
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "10010"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10086", ((TextView) windows().get(0).findViewById(R.id.tv_number)).getText().toString());
        // A ringing broadcast with no number replaces the outgoing window, and its number field
        // shows the fixed text "未知".
        phoneState(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING, null);
        assertEquals(1, windows().size());
        assertEquals("未知", ((TextView) windows().get(0).findViewById(R.id.tv_number)).getText().toString());
        phoneState(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(windows().isEmpty());
    }

    @Test
    public void withoutACallShowVideoNothingShows() {
        SuperCallPrefs.sp.getValue().edit().clear().commit();
        phoneState(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING, "13800138000");
        assertTrue(windows().isEmpty());
        phoneState(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE, null);
    }

    @Test
    public void theAutoStartBroadcastBindsTheServiceThatListensForCalls() {
        // The auto-start receiver starts and binds CallListenerService. Robolectric records both
        // but runs no service, so the service is built from the recorded intent.
        app.sendBroadcast(new Intent("sample.autostart_action"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals(CallListenerService.class.getName(), bound.getComponent().getClassName());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        ServiceController<CallListenerService> service = Robolectric.buildService(CallListenerService.class, bound).create();
        // Only the shadow's state changes here, with no broadcast, and the window still appears
        // with the number, so the created service reacts to the telephony state itself.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "13900139000");
        assertEquals("13900139000", ((TextView) windows().get(0).findViewById(R.id.tv_number)).getText().toString());
        phoneState(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(windows().isEmpty());

        // After destroy, the same change shows no window, so the service stops reacting when it is
        // destroyed.
        service.destroy();
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "13900139000");
        assertTrue(windows().isEmpty());
    }

    @Test
    public void theInCallServiceMutesAndSwitchesTheSpeaker() {
        ServiceController<PhoneCallService> controller = Robolectric.buildService(PhoneCallService.class).create();
        PhoneCallService service = controller.get();
        // Each command is a new start with a growing start id; the intent's action names the
        // change.
        controller.withIntent(new Intent("action_mute_on")).startCommand(0, 1);
        assertTrue(service.getCallAudioState().isMuted());
        controller.withIntent(new Intent("action_speaker_on")).startCommand(0, 2);
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.getCallAudioState().getRoute());
        controller.withIntent(new Intent("action_speaker_off")).startCommand(0, 3);
        assertEquals(CallAudioState.ROUTE_EARPIECE, service.getCallAudioState().getRoute());
        controller.withIntent(new Intent("action_mute_off")).startCommand(0, 4);
        assertFalse(service.getCallAudioState().isMuted());
        // An unknown action leaves both mute and route as they were.
        controller.withIntent(new Intent("other")).startCommand(0, 5);
        assertFalse(service.getCallAudioState().isMuted());
        assertEquals(CallAudioState.ROUTE_EARPIECE, service.getCallAudioState().getRoute());
    }

    @Test
    public void theNotificationClickOpensTheMainScreen() {
        // The receiver starts MainActivity with FLAG_ACTIVITY_NEW_TASK, which Android needs for a
        // start from outside an activity.
        app.sendBroadcast(new Intent("com.ACTION_NOTIFICATION_CLICK"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void anotherAppsNotificationStaysOutOfTheLog() {
        NotificationService listener = Robolectric.buildService(NotificationService.class).create().get();
        // Another package's notification carries the same code in its ticker, title and text.
        Notification code = new Notification.Builder(app, "sms").setTicker("Code 482913")
                .setContentTitle("Bank 482913").setContentText("Your code is 482913").build();
        listener.onNotificationPosted(new StatusBarNotification("com.example.sms", "com.example.sms", 1, null,
                10123, 0, 0, code, Process.myUserHandle(), System.currentTimeMillis()));
        // No log line may contain the code, in any field.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("482913")));
    }
}
