/*
 * Drives the player screen, while playback itself is controlled through broadcasts. Buttons send
 * MUSIC_CONTROL_* intents, and PlayerReceiver updates the views from the MUSIC_AUTO_* intents it
 * receives. On a fresh open from a list, it stores the tracks that have audio as the play queue
 * and asks for the chosen track with MUSIC_CONTROL_PLAY_NEW. Setting a ringtone needs storage and
 * write-settings access. checkAndRequestPermissions finds what is missing, and
 * requestNextPermission works through pendingPermissions one dialog at a time, continued from
 * onRestart and onRequestPermissionsResult.
 */
package com.music.qishui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.music.qishui.R;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.dialog.PermissionCheckDialog;
import com.music.qishui.dialog.PermissionRequestDialog;
import com.music.qishui.net.ServerApi;

import java.util.ArrayList;
import java.util.Stack;

import app.ads.AdDialog;
import app.data.AppPrefs;
import app.dialog.MusicListPopup;
import app.dialog.RingtoneDialog;
import app.dialog.TimerPopup;
import app.ui.listeners.CoverLayoutRunnable;
import app.ui.listeners.PlayMusicAllFilesPermission;
import app.ui.listeners.PlayMusicLikeResponseListener;
import app.ui.listeners.PlayMusicPermissionRequest;
import app.ui.listeners.PlayMusicSeekBarListener;
import app.ui.listeners.PlayMusicStoragePermission;
import app.ui.listeners.PlayMusicWriteSettingsPermission;
import app.util.AppUtils;

/** The player screen for a track and the list it was chosen from. */
public class PlayMusicActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int NO_VALUE = -1;

    /**
     * The current track. It is replaced by each MUSIC_AUTO_PLAY_NEW broadcast, and it is null when
     * the screen opens without a "data" extra, in which case refreshMusicView leaves the views as
     * laid out.
     */
    public MusicBean musicBean;
    public ArrayList<MusicBean> musicList;
    public View rootView;
    public ImageView img_cover;
    public ImageView img_collect;
    public ImageView img_play;
    public TextView tv_title;
    public TextView tv_singer;
    public TextView tv_currentTime;
    public TextView tv_totalTime;
    public TextView tv_timer;
    public SeekBar seekBar;
    /**
     * The last reported playback position. It is reset to 0 whenever a track is shown and set from
     * each MUSIC_AUTO_PLAYING broadcast.
     */
    public int playCount;
    /**
     * Mirrors the last playing or paused broadcast, and decides whether the play button sends
     * pause or play.
     */
    public boolean isPlaying = false;
    /**
     * Permissions still to be explained. They are popped last-in first-out, one per dialog.
     */
    public Stack<String> pendingPermissions = new Stack<>();
    public AdDialog adDialog;
    public PlayerReceiver playerReceiver;
    public MusicListPopup musicListPopup;

    public static void startPlayer(Context context, MusicBean musicBean, ArrayList<MusicBean> musicList) {
        context.startActivity(new Intent(context, PlayMusicActivity.class).putExtra("data", musicBean).putExtra("list", musicList));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_music);
        rootView = findViewById(R.id.cl_content);
        img_cover = findViewById(R.id.img_cover);
        img_collect = findViewById(R.id.img_collect);
        img_play = findViewById(R.id.img_play);
        tv_title = findViewById(R.id.tv_title);
        tv_singer = findViewById(R.id.tv_singer);
        tv_currentTime = findViewById(R.id.tv_currentTime);
        tv_totalTime = findViewById(R.id.tv_totalTime);
        tv_timer = findViewById(R.id.tv_timer);
        seekBar = findViewById(R.id.seekBar);
        // One click handler serves all seven controls; onClick tells them apart by view id.
        for (int id : new int[]{R.id.img_back, R.id.img_play, R.id.img_next, R.id.img_collect, R.id.tv_timer, R.id.img_ring, R.id.img_list}) {
            findViewById(id).setOnClickListener(this);
        }
        seekBar.setOnSeekBarChangeListener(new PlayMusicSeekBarListener(this));
        // View.post runs the task after the cover is attached, when layout can already have given
        // it a size.
        img_cover.post(new CoverLayoutRunnable(this));
        adDialog = new AdDialog(this);

        musicBean = (MusicBean) getIntent().getSerializableExtra("data");
        musicList = (ArrayList<MusicBean>) getIntent().getSerializableExtra("list");

        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MUSIC_AUTO_PLAYING");
        filter.addAction("MUSIC_AUTO_PAUSE");
        filter.addAction("MUSIC_AUTO_PLAY_NEW");
        filter.addAction("MUSIC_AUTO_CLOSE_TIME_COUNT_DOWN");
        // Registered here and unregistered in onDestroy, so broadcasts update the views only while
        // this activity exists.
        registerReceiver(playerReceiver, filter);

        refreshMusicView();
        // From the mini-player the track already plays; from a list the list becomes the queue.
        if (!getIntent().getBooleanExtra("isFromControl", false) && musicBean != null) {
            if (musicList != null) {
                // The grid's ad places carry no audio: the queue holds the songs only.
                ArrayList<MusicBean> songs = new ArrayList<>();
                for (MusicBean bean : musicList) {
                    if (!TextUtils.isEmpty(bean.getAudioUrl())) songs.add(bean);
                }
                // For example, a list of five entries where two have no audio URL stores a queue
                // of three.
                AppPrefs.setAudioPlayList(this, songs);
            }
            // Playback is started only by broadcast. The views already show musicBean, and
            // progress arrives later through PlayerReceiver.
            Intent intent = new Intent();
            intent.setAction("MUSIC_CONTROL_PLAY_NEW");
            intent.putExtra("MUSIC_PARAMS_CURRENT_DATA", musicBean);
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(playerReceiver);
        super.onDestroy();
    }

    /** Shows the current track: title, singer, cover, like state, and progress from the start. */
    public void refreshMusicView() {
        if (musicBean == null) {
            return;
        }
        tv_title.setText(musicBean.getMuTitle());
        tv_singer.setText(musicBean.getSigner());
        img_collect.setSelected(musicBean.isLike());
        if (!TextUtils.isEmpty(musicBean.getMuImg())) {
            AppUtils.loadImage(this, musicBean.getMuImg(), img_cover);
        } else {
            img_cover.setImageResource(R.drawable.ic_mu_normal_bg);
        }
        // Progress restarts from zero until the next MUSIC_AUTO_PLAYING broadcast reports the real
        // position and duration.
        playCount = 0;
        seekBar.setProgress(0);
        tv_currentTime.setText(AppPrefs.formatMillis(0));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.img_play) {
            // Sends the opposite of the last broadcast state, so each tap toggles playback.
            sendBroadcast(new Intent(isPlaying ? "MUSIC_CONTROL_PAUSE" : "MUSIC_CONTROL_PLAY"));
        } else if (id == R.id.img_next) {
            sendBroadcast(new Intent("MUSIC_CONTROL_PLAY_GO_NEXT"));
        } else if (id == R.id.img_collect) {
            // Sends the flipped like state for this track with operation type 2.
            // PlayMusicLikeResponseListener receives the answer.
            ServerApi.addOperation(musicBean.getId(), !musicBean.isLike(), 2, new PlayMusicLikeResponseListener(this));
        } else if (id == R.id.tv_timer) {
            new TimerPopup(this, rootView, new TimerCallback(this));
        } else if (id == R.id.img_ring) {
            new RingtoneDialog(this, new RingtoneCallback(this));
        } else if (id == R.id.img_list) {
            // Kept in a field so PlayerReceiver can move the highlight when the track changes
            // while the popup is showing.
            musicListPopup = new MusicListPopup(this, rootView, musicBean, new PlayMusicActivityCallback(this));
        }
    }

    /**
     * True when storage and system-settings access are already granted; otherwise shows what is
     * missing and asks for it, one permission after the other.
     */
    public static boolean checkAndRequestPermissions(Activity activity) {
        // Precondition: activity must be a PlayMusicActivity; otherwise the cast throws
        // ClassCastException.
        PlayMusicActivity playActivity = (PlayMusicActivity) activity;
        ArrayList<String> missing = new ArrayList<>();
        if (!hasStorageAccess(activity)) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!Settings.System.canWrite(activity)) {
            // The settings action string marks write-settings access in the same list as the real
            // permission name. requestNextPermission later compares entries against this marker.
            missing.add(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        }
        if (missing.isEmpty()) {
            return true;
        }
        PermissionRequestDialog dialog = new PermissionRequestDialog(missing);
        dialog.listener = new PlayMusicPermissionRequest(playActivity, missing);
        dialog.show(playActivity.getSupportFragmentManager(), "permission_request");
        return false;
    }

    public static boolean hasStorageAccess(Context context) {
        // From API 30 the check is whether the app may manage all files. Below that, it is whether
        // WRITE_EXTERNAL_STORAGE is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Explains and asks for the next permission waiting on the stack. */
    public void requestNextPermission() {
        if (pendingPermissions.isEmpty()) {
            return;
        }
        // The entry pushed last is handled first. Any entry other than the settings marker is
        // treated as storage and gets the dialog that matches the running API level.
        String permission = pendingPermissions.pop();
        PermissionCheckDialog dialog = new PermissionCheckDialog();
        if (Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(permission)) {
            dialog.setMessage("设置铃声需要允许修改系统设置");
            dialog.listener = new PlayMusicWriteSettingsPermission(this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog.setMessage("保存铃声需要允许访问所有文件");
            dialog.listener = new PlayMusicAllFilesPermission(this);
        } else {
            dialog.setMessage("保存铃声需要存储权限");
            dialog.listener = new PlayMusicStoragePermission(this);
        }
        dialog.show(getSupportFragmentManager(), "permission_check");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10001 moves on to the next permission; the grant results themselves
        // are not checked here.
        if (requestCode == 10001) {
            requestNextPermission();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a settings screen: go on with the permissions still waiting.
        requestNextPermission();
    }

    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each playing broadcast sets both the scale and the position, so a new duration takes
            // effect as soon as it is reported. The play button is unselected while playing and
            // selected while paused.
            if ("MUSIC_AUTO_PLAYING".equals(action)) {
                int progress = intent.getIntExtra("MUSIC_PARAMS_CURRENT_PROGRESS", 0);
                int duration = intent.getIntExtra("MUSIC_PARAMS_CURRENT_DURATION", 0);
                isPlaying = true;
                img_play.setSelected(false);
                playCount = progress;
                seekBar.setMax(duration);
                seekBar.setProgress(progress);
                tv_currentTime.setText(AppPrefs.formatMillis(progress));
                tv_totalTime.setText(AppPrefs.formatMillis(duration));
            } else if ("MUSIC_AUTO_PAUSE".equals(action)) {
                isPlaying = false;
                img_play.setSelected(true);
            } else if ("MUSIC_AUTO_PLAY_NEW".equals(action)) {
                // The track now playing can differ from the one opened, for example after next, so
                // the screen follows the broadcast's track and resets its progress.
                musicBean = (MusicBean) intent.getSerializableExtra("MUSIC_PARAMS_CURRENT_DATA");
                refreshMusicView();
                if (musicListPopup != null && musicListPopup.popupWindow.isShowing()) {
                    musicListPopup.highlightMusic(musicBean);
                }
            } else if ("MUSIC_AUTO_CLOSE_TIME_COUNT_DOWN".equals(action)) {
                // The remaining time arrives as a long and is narrowed to int for formatMillis.
                tv_timer.setText(AppPrefs.formatMillis((int) intent.getLongExtra("MUSIC_PARAMS_AUTO_CLOSE_TIME", 0)));
            }
        }
    }

    /**
     * Gives the timer popup a reference to this screen. As a static nested class, it holds no
     * hidden outer reference beyond this field.
     */
    public static class TimerCallback implements TimerPopup.TimerListener {
        public final PlayMusicActivity activity;

        public TimerCallback(PlayMusicActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Same pattern for the music list popup: the screen is passed in explicitly through the field.
     */
    public static class PlayMusicActivityCallback implements MusicListPopup.MusicListPopupCallback {
        public final PlayMusicActivity activity;

        public PlayMusicActivityCallback(PlayMusicActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Same pattern for the ringtone dialog's option answers.
     */
    public static class RingtoneCallback implements RingtoneDialog.OptionListener {
        public final PlayMusicActivity activity;

        public RingtoneCallback(PlayMusicActivity activity) {
            this.activity = activity;
        }
    }
}
