/*
 * Tests playback across PlayMusicActivity, the PlayerService that MainActivity starts, the main
 * screen's mini-player bar and the sleep timer. startApp runs the service by hand from the intent
 * MainActivity started, then waits for the home grid. play taps a grid song and waits until the
 * service's media player plays it. song and playing read the grid and the service, so every test
 * calls startApp first. Media length is set through ShadowMediaPlayer before each start. The
 * @After step destroys the service and resets RxJava's scheduler hooks, which the sleep-timer test
 * replaces.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.dialog.PermissionCheckDialog;
import com.music.qishui.dialog.PermissionRequestDialog;
import com.music.qishui.fragment.RingChildFragment;
import com.music.qishui.service.PlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.data.AppPrefs;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The player screen, the playback service, the mini-player and the sleep timer. */
public class PlayerTest extends AppTest {
    /**
     * One day in milliseconds, 86,400,000, which fits in an int.
     */
    static final int DAY = 24 * 3600 * 1000;
    /**
     * Null until startApp runs; stopService checks it before destroying.
     */
    ServiceController<PlayerService> service;
    MainActivity main;
    RingChildFragment grid;

    /**
     * Runs before each test, so every media source lasts a day unless a test calls tracksLast
     * again, as the track-end test does with 1000 ms.
     */
    @Before
    public void tracksLastADay() {
        // The tests' looper clock runs far ahead of real time.
        tracksLast(DAY);
    }

    static void tracksLast(int millis) {
        // Every data source gets the same duration and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
        // Removes the computation scheduler handler the sleep-timer test points at its
        // TestScheduler, so later tests get the default scheduler.
        RxJavaPlugins.reset();
    }

    /** The main screen, with the service MainActivity started running as Android would run it. */
    void startApp() {
        main = AppHost.startApp().get();
        // Robolectric records started services without running them; the service is built from
        // that recorded intent and given onStartCommand with flags 0 and start id 1.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service = Robolectric.buildService(PlayerService.class, intent).create().startCommand(0, 1);
        grid = MainScreenTest.fragment(main.ringFragment, RingChildFragment.class);
        // Waits for at least three grid entries before any test picks songs.
        AppHost.waitFor("the home grid", () -> grid.adapter.data.size() >= 3);
    }

    /** The grid's n-th song (the grid also holds ad places). */
    MusicBean song(int n) {
        // skip(n) counts only entries with an id, so song(1) is the second song even when an ad
        // place sits before it; get throws when fewer than n+1 songs are loaded.
        return grid.adapter.data.stream().filter(m -> m.getId() != null).skip(n).findFirst().get();
    }

    /** Taps the home grid's song at the position and waits until the player plays it. */
    PlayMusicActivity play(int n) {
        MusicBean song = song(n);
        // The tap uses the song's index in data, ad places included, which is the position the
        // adapter itself would report.
        grid.adapter.onItemClickListener.onItemClick(grid.adapter, null, grid.adapter.data.indexOf(song));
        PlayMusicActivity player = AppHost.nextStarted(PlayMusicActivity.class).get();
        // Checking both the playing state and the service's current id rules out an earlier song
        // still playing.
        AppHost.waitFor("the song to play", () -> playing() && song.getId().equals(service.get().currentMusic.getId()));
        return player;
    }

    boolean playing() {
        // False while the controller has no media player yet.
        return service.get().playerController.mediaPlayer != null && service.get().playerController.mediaPlayer.isPlaying();
    }

    @Test
    public void aTappedSongPlaysOnThePlayerAndCanBeSoughtAndLiked() {
        startApp();
        PlayMusicActivity player = play(1);
        assertEquals(song(1).getMuTitle(), player.tv_title.getText().toString());
        // The seek bar's max reaching DAY shows the player took the duration from the media
        // player.
        AppHost.waitFor("the progress", () -> player.seekBar.getMax() == DAY);

        player.seekBar.setProgress(2000);
        // The seek is sent from the listener's onStopTrackingTouch, called here as the end of a
        // drag would call it; the media position afterwards must be at least 2000 ms.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        AppHost.settle();
        assertTrue(service.get().playerController.mediaPlayer.getCurrentPosition() >= 2000);

        AppHost.click(player.img_collect);
        AppHost.waitFor("the like", () -> player.img_collect.isSelected());
        assertTrue(AppHost.server().requests().stream().anyMatch(r -> r.contains("play/addOperation")));
    }

    @Test
    public void theMiniPlayerPausesPlaysGoesOnAndOpensThePlayer() {
        startApp();
        // Closing the player screen right away leaves the song playing and the mini-player bar
        // showing on the main screen.
        play(0).finish();
        assertEquals(View.VISIBLE, main.rl_musicControl.getVisibility());
        MusicBean first = song(0);
        // The bar shows the title and the singer joined by a hyphen.
        assertEquals(first.getMuTitle() + "-" + first.getSigner(), main.tv_musicName.getText().toString());

        AppHost.waitFor("the bar to show the song playing", () -> main.isPlaying);
        // The first tap pauses and leaves img_play selected; the second tap resumes playback.
        AppHost.click(main.img_play);
        AppHost.settle();
        assertFalse(playing());
        assertTrue(main.img_play.isSelected());
        AppHost.click(main.img_play);
        AppHost.waitFor("playing again", this::playing);

        // Next follows the queue: the list the song was chosen from.
        AppHost.click(main.findViewById(R.id.img_next));
        MusicBean second = song(1);
        AppHost.waitFor("the next song", () -> playing() && second.getId().equals(service.get().currentMusic.getId()));
        assertEquals(second.getMuTitle() + "-" + second.getSigner(), main.tv_musicName.getText().toString());

        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap on the bar, which opens the
        // player on the current song.
        main.rl_musicControl.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        main.rl_musicControl.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        PlayMusicActivity player = AppHost.nextStarted(PlayMusicActivity.class).get();
        assertEquals(second.getMuTitle(), player.tv_title.getText().toString());
    }

    @Test
    public void theSleepTimerPausesPlayback() {
        startApp();
        PlayMusicActivity player = play(0);
        // The countdown's clock (started after the song, whose progress keeps the real one).
        TestScheduler clock = new TestScheduler();
        // Rx computation work scheduled after this line runs on the TestScheduler, whose time
        // moves only through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AppHost.click(player.tv_timer);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView options = popup.findViewById(R.id.recycler);
        // The popup's list is measured and laid out by hand so its view holders exist for
        // findViewHolderForAdapterPosition.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        // Option 1 is the 30-minute choice, as the service's autoCloseMillis of 1,800,000
        // confirms.
        AppHost.click(options.findViewHolderForAdapterPosition(1).itemView);
        AppHost.click(popup.findViewById(R.id.tv_timer_confirm));
        AppHost.settle();
        assertEquals(30 * 60 * 1000L, service.get().autoCloseMillis);

        // After 29 of the 30 minutes playback continues and the label shows the remaining minute
        // as 01:00; idling the main looper delivers the countdown's updates to the views.
        clock.advanceTimeBy(29, TimeUnit.MINUTES);
        ShadowLooper.idleMainLooper();
        assertTrue(playing());
        assertEquals("01:00", player.tv_timer.getText().toString());
        // The last minute ends the countdown: playback pauses and the bar's play button is
        // selected.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        ShadowLooper.idleMainLooper();
        assertFalse(playing());
        assertTrue(main.img_play.isSelected());
    }

    @Test
    public void theEndOfATrackMovesOnAndAFailedDownloadIsReported() {
        // A 1000 ms track ends soon after it starts, so the service moves to the next song in the
        // queue.
        tracksLast(1000);
        startApp();
        play(0);
        MusicBean second = song(1);
        AppHost.waitFor("the second song after the first ends", () -> playing() && second.getId().equals(service.get().currentMusic.getId()));

        MusicBean missing = new MusicBean();
        missing.setId("missing");
        missing.setAudioUrl(AppHost.server().url() + "/media/missing.wav");
        // A song whose audio url is a missing path on the fake server, sent as a
        // MUSIC_CONTROL_PLAY_NEW broadcast that carries it in MUSIC_PARAMS_CURRENT_DATA; the wait
        // below expects the error toast.
        Intent intent = new Intent("MUSIC_CONTROL_PLAY_NEW").putExtra("MUSIC_PARAMS_CURRENT_DATA", missing);
        main.sendBroadcast(intent);
        AppHost.waitFor("the error", () -> "歌曲下载失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isPlaying);
        // Play tries the song again.
        ShadowToast.reset();
        AppHost.click(main.img_play);
        AppHost.waitFor("the error again", () -> "歌曲下载失败！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settingARingtoneAsksForEachMissingPermissionFirst() {
        startApp();
        PlayMusicActivity player = play(0);
        android.app.AppOpsManager ops = player.getSystemService(android.app.AppOpsManager.class);
        int uid = player.getApplicationInfo().uid;
        // Both app ops are set to ignored for this app's uid, so both permissions read as missing
        // when the ring is set.
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, uid, player.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, player.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        AppHost.click(player.findViewById(R.id.img_ring));
        AppHost.click(((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.tv_timer_confirm));
        AppHost.settle();
        PermissionRequestDialog request = (PermissionRequestDialog) player.getSupportFragmentManager().findFragmentByTag("permission_request");
        // The request dialog shows its settings section for the missing permissions.
        assertEquals(View.VISIBLE, request.getView().findViewById(R.id.permission_setting).getVisibility());
        AppHost.click(request.getView().findViewById(R.id.tv_open_setting));
        AppHost.settle();
        PermissionCheckDialog check = (PermissionCheckDialog) player.getSupportFragmentManager().findFragmentByTag("permission_check");
        AppHost.click(check.getView().findViewById(R.id.tv_confirm));
        // The first settings screen opened is all-files access, and one permission still waits in
        // pendingPermissions for its own screen.
        assertEquals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION", shadowOf(player).getNextStartedActivity().getAction());
        assertEquals(1, player.pendingPermissions.size());

        // The user allows both in the system screens and tries again: the ring is set.
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, uid, player.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, player.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        AppHost.click(player.findViewById(R.id.img_ring));
        AppHost.click(((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.tv_timer_confirm));
        String userId = AppPrefs.getUserId(player);
        String songId = song(0).getId();
        // The fake server records the set ring for this user as an operation with the prefix 7 and
        // the song's id.
        AppHost.waitFor("the ring's operation", () -> AppHost.server().operations(userId).contains("7:" + songId));
    }

    @Test
    public void thePermissionRequestComesBackOnAScreenMadeAnew() {
        startApp();
        PlayMusicActivity player = play(0);
        android.app.AppOpsManager ops = player.getSystemService(android.app.AppOpsManager.class);
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, player.getApplicationInfo().uid, player.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        AppHost.click(player.findViewById(R.id.img_ring));
        AppHost.click(((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.tv_timer_confirm));
        AppHost.settle();
        // The last controller AppHost recorded is the player's; it is recreated while the request
        // dialog is showing.
        ActivityController<?> controller = AppHost.started.get(AppHost.started.size() - 1);
        controller.recreate();
        AppHost.settle();
        PermissionRequestDialog request = (PermissionRequestDialog) ((PlayMusicActivity) controller.get()).getSupportFragmentManager().findFragmentByTag("permission_request");
        // The dialog fragment is found by tag on the new activity and again shows its settings
        // section.
        assertEquals(View.VISIBLE, request.getView().findViewById(R.id.permission_setting).getVisibility());
    }

    @Test
    public void aSongTappedInTheQueuePlaysAndMyListsOpenFromIt() {
        startApp();
        PlayMusicActivity player = play(0);
        AppHost.click(player.findViewById(R.id.img_list));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        app.dialog.MusicListPopup queue = player.musicListPopup;
        // The queue popup lists the saved audio play list and selects the playing song's index in
        // it.
        assertEquals(AppPrefs.getAudioPlayList(player).size(), queue.adapter.data.size());
        assertEquals(queue.adapter.data.indexOf(queue.adapter.data.stream().filter(m -> song(0).getId().equals(m.getId())).findFirst().get()),
                queue.adapter.selectedPosition);

        MusicBean third = song(2);
        int position = 0;
        // A linear search for the third song in the queue; it throws past the end if the queue
        // lacks that song.
        while (!third.getId().equals(queue.adapter.data.get(position).getId())) {
            position++;
        }
        queue.adapter.onItemClickListener.onItemClick(queue.adapter, null, position);
        AppHost.waitFor("the tapped song to play", () -> playing() && third.getId().equals(service.get().currentMusic.getId()));
        assertEquals(third.getMuTitle(), player.tv_title.getText().toString());
        // The selection moves to the tapped row.
        assertEquals(position, queue.adapter.selectedPosition);

        AppHost.click(popup.getContentView().findViewById(R.id.tv_my_ring_list));
        AppHost.nextStarted(com.music.qishui.activity.MineRingListActivity.class);
    }
}
