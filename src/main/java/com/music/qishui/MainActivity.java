/*
 * Runs the app's main screen: four tab fragments share one frame, a small player bar sits above
 * the bottom tabs, and ads and permission prompts are gated around user actions. Tab clicks create
 * fragments lazily; switchFragment hides the current one and adds or shows the target, and
 * selectTab updates the tab highlight and shows a full-screen ad when the tab changes. Player
 * buttons send MUSIC_CONTROL_* broadcasts, and PlayerReceiver turns incoming MUSIC_AUTO_* and
 * *_PLAY_NEW broadcasts into startPlayback, pausePlayback and refreshMusicInfo calls, which share
 * isPlaying, currentMusic and coverAnimation. EventBus events drive ringtone setting, reward
 * videos and like-status updates; onCreate registers the bus and the receiver, and onDestroy
 * unregisters both.
 */
package com.music.qishui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.music.qishui.bean.EB_BackToFront;
import com.music.qishui.bean.EB_Download;
import com.music.qishui.bean.EB_FunFromVip;
import com.music.qishui.bean.EB_SetRing;
import com.music.qishui.bean.EB_UpdateCollectStatus;
import com.music.qishui.bean.EB_UpdateRingListDetails;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.call.fragment.PermissionFragment;
import com.music.qishui.fragment.CategoryMiddleFragment;
import com.music.qishui.fragment.MyMusicPlayFragment;
import com.music.qishui.fragment.RingFragment;
import com.music.qishui.net.ServerApi;
import com.music.qishui.service.PlayerService;

import app.privacy.PrivacyDialog;
import app.callbacks.UploadResultListener;
import app.callbacks.UserInfoListener;
import app.callbacks.MusicControlLayoutTask;
import app.ads.AdDialog;
import app.util.AppUtils;
import app.data.AppPrefs;
import app.callback.ResultListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity{

    /**
     * ButterKnife fills these view fields during ButterKnife.bind in onCreate, so they are null
     * until then.
     */
    @BindView(R.id.img_cover)
    public ImageView img_cover;
    @BindView(R.id.tv_musicName)
    public TextView tv_musicName;

    @BindView(R.id.img_play)
    public ImageView img_play;//音乐播放暂停
    @BindView(R.id.rl_musicControl)
    public RelativeLayout rl_musicControl;//音乐控制
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;//底部Tab父控件
    /**
     * Both lists are indexed by tab number and must keep the same length and order, because
     * selectTab walks imageViews and uses the same index into textViews; index 0 is clickHome, 1
     * clickCategory, 3 clickRing and 4 clickMine.
     */
    @BindViews({R.id.rb_shouye,R.id.rb_fenlei,R.id.rb_youxi,R.id.rb_ringtone,R.id.rb_wode})
    public List<ImageView> imageViews;

    @BindViews({R.id.tv_shouye,R.id.tv_fenlei,R.id.tv_youxi,R.id.tv_ringtone,R.id.tv_wode})
    public List<TextView> textViews;

    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    @BindView(R.id.rl_controlContent)
    public RelativeLayout rl_controlContent;

    /**
     * A new animation is built each time startPlayback moves from paused to playing; pausePlayback
     * cancels whichever one is current.
     */
    public RotateAnimation coverAnimation = null;

    public static final int defaultIndex = 0;
    /**
     * Time of the last back press that only showed the exit toast. Starting at 0 makes the first
     * press always fall outside the 2000 ms window.
     */
    public long lastBackPressTime = 0;

    public FragmentManager fragmentManager;
    /**
     * The fragment now shown in the frame; switchFragment compares the target against it and hides
     * it.
     */
    public Fragment currentFragment;

    /**
     * Cached tab fragments. onCreate recovers them by their class-simple-name tags after the
     * activity is recreated.
     */
    public RingFragment ringFragment;
    public CategoryMiddleFragment categoryFragment;
    public MyMusicPlayFragment mineFragment;

    public PlayerReceiver playerReceiver;
    /**
     * Null until the first MUSIC_AUTO_PLAY_NEW or MUSIC_CONTROL_PLAY_NEW broadcast supplies a
     * track.
     */
    public MusicBean currentMusic;
    /**
     * -1 means no tab has been selected yet, so the first selectTab call in onCreate shows no ad.
     */
    public int currentTab = -1;

    public int defaultTab = 0;
    public int tabCounter = 0;

    /**
     * refreshMusicInfo also resets this to false on every new track, so the next
     * MUSIC_AUTO_PLAYING starts a fresh cover rotation.
     */
    public boolean isPlaying = false;//是否在播放

    /**
     * Static, and takes the activity as a parameter. The title text is built as title, a dash,
     * then signer, e.g. "Song-Singer"; a track without an image gets the default cover. The
     * control bar is made visible even when currentMusic is null.
     */
    public static void refreshMusicInfo(MainActivity mainActivity){
        mainActivity.isPlaying = false;
        if (mainActivity.currentMusic != null){
            if (!TextUtils.isEmpty(mainActivity.currentMusic.getMuTitle())){
                mainActivity.tv_musicName.setText(mainActivity.currentMusic.getMuTitle()+"-"+ mainActivity.currentMusic.getSigner());
            }
            if (!TextUtils.isEmpty(mainActivity.currentMusic.getMuImg())){
                AppUtils.loadImage(mainActivity, mainActivity.currentMusic.getMuImg(),mainActivity.img_cover);
            }else{
                mainActivity.img_cover.setImageResource(R.drawable.ic_mu_normal_bg);
            }
        }
        mainActivity.rl_musicControl.setVisibility(View.VISIBLE);
    }

    /**
     * For play/pause the local UI is updated first, then the matching broadcast is sent; the
     * choice rests only on the local isPlaying flag.
     */
    @OnClick({R.id.img_play,R.id.img_next,R.id.img_preview})
    public void clickControl(View view){
        switch (view.getId()){
            case R.id.img_play://播放与暂停
                // This intent variable is declared in the first case and reused by the next-track
                // case, since all cases share one switch scope.
                Intent intent = new Intent();
                if (!isPlaying) {
                    intent.setAction("MUSIC_CONTROL_PLAY");
                    startPlayback();
                } else {
                    intent.setAction("MUSIC_CONTROL_PAUSE");
                    pausePlayback();
                }
                sendBroadcast(intent);
                break;
            case R.id.img_next://下一曲
                intent = new Intent();
                intent.setAction("MUSIC_CONTROL_PLAY_GO_NEXT");
                sendBroadcast(intent);
                break;
            case R.id.img_preview://设置铃声
                // A false result means a settings screen or permission request has already been
                // launched, so this tap does nothing and the user must tap again after granting.
                if (checkStoragePermission()){
                    AppPrefs.addAudioHistory(this,currentMusic);
                    new AdDialog(this).showRewardVideo(currentMusic.getId(), currentMusic.getAudioUrl(), 5, 2);
                }
                break;
        }
    }

    //游戏
    @OnClick(R.id.ll_youxi)
    public void clickGame(View v){
        // Same permission gate as the player buttons: the request goes out only when storage
        // access is already granted.
        if (checkStoragePermission()){
            ServerApi.postGame();
        }
    }

    //首页
    @OnClick(R.id.ll_shouye)
    public void clickHome(View v){
        // Home and ringtone tabs share this one RingFragment, so they show the same fragment and
        // differ only in the tab index passed to selectTab (0 here, 3 there).
        if (ringFragment == null) {
            ringFragment = new RingFragment();
        }
        // On the way back from the ringtone tab this switch does nothing, because the fragment is
        // already current, yet selectTab(0) still changes the tab and shows an ad.
        switchFragment(this.currentFragment, ringFragment);
        selectTab(0);
    }

    //我的
    @OnClick(R.id.ll_wode)
    public void clickMine(View v){
        if (mineFragment == null) {
            mineFragment = new MyMusicPlayFragment();
        }
        switchFragment(this.currentFragment, mineFragment);
        selectTab(4);
    }

    //铃声
    @OnClick(R.id.ll_ringtone)
    public void clickRing(View v){
        if (ringFragment == null) {
            ringFragment = new RingFragment();
        }
        switchFragment(this.currentFragment, ringFragment);
        selectTab(3);
    }

    //分类
    @OnClick(R.id.ll_fenlei)
    public void clickCategory(View v){
        if (categoryFragment == null) {
            categoryFragment = new CategoryMiddleFragment();
        }
        switchFragment(this.currentFragment, categoryFragment);
        selectTab(1);
    }

    /**
     * Does nothing when the target is already shown. A fragment is added once, tagged with its
     * class simple name so onCreate can find it again; later switches only hide and show.
     * commitAllowingStateLoss lets a switch go through even after the activity state has been
     * saved, instead of throwing.
     */
    public final void switchFragment(Fragment from, Fragment to) {
        if (this.currentFragment != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from)
                        .add(R.id.frameLayout, to, to.getClass().getSimpleName())
                        .commitAllowingStateLoss();
            } else {
                transaction.hide(from)
                        .show(to)
                        .commitAllowingStateLoss();
            }
            // Updated right away although the commit runs later, so a second click before it runs
            // already sees the new fragment as current.
            this.currentFragment = to;
        }
    }

    /**
     * 切换底部Tab的选中状态，切换Tab时展示广告
     */
    public final void selectTab(int index) {
        // An ad appears only when moving from a real tab to a different one: going from tab 0 to
        // tab 3 shows it, while tapping the current tab or the first call from onCreate
        // (currentTab -1) does not.
        if (currentTab != -1 && currentTab != index){
            new AdDialog(this).showFullScreenAd();
        }
        currentTab = index;
        ll_bottom.setBackgroundColor(getResources().getColor(index==4? R.color.white : 2131099684));
        // This if/else sets the color that stays: fully transparent for the home tab, so the bar
        // lies over its content, and white for every other tab.
        if (index == 0){
            ll_bottom.setBackgroundColor(0x00000000);
        }else{
            ll_bottom.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Exactly one icon and label pair is selected, the one whose index matches; an index
        // outside 0–4 leaves all of them unselected.
        for (int i = 0; i < imageViews.size(); i++) {
            textViews.get(i).setSelected(i == index);
            imageViews.get(i).setSelected(i == index);
        }
    }

    /**
     * Returns true only when both checks pass. On Android 11 (API R) and later, all-files access
     * is required first and the system settings page is opened without it; otherwise runtime read
     * and write permission is requested under code 100, which onRequestPermissionsResult answers
     * with a toast on denial.
     */
    public final boolean checkStoragePermission(){
//access the file paths
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()){
            startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            return false;
        }
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

// 透明状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Together with the layout-fullscreen flags above, content is drawn under a see-through
        // status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT); //状态栏(statusBar)颜色

        //隐藏默认标题栏
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(R.layout.activity_main);

        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; everything below uses them.
        ButterKnife.bind(this);
        // Required for the @Subscribe handlers below to receive events; balanced by unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        //显示首页界面
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // currentFragment must be non-null before the first switchFragment call, because that call
        // hides it. A screen made anew gets its tabs' fragments back under their tags: they are
        // taken up again, not added twice, and home is shown.
        ringFragment = (RingFragment) fragmentManager.findFragmentByTag(RingFragment.class.getSimpleName());
        // After recreation these lookups return the fragments still held by the fragment manager;
        // on a fresh start they are all null.
        categoryFragment = (CategoryMiddleFragment) fragmentManager.findFragmentByTag(CategoryMiddleFragment.class.getSimpleName());
        mineFragment = (MyMusicPlayFragment) fragmentManager.findFragmentByTag(MyMusicPlayFragment.class.getSimpleName());
        // Fresh start: only the home fragment is added. Recreated screen: any recovered category
        // or mine fragment is hidden and home is shown.
        if (ringFragment == null) {
            currentFragment = ringFragment = new RingFragment();
            transaction.add(R.id.frameLayout, ringFragment, ringFragment.getClass().getSimpleName()).commit();
        } else {
            if (categoryFragment != null) {
                transaction.hide(categoryFragment);
            }
            if (mineFragment != null) {
                transaction.hide(mineFragment);
            }
            currentFragment = ringFragment;
            transaction.show(ringFragment).commit();
        }

        // currentTab is still -1 here, so no tab-change ad is shown for this first selection.
        selectTab(defaultTab);

        //用户登录
        ServerApi.getUserInfo(AppPrefs.getUserId(this), new UserInfoListener(this));

        // 可展示广告时先展示广告，结束后再弹出隐私协议
        if (AppPrefs.getAppConfig(this).canShowInnerAD()) {
            // Success and error both lead to the privacy dialog, so it appears after the ad
            // whether the ad plays or fails.
            AdDialog adDialog = new AdDialog(this);
            adDialog.callback = new ResultListener() {
                @Override
                public void success() {
                    showAgreementDialog();
                }

                @Override
                public void error() {
                    showAgreementDialog();
                }
            };
            adDialog.showFullScreenAd();
        }else{
            showAgreementDialog();
        }

        // Started rather than bound, so the player service is not tied to this activity's
        // bindings.
        Intent intent = new Intent(this,PlayerService.class);
        startService(intent);

        // post defers the layout task until the view is attached and laid out, after onCreate
        // returns.
        rl_controlContent.post(new MusicControlLayoutTask(this));

        //注册公用广播监听者
        if (this.playerReceiver == null) {
            this.playerReceiver = new PlayerReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("MUSIC_AUTO_PLAYING");
        filter.addAction("MUSIC_AUTO_PAUSE");
        filter.addAction("MUSIC_AUTO_PLAY_ERROR");
        filter.addAction("MUSIC_AUTO_PLAY_NEW");//播放下一曲
        filter.addAction("MUSIC_CONTROL_PLAY_NEW");//播放下一曲
        registerReceiver(this.playerReceiver, filter);
        // The player bar stays hidden until refreshMusicInfo shows it for the first new track.
        rl_musicControl.setVisibility(View.GONE);

        // The static prefsCallback is replaced on each onCreate, so it always points at the newest
        // instance of this activity.
        AppPrefs.prefsCallback = new TeenagerModeCallback(this);
    }

    /** Lets the teenager-mode switch reach this activity's home fragment. */
    public static class TeenagerModeCallback implements AppPrefs.PrefsCallback {
        public final MainActivity activity;

        public TeenagerModeCallback(MainActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onDestroy() {
        // Both registrations made in onCreate are removed here; the null check covers a receiver
        // that was never created.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (this.playerReceiver != null) {
            unregisterReceiver(this.playerReceiver);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_SetRing obj){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()){
            startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
        }else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
        }else{
            if (!checkWriteSettings()) {
                return;
            }
            // Type 8 also needs PermissionFragment.hasPermissions; without it only a log line is
            // written. Type 7 passes 2 as the last argument to showRewardVideo, all other types
            // pass 0.
            if (obj.type == 8 && !PermissionFragment.hasPermissions(this)) {
                Log.d("MainActivity::", "onEventMainThread: ");
            } else {
                new AdDialog(this).showRewardVideo(obj.id, obj.audioUrl, obj.type, obj.type == 7 ? 2 : 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateRingListDetails obj){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_Download obj){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_FunFromVip obj){
        if(obj != null) {
            new AdDialog(this).showRewardVideo(obj.id, obj.path, obj.operationType, obj.mediaType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_BackToFront obj){
        if (obj == null) {
            return;
        }
        // Any launcherType other than 3 shows an interstitial; 3 closes this activity instead.
        if (obj.launcherType != 3) {//非冷启动返回时展示插屏
            System.out.println("后台切换到前台展示插屏======");
            new AdDialog(this).showFullScreenAd();
        }else{//冷启动时返回处理逻辑
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateCollectStatus obj){
        if (ringFragment != null){
            ringFragment.updateCollect(obj);
        }

        if (this.currentMusic != null && obj != null && this.currentMusic.getId().equals(obj.id)){
            this.currentMusic.setLike(obj.isCollect);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On another tab, back goes to the home tab instead of closing. On the home tab two
        // presses within 2000 ms are needed to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //再点一次退出
            if (currentFragment != ringFragment){
                clickHome(null);
            }else{
                // Example: the first press at t=10000 with last 0 gives 10000 > 2000, so the toast
                // shows and last becomes 10000; a press at 11500 (1500 ms later) finishes, while
                // one at 12500 (2500 ms later) shows the toast again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis();
                    AppUtils.showToast(this, "再点一次退出应用");
                } else {
                    finish();
                }
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity here.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 10001: {
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                }else{
                    checkWriteSettings();
                }
                break;
            }
        }
    }

    /**
     * Without permission to change system settings, opens this app's own write-settings page via a
     * package: URI and returns false so the caller stops; the user has to retry after granting.
     */
    public final boolean checkWriteSettings(){
        if (!Settings.System.canWrite(MainActivity.this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return false;
        }
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The rotation starts only when moving from paused to playing, so repeated MUSIC_AUTO_PLAYING
     * broadcasts do not restart it. 36000 degrees over 300000 ms is 100 turns in five minutes, one
     * turn every 3 seconds, repeated without end.
     */
    public final void startPlayback(){
        if (rl_controlContent.getVisibility() == View.GONE){
            rl_controlContent.setVisibility(View.VISIBLE);
        }
        if (!isPlaying){
            coverAnimation = new RotateAnimation(0, 36000.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
            coverAnimation.setFillAfter(true); // 设置保持动画最后的状态
            coverAnimation.setDuration(300000); // 设置动画时间
            coverAnimation.setRepeatCount(Animation.INFINITE);  //设置重复次数
            img_cover.startAnimation(coverAnimation);
        }
        isPlaying = true;
        // The play button is unselected while playing and selected while paused.
        img_play.setSelected(!isPlaying);
    }

    /**
     * The animation is cancelled only when leaving the playing state; the flag and button state
     * are set either way.
     */
    public final void pausePlayback(){
        if (isPlaying) {
            if (null != coverAnimation) {
                coverAnimation.cancel();
            }
        }
        isPlaying = false;
        img_play.setSelected(!isPlaying);
    }

    //选取视频文件后上传
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 通过Intent获取视频文件的Uri
        if (requestCode == 1000) {
            // Reads only the first row of the picked item; getColumnIndexOrThrow throws
            // IllegalArgumentException when a column is absent.
            if (resultCode == RESULT_OK) {
                Uri videoUri = data.getData();
                String videoPath = null;
                long size = 0;
                int videoId = 0;
                String title = null;
                int duration  = 0;

                Cursor cursor = getContentResolver().query(videoUri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                        videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

                        String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));

                        System.out.println("选取文件videoId\t"+videoId);
                        System.out.println("选取文件title\t"+title);
                        System.out.println("选取文件videoPath\t"+videoPath);
                        System.out.println("选取文件size\t"+size);
                        System.out.println("选取文件duration\t"+duration);
                        System.out.println("选取文件imagePath\t"+imagePath);
                        System.out.println("选取文件imageId\t"+imageId);
                    }
                    cursor.close();
                    // 10*1024*1024 = 10485760 bytes, so a 12 MB file is refused with a toast. An
                    // empty cursor leaves size at 0 and passes.
                    if (size > 10*1024*1024){
                        AppUtils.showToast(this,"上传视频文件不能超过10M");
                        return;
                    }
                    int type = 0;//视频
                    // A duration of 0, whether read or left from an empty cursor, sends the file
                    // as type 1 instead of video type 0.
                    if (duration == 0){
                        type = 1;//文件
                    }
                    // Upload runs only with a non-empty path from the DATA column.
                    if (!TextUtils.isEmpty(videoPath)) {
                        ServerApi.uploadPicture(type, new File(videoPath), new UploadResultListener(this));
                    }
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
    /**
     * Inner class, so it calls the activity's playback methods and fields directly; as registered
     * in onCreate, onReceive runs on the main thread.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        public PlayerReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("MUSIC_AUTO_PLAYING".equals(action)){
                int progress = intent.getExtras().getInt("MUSIC_PARAMS_CURRENT_PROGRESS");
                int duration = intent.getExtras().getInt("MUSIC_PARAMS_CURRENT_DURATION");
                startPlayback();
                //高亮显示列表样式
                if (ringFragment != null && currentMusic != null && ringFragment.isAdded()){
                    ringFragment.highlightPlayingMusic(currentMusic.getAudioUrl());
                }
            }else if ("MUSIC_AUTO_PAUSE".equals(action)){
                pausePlayback();
                //高亮显示列表样式
                if (ringFragment != null && ringFragment.isAdded()){
                    ringFragment.highlightPlayingMusic(null);
                }
            }else if ("MUSIC_AUTO_PLAY_ERROR".equals(action)){
                // Error broadcasts with an empty message are dropped silently.
                String errorMessage = (String) intent.getExtras().get("MUSIC_PARAMS_ERROR_MESSAGE");
                if (!TextUtils.isEmpty(errorMessage)){
                    AppUtils.showToast(context, errorMessage);
                }
            }else if ("MUSIC_AUTO_PLAY_NEW".equals(action)){
                // Both new-track actions are handled the same way: the track from the extra
                // replaces currentMusic and the player bar is refreshed.
                currentMusic = (MusicBean) intent.getExtras().get("MUSIC_PARAMS_CURRENT_DATA");
                refreshMusicInfo(MainActivity.this);
            }else if ("MUSIC_CONTROL_PLAY_NEW".equals(action)){
                currentMusic = (MusicBean) intent.getExtras().get("MUSIC_PARAMS_CURRENT_DATA");
                refreshMusicInfo(MainActivity.this);
            }
        }
    }

    //弹出隐私协议
    public void showAgreementDialog(){
        // Shows the dialog only until agreement is recorded. onAgree writes agree=true with
        // commit, which finishes the write before the ad call. Agree and refuse alike show a
        // full-screen ad when the app config allows inner ads.
        if (!AppPrefs.isAgreed(this)){
            final PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.appName = getResources().getString(R.string.app_name);
            privacyDialog.theme = PrivacyDialog.ThemeStyle.WhiteBgAndBlueBt;
            privacyDialog.applyTheme();
            privacyDialog.privacyPolicyUrl = AppUtils.getPrivacyPolicyUrl(MyApplication.getInstance());
            privacyDialog.userAgreementUrl = AppUtils.getUserAgreementUrl(MyApplication.getInstance());
            privacyDialog.callback = new PrivacyDialog.PrivacyCallback() {
                @Override
                public void onAgree() {
                    SharedPreferences sp = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("agree", true);
                    editor.commit();
                    if (AppPrefs.getAppConfig(MainActivity.this).canShowInnerAD()) {
                        new AdDialog(MainActivity.this).showFullScreenAd();
                    }
                }

                @Override
                public void onRefuse() {
                    if (AppPrefs.getAppConfig(MainActivity.this).canShowInnerAD()) {
                        new AdDialog(MainActivity.this).showFullScreenAd();
                    }
                }
            };
            privacyDialog.show();
        }
    }


}
