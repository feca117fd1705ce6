package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.music.qishui.activity.TransparentSettingActivity;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.fragment.MediaFragment;
import com.music.qishui.fragment.RingChildFragment;
import com.music.qishui.service.FloatWindowService;
import com.music.qishui.service.LockScreenWindowService;
import com.music.qishui.service.VideoLiveWallpaper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.AdDialog;
import app.ads.RewardInteractionListener;
import app.call.util.SuperCallPrefs;
import app.data.AppPrefs;

/** What the user gets after the reward ad: each action type applied where Android keeps it, and the ad gates. */
@Config(shadows = ApplyActionsTest.WallpaperStore.class)
public class ApplyActionsTest extends AppTest {

    /**
     * The system's wallpapers, kept by screen. Robolectric 4.18.1's own ShadowWallpaperManager names
     * an SDK 36 class and cannot load on SDK 35, so this one takes its place.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperStore {
        /**
         * Keyed by the single flag FLAG_SYSTEM or FLAG_LOCK, never by a combined mask; it is
         * static and outlives a test, so systemMediaStore empties it before each one.
         */
        static final Map<Integer, Bitmap> bitmaps = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            // A combined mask fills both entries: which = FLAG_SYSTEM | FLAG_LOCK stores the same
            // bitmap under each flag. FLAG_LOCK alone leaves the system entry null, which
            // aPictureBecomesTheLockScreenOnly relies on.
            for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
                if ((which & flag) != 0) bitmaps.put(flag, bitmap);
            }
            // Every call reports wallpaper id 1.
            return 1;
        }

        @Implementation
        protected void clear() {
            bitmaps.clear();
        }

        @Implementation
        protected boolean isWallpaperSupported() {
            // Reports support so that the app never skips setting the wallpaper as unsupported.
            return true;
        }

        @Implementation
        protected boolean isSetWallpaperAllowed() {
            // Reports permission so that the app never skips setting the wallpaper as disallowed.
            return true;
        }
    }

    /** Android's media store, as the system provides it: rows with their files under external storage. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Insertion-ordered, so query returns rows in the order they were inserted; the keys are
         * the item URIs that insert hands out.
         */
        final Map<Uri, ContentValues> rows = new LinkedHashMap<>();
        /**
         * One counter for every collection, starting at 1 in each new provider, so the first
         * insert of a test gets id 1 whatever its collection.
         */
        long nextId = 1;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            // Without RELATIVE_PATH the file goes under Pictures. With "Ringtones" and display
            // name b.mp3, DATA becomes <external storage>/Ringtones/b.mp3, which the ringtone test
            // checks.
            String dir = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            File file = new File(Environment.getExternalStorageDirectory(), (dir == null ? Environment.DIRECTORY_PICTURES : dir)
                    + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // Only the directory is made here; the file itself appears when openFile opens it in a
            // creating mode such as "w".
            file.getParentFile().mkdirs();
            row.put(MediaStore.MediaColumns.DATA, file.getPath());
            // The item URI is the collection URI with the new id appended, for example
            // .../video/media/3 for the third insert.
            Uri item = ContentUris.withAppendedId(uri, nextId++);
            rows.put(item, row);
            return item;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file at the row's DATA path in the mode the resolver passed, so the app's
            // writes land on disk where the tests read them.
            return ParcelFileDescriptor.open(new File(rows.get(uri).getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map.Entry<Uri, ContentValues> e : rows.entrySet()) {
                // An item URI matches only its own row. A collection URI matches every row beneath
                // it, and when args are given the first one must equal the row's DATA path; the
                // selection text itself is not read.
                boolean match = rows.containsKey(uri) ? e.getKey().equals(uri)
                        : e.getKey().toString().startsWith(uri + "/") && (args == null || args[0].equals(e.getValue().getAsString(MediaStore.MediaColumns.DATA)));
                if (!match) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // _id is never stored in the row, so it comes from the item URI's last
                    // segment; other columns come from the stored values, null when absent.
                    values[i] = "_id".equals(projection[i]) ? ContentUris.parseId(e.getKey()) : e.getValue().get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Gives back the MIME type the app put in the row, and null for a URI that insert did
            // not hand out.
            return rows.containsKey(uri) ? rows.get(uri).getAsString(MediaStore.MediaColumns.MIME_TYPE) : null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Reports no rows deleted and keeps every row.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Merges the new values into the stored row, so a later change such as IS_PENDING is
            // what a query then returns.
            rows.get(uri).putAll(values);
            return 1;
        }
    }

    MediaStoreProvider mediaStore;
    Application app;

    @Before
    public void systemMediaStore() {
        // A new provider per test starts with no rows and ids from 1; create(MediaStore.AUTHORITY)
        // is what routes the app's media-store calls here.
        app = RuntimeEnvironment.getApplication();
        WallpaperStore.bitmaps.clear();
        mediaStore = Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY).get();
    }

    /** The main screen, with storage allowed. */
    MainActivity start() {
        MainActivity main = AppHost.startApp().get();
        // Storage is granted once the app is up, before the test's own taps.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Drops the startup logs so that rewardAdShown sees only the ad that this test triggers.
        ShadowLog.clear();
        return main;
    }

    static String media(String name) {
        // A file served by the test server, for example media("p1.png") is the server URL followed
        // by /media/p1.png.
        return AppHost.server().url() + "/media/" + name;
    }

    Intent nextStartedIntent() {
        // Peeks so the wait consumes nothing, then takes the intent off the queue so the next call
        // sees the following start.
        AppHost.waitFor("an activity to start", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next start of the given service (the main screen starts the player service too). */
    Intent nextStartedService(Class<?> type) {
        AppHost.waitFor(type.getSimpleName() + " to start", () -> {
            Intent next = shadowOf(app).peekNextStartedService();
            // Drops starts of other services from the head of the queue, such as the player
            // service, until a start of the requested class is first or the queue is empty.
            while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                shadowOf(app).getNextStartedService();
                next = shadowOf(app).peekNextStartedService();
            }
            return next != null;
        });
        return shadowOf(app).getNextStartedService();
    }

    static boolean rewardAdShown() {
        // A log line under the AdReport tag containing "type 3 action 0" counts as the reward ad
        // shown.
        return ShadowLog.getLogsForTag("AdReport").stream().anyMatch(log -> log.msg.contains("type 3 action 0"));
    }

    Bitmap wallpaper(int which) {
        return WallpaperStore.bitmaps.get(which);
    }

    /** Taps a child view of the first song on the home screen's ring list; returns the song. */
    static MusicBean tapOnFirstSong(MainActivity main, int childId) {
        RingChildFragment grid = MainScreenTest.fragment(main.ringFragment, RingChildFragment.class);
        AppHost.waitFor("the songs", () -> grid.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // Rows with a null id are skipped: if positions 0 and 1 have none, position 2 is tapped
        // and returned.
        int position = 0;
        while (grid.adapter.data.get(position).getId() == null) position++;
        AppHost.click(grid.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(childId));
        return grid.adapter.data.get(position);
    }

    /** The home screen's ring list: more, then "set ring". */
    MusicBean setRingFromTheList(MainActivity main) {
        MusicBean song = tapOnFirstSong(main, R.id.iv_more);
        // The more button opens a popup; the latest popup window is taken as that song's menu.
        AppHost.click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_set_ring));
        return song;
    }

    /**
     * The first tap only opens the write-settings page; after the permission is allowed, the same
     * tap goes through the ad and sets the ringtone.
     */
    @Test
    public void setAsRingtoneAfterTheWriteSettingsPermission() {
        MainActivity main = start();
        String userId = AppPrefs.getUserId(main);
        // First the system page for writing settings opens; the user allows it and asks again.
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED makes the app see writing settings as denied.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        setRingFromTheList(main);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextStartedIntent().getAction());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MusicBean song = setRingFromTheList(main);
        // Polls because the default ringtone appears only once the app has finished storing the
        // file.
        AppHost.waitFor("the ringtone", () -> RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE) != null);
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE);
        // The expected file name is the last segment of the audio URL: .../x/b.mp3 gives b.mp3,
        // which must sit under Ringtones/ and be flagged IS_RINGTONE.
        String name = song.getAudioUrl().substring(song.getAudioUrl().lastIndexOf('/') + 1);
        assertTrue(mediaStore.rows.get(ringtone).getAsString(MediaStore.MediaColumns.DATA).endsWith("Ringtones/" + name));
        assertTrue(mediaStore.rows.get(ringtone).getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        // Only the ringtone default is set; the alarm default stays empty.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_ALARM));
        assertTrue(rewardAdShown());
        // The server's list for this user must gain "7:" followed by the song id.
        AppHost.waitFor("the operation", () -> AppHost.server().operations(userId).contains("7:" + song.getId()));
    }

    @Test
    public void aPictureBecomesTheWallpaper() {
        MainActivity main = start();
        // Arguments: resource id, its URL, action type and extra. Type 2 with extra 1 is expected
        // to make the picture the home-screen wallpaper and show the success toast.
        new AdDialog(main).showRewardVideo("p1", media("p1.png"), 2, 1);
        AppHost.waitFor("the wallpaper", () -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
        assertTrue(ShadowToast.showedToast("设置壁纸成功！"));
    }

    @Test
    public void aVideoBecomesTheLiveWallpaper() {
        MainActivity main = start();
        // Type 2 with extra 0 treats the resource as a video: the app stores it and opens the
        // live-wallpaper picker naming VideoLiveWallpaper.
        new AdDialog(main).showRewardVideo("v1", media("v1.mp4"), 2, 0);
        Intent picker = nextStartedIntent();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(VideoLiveWallpaper.class.getName(), ((android.content.ComponentName) picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName());
        File stored = new File(main.getExternalCacheDir(), "wallpaper.mp4");
        // The copy in the external cache must match the length of the download under
        // DCIM/com.music.qishui; the next line rules out both being empty.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/com.music.qishui/v1.mp4").length(), stored.length());
        assertTrue(stored.length() > 0);
    }

    @Test
    public void aPictureBecomesTheLockScreenOnly() {
        MainActivity main = start();
        // Type 3 with extra 1 sets only the lock-screen picture; the shadow keeps the flags apart,
        // so the system entry stays null.
        new AdDialog(main).showRewardVideo("p2", media("p2.png"), 3, 1);
        AppHost.waitFor("the lock screen", () -> wallpaper(WallpaperManager.FLAG_LOCK) != null);
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void aLockScreenVideoPlaysWhenTheScreenComesOnLocked() {
        MainActivity main = start();
        // Type 3 with extra 0 starts LockScreenWindowService. Robolectric only records that start,
        // so the test builds the service from the recorded intent.
        new AdDialog(main).showRewardVideo("v2", media("v2.mp4"), 3, 0);
        Intent command = nextStartedService(LockScreenWindowService.class);
        ServiceController<LockScreenWindowService> service = Robolectric.buildService(LockScreenWindowService.class, command).create().startCommand(0, 1);
        // Screen off, then the keyguard locked, then screen on: the video window is expected to be
        // attached after this sequence.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppHost.settle();
        LockScreenWindowService lock = service.get();
        assertNotNull(lock.videoFloatWindow);
        assertTrue(lock.videoFloatWindow.videoPath.endsWith("v2.mp4"));
        assertTrue(lock.videoFloatWindow.contentView.isAttachedToWindow());
        // Transparency 40 must reach the mask as alpha 0.4; the volume broadcast is sent, but only
        // the alpha is checked.
        app.sendBroadcast(new Intent("VIDEO_CONTROL_TRANSPARENT").putExtra("transparent", 40));
        app.sendBroadcast(new Intent("VIDEO_CONTROL_VOLUME").putExtra("volume", 60));
        AppHost.settle();
        assertEquals(0.4f, lock.videoFloatWindow.maskView.getAlpha(), 0.001f);
        // The window's surface goes before the player thread has made its player.
        lock.videoFloatWindow.onSurfaceTextureDestroyed(new SurfaceTexture(0));
        // After destroy, no window may stay attached, whether or not the window object is still
        // held.
        service.destroy();
        assertFalse(lock.videoFloatWindow != null && lock.videoFloatWindow.contentView.isAttachedToWindow());
    }

    @Test
    public void theFloatingVideoTakesItsTransparencyAndStopsOnBack() {
        MainActivity main = start();
        // Type 4 needs the overlay permission. With it granted, the app opens
        // TransparentSettingActivity and starts FloatWindowService.
        ShadowSettings.setCanDrawOverlays(true);
        new AdDialog(main).showRewardVideo("v3", media("v3.mp4"), 4, 1);
        TransparentSettingActivity settings = AppHost.nextStarted(TransparentSettingActivity.class).get();
        Intent command = nextStartedService(FloatWindowService.class);
        FloatWindowService floating = Robolectric.buildService(FloatWindowService.class, command).create().startCommand(0, 1).get();
        assertTrue(floating.videoFloatWindow.contentView.isAttachedToWindow());
        // With extra 1 the settings screen hides its volume row.
        assertEquals(View.GONE, settings.rl_volume.getVisibility());
        // Progress 20 reaches the floating window as mask alpha 0.2.
        settings.sb_transparent.setProgress(20);
        AppHost.settle();
        assertEquals(0.2f, floating.videoFloatWindow.maskView.getAlpha(), 0.001f);
        // Back in the settings screen stops the floating service.
        settings.onBackPressed();
        assertEquals(FloatWindowService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * The service checks while the permission is denied, is destroyed, and only then is the
     * permission granted; the later settle must add no overlay window.
     */
    @Test
    public void theFloatingServiceStoppedWhileAwaitingTheOverlayPermissionAddsNoWindowLater() {
        ShadowSettings.setCanDrawOverlays(false);
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class,
                new Intent("action_check_permission_and_try_add")).create().startCommand(0, 1);
        AppHost.settle();
        service.destroy();
        ShadowSettings.setCanDrawOverlays(true);
        AppHost.settle();
        assertNull(service.get().overlayWindow);
    }

    @Test
    public void aSavedVideoGoesToTheGallery() {
        MainActivity main = start();
        // Type 5 saves the video: one row under the video collection, its file in
        // DCIM/com.music.qishui, with IS_PENDING at 0 and bytes on disk.
        new AdDialog(main).showRewardVideo("v4", media("v4.mp4"), 5, 0);
        AppHost.waitFor("the saved video", () -> ShadowToast.showedToast("下载成功！"));
        try (Cursor row = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.IS_PENDING}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertTrue(row.getString(0).endsWith("DCIM/com.music.qishui/v4.mp4"));
            assertEquals(0, row.getInt(1));
            assertTrue(new File(row.getString(0)).length() > 0);
        }
    }

    @Test
    public void shareHandsTheFileThroughTheFileProvider() {
        MainActivity main = start();
        MusicBean song = tapOnFirstSong(main, R.id.iv_more);
        // The song menu's share entry opens a chooser wrapping an ACTION_SEND intent.
        AppHost.click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share));
        Intent chooser = nextStartedIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.music.qishui.provider", stream.getAuthority());
        // The shared file is named after the end of the audio URL.
        assertTrue(song.getAudioUrl().endsWith(stream.getLastPathSegment()));
        // A category video's share hands on the mp4 that was saved to the gallery.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // On the details page, the rl_setLockScreen button leads to the share chooser, now that
        // all-files access is granted above.
        MediaFragment media = MediaTest.openDetails(main);
        String id = media.mediaList.get(media.position).getId();
        AppHost.click(media.getView().findViewById(R.id.rl_setLockScreen));
        // The chooser's EXTRA_INTENT holds the send intent, and its EXTRA_STREAM is the shared
        // file, named by the video id.
        Uri video = nextStartedIntent().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.music.qishui.provider", video.getAuthority());
        assertEquals(id + ".mp4", video.getLastPathSegment());
    }

    @Test
    public void aCallVideoIsStoredForTheCallShow() {
        MainActivity main = start();
        // The call show is set only with phone-state and overlay permissions, granted before any
        // tap.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        // SuperCallPrefs keeps one preferences object for the JVM: another test may have stored a video.
        SharedPreferences prefs = SuperCallPrefs.sp.getValue();
        prefs.edit().clear().commit();
        // A category video's details page: "call show" stores the video, not its cover.
        MediaFragment media = MediaTest.openDetails(main);
        String id = media.mediaList.get(media.position).getId();
        // Without all-files access the button only opens that access's settings screen.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // With access ignored, the tap only opens the settings screen, and no reward ad is logged.
        AppHost.click(media.getView().findViewById(R.id.tv_setting));
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, nextStartedIntent().getAction());
        AppHost.settle();
        assertFalse(rewardAdShown());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        AppHost.click(media.getView().findViewById(R.id.tv_setting));
        // The stored path names the video by its id, and the file must exist.
        AppHost.waitFor("the call video", () -> prefs.getString("sp_video_key", null) != null);
        String path = prefs.getString("sp_video_key", null);
        assertTrue(path, path.endsWith(id + ".mp4") && new File(path).exists());
        // Cleared again so that later tests in the same JVM find no stored video.
        prefs.edit().clear().commit();
    }

    @Test
    public void aMemberGetsTheActionWithoutTheAd() {
        MainActivity first = start();
        // Membership is set on the server, then the app is launched again and taken past the
        // splash so it reads the new status.
        AppHost.server().setMember(AppPrefs.getUserId(first), true);
        MainActivity main = AppHost.leaveSplash(AppHost.launch()).get();
        // Drops the logs of both launches, so rewardAdShown sees only this action.
        ShadowLog.clear();
        new AdDialog(main).showRewardVideo("p3", media("p3.png"), 2, 1);
        AppHost.waitFor("the wallpaper", () -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
        assertFalse(rewardAdShown());
    }

    @Test
    public void theServersVideoAdSwitchSkipsTheAd() {
        // setSwitch returns the old value, which finally restores so that later tests get the
        // server's usual setting.
        String before = AppHost.server().setSwitch("videoAd", "0");
        try {
            MainActivity main = start();
            new AdDialog(main).showRewardVideo("p4", media("p4.png"), 2, 1);
            AppHost.waitFor("the wallpaper", () -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
            assertFalse(rewardAdShown());
        } finally {
            AppHost.server().setSwitch("videoAd", before);
        }
    }

    @Test
    public void anAdClosedWithoutItsRewardAppliesNothing() {
        MainActivity main = start();
        String userId = AppPrefs.getUserId(main);
        // The dialog's fields are filled by hand because showRewardVideo is not used. The listener
        // then reports the ad closed with no reward earned.
        AdDialog dialog = new AdDialog(main);
        dialog.resourceId = "p5";
        dialog.resourcePath = media("p5.png");
        dialog.actionType = 2;
        dialog.actionExtra = 1;
        new RewardInteractionListener(dialog).onAdClose();
        AppHost.settle();
        assertTrue(ShadowToast.showedToast("开发不易,请先看完广告支持哦！~"));
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
        // The operation would have been logged as "2:p5"; its absence shows nothing was recorded.
        assertFalse(AppHost.server().operations(userId).contains("2:p5"));
    }
}
