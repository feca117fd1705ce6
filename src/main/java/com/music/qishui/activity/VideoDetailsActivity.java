/*
 * Full-screen vertical video pager. The intent supplies a list of MediaDetailsInfo and a start
 * index; a RecyclerView with a PagerSnapHelper shows one video per page, and each page's player is
 * set up with the item's video URL and poster. Only the item at currentPosition starts playing
 * when bound. Tab clicks, scrolling and item taps go to listener classes given the activity,
 * adapter or item. requestStoragePermission gates a reward-video dialog on file access and, for
 * types 0 and 2, on the overlay permission.
 */
package com.music.qishui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.music.qishui.R;
import com.music.qishui.adapter.video.BaseRecAdapter;
import com.music.qishui.adapter.video.BaseRecViewHolder;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.widget.MyVideoPlayer;
import com.umeng.analytics.MobclickAgent;

import com.bumptech.glide.Glide;
import app.ui.listeners.VideoDetailsFirstTabClick;
import app.ui.listeners.VideoDetailsSecondTabClick;
import app.ui.listeners.VideoDetailsScrollListener;
import app.ui.listeners.VideoDetailsBackListener;
import app.ui.listeners.VideoDetailsTypeClickListener;
import app.ads.AdDialog;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情
 */
public class VideoDetailsActivity extends AppCompatActivity {

    /**
     * Request code for the storage request, and the code that onRequestPermissionsResult matches;
     * the same code is reused there for the overlay request.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Index into videoList of the page treated as current; bindItem uses it to pick the page that
     * autostarts, and requestStoragePermission uses it to pick the video passed to the dialog.
     */
    public int currentPosition;
    @BindView(R.id.rvPage2)
    public RecyclerView rvPage2;
    /**
     * Replaced by the "videos" extra; stays an empty list only when the intent has no extras.
     */
    public List<com.music.qishui.bean.MediaDetailsInfo> videoList;
    public PagerSnapHelper snapHelper;
    public LinearLayoutManager layoutManager;
    public VideoAdapter adapter;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked. If the permissions array is empty, as when the
            // request is cancelled, the else branch runs.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
// 用户拒绝了权限请求
                Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
// 跳转到应用设置页面，让用户手动授予权限
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // After a grant this only asks for the overlay when it is missing; it does not
                // start the reward video.
                boolean hasFloatPermission = AppUtils.hasOverlayPermission(getApplicationContext());
                if (!hasFloatPermission) {
                    Toast.makeText(this, "请打开悬浮窗权限", Toast.LENGTH_LONG).show();
                    AppUtils.requestOverlayPermission(this, PERMISSION_REQUEST_CODE);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current Jzvd player when the activity leaves the foreground.
        Jzvd.goOnPlayOnPause();
        // Pairs with the analytics onResume call below so each visible stretch is counted as one
        // session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Only the first unmet check acts. On Android 11 and later without all-files access, it opens
     * that settings screen. Otherwise, missing read or write storage permission triggers a runtime
     * request. Otherwise, a missing overlay for type 0 or 2 opens the overlay request. The dialog
     * starts only when all checks pass. Example: type 1 with storage granted but no overlay goes
     * straight to the dialog.
     */
    public final void requestStoragePermission(int type) {
        boolean hasFloatPermission = AppUtils.hasOverlayPermission(getApplicationContext());
        //判断 Android 11
        System.out.println("SDK==========:" + Build.VERSION.SDK_INT);
        // isExternalStorageManager exists only from API 30, so the SDK test must come first;
        // short-circuiting keeps the call from running on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            System.out.println("SDK==========:" + "!Environment.isExternalStorageManager()" + !Environment.isExternalStorageManager());
            startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
        } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 请求存储权限
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // The result comes back through onRequestPermissionsResult with
            // PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            if (!hasFloatPermission && (type == 0 || type == 2)) {
                Toast.makeText(this, "请打开悬浮窗权限", Toast.LENGTH_LONG).show();
                // Uses request code 1001 here, not PERMISSION_REQUEST_CODE.
                AppUtils.requestOverlayPermission(this, 1001);
            } else {
                // 1 sets the live wallpaper (2, video); 0 and 2 open the floating video (4, 1),
                // which needs the overlay.
                MediaDetailsInfo info = videoList.get(currentPosition);
                new AdDialog(this).showRewardVideo(info.getId(), info.getMovUrl(), type == 1 ? 2 : 4, type == 1 ? 0 : 1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏透明
        getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        // Together with the layout flags above, this lets the video draw under a see-through
        // status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }

        setContentView(R.layout.activity_video_d);
        // Must follow setContentView, because the binding looks up rvPage2 in the inflated layout.
        ButterKnife.bind(this);

        videoList = new ArrayList<>();
        if (getIntent().getExtras() != null) {
            // An unchecked cast; a missing "position" key makes get return null, and the int cast
            // then throws NullPointerException.
            videoList = (List<com.music.qishui.bean.MediaDetailsInfo>) getIntent().getExtras().get("videos");
            currentPosition = (int) getIntent().getExtras().get("position");
        }

        snapHelper = new PagerSnapHelper(); //创建对象
        // Snapping makes each fling stop on exactly one page.
        snapHelper.attachToRecyclerView(rvPage2);

        adapter = new VideoAdapter(videoList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPage2.setLayoutManager(layoutManager);
        rvPage2.setAdapter(adapter);

        findViewById(R.id.videoFirstTab).setOnClickListener(new VideoDetailsFirstTabClick(this));
        findViewById(R.id.videoSecondTab).setOnClickListener(new VideoDetailsSecondTabClick(this));
        rvPage2.addOnScrollListener(new VideoDetailsScrollListener(this));
        // Jumps without animation to the start item; together with the position check in bindItem,
        // this makes that page the one that autostarts.
        rvPage2.scrollToPosition(currentPosition);
    }

    public class VideoAdapter extends BaseRecAdapter<MediaDetailsInfo, VideoViewHolder> {
        public final VideoDetailsActivity activity = VideoDetailsActivity.this;

        public VideoAdapter(List<MediaDetailsInfo> data) {
            super(data);
        }

        @Override
        public VideoViewHolder newHolder() {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, null));
        }

        @Override
        public void bindItem(VideoViewHolder holder, MediaDetailsInfo info, int position) {
            // Forces every page to full height so one video fills the pager.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

            // setUp runs on every bind because holders are reused for other items.
            holder.player.setUp(info.getMovUrl(), info.getTitle(), Jzvd.SCREEN_NORMAL);
            if (position == currentPosition)
                holder.player.startVideo();

            // Loads the poster into the player's own poster view, so a page that is not playing
            // still shows an image.
            Glide.with(context).load(info.getVisitUrl()).into(holder.player.posterImageView);

            // The back listener is given the adapter, and the info listener is given the item for
            // this page.
            holder.itemLayout.setOnClickListener(new VideoDetailsBackListener(this));
            holder.infoLayout.setOnClickListener(new VideoDetailsTypeClickListener(this, info));
        }
    }

    /**
     * Looks up its views once per inflation so bindItem does no lookups.
     */
    public class VideoViewHolder extends BaseRecViewHolder {
        public MyVideoPlayer player;
        public RelativeLayout itemLayout;
        public LinearLayout infoLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.videoplayer);
            TextView tvTitle = itemView.findViewById(R.id.title);
            itemLayout = itemView.findViewById(R.id.rl_item);
            infoLayout = itemView.findViewById(R.id.ll_info);
            LinearLayout btnSetWallpaper = itemView.findViewById(R.id.setWallpaper);
            LinearLayout btnSetTransparentWallpaper = itemView.findViewById(R.id.setTransparentWallpaper);
        }
    }
}
