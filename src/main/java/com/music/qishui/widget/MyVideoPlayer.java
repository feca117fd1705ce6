/*
 * A JzvdStd player with its own play, pause and control layouts, a blurred cover image, looping
 * playback and proxied network URLs. init finds the custom views and wires two click handlers that
 * pause, resume or start depending on state, each ending in updatePlayIcon. setUp sends http URLs
 * through the application proxy. In full-screen mode, startVideo hands playback to a new instance
 * placed on the activity's decor view and then resets itself. onCompletion restarts from position
 * 0 instead of finishing.
 */
package com.music.qishui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.music.qishui.MyApplication;
import com.music.qishui.R;

import app.data.BlurTransformation;

public class MyVideoPlayer extends JzvdStd {

    /**
     * The four views below are found in init and used by the click handlers and updatePlayIcon.
     */
    public RelativeLayout startLayout;
    public ImageView playIcon;
    public LinearLayout controlLayout;
    public ImageView pauseIcon;


    /**
     * The constructor's context, used to reach the application proxy and, through scanForActivity,
     * the activity window.
     */
    public Context appContext;

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        // Called through the Jzvd class, so it is a library-wide setting and not one for this
        // player alone.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        startLayout = findViewById(R.id.start_layout);
        controlLayout = findViewById(R.id.bottom_layout);
        playIcon = findViewById(R.id.play_icon);
        pauseIcon = findViewById(R.id.pause_icon);
        // Sets the icon once so it matches the starting state before any click.
        updatePlayIcon();
        startLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    // Pausing shows pauseIcon, while resuming or starting hides it.
                    Jzvd.goOnPlayOnPause();
                    pauseIcon.setVisibility(VISIBLE);
                } else {
                    // A paused player resumes; any other non-playing state starts through
                    // startVideo().
                    if (state == STATE_PAUSE) {
                        Jzvd.goOnPlayOnResume();
                        pauseIcon.setVisibility(INVISIBLE);
                    } else {
                        startVideo();
                        pauseIcon.setVisibility(INVISIBLE);
                    }
                }
                updatePlayIcon();
            }
        });

        // Same state switch as the start layout, but it leaves pauseIcon as it is.
        controlLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    Jzvd.goOnPlayOnPause();
                } else {
                    if (state == STATE_PAUSE) {
                        Jzvd.goOnPlayOnResume();
                    } else {
                        startVideo();
                    }
                }
                updatePlayIcon();
            }
        });
    }

    /**
     * Preparing, playing and idle count as playing, and the play and pause icons are chosen from
     * this.
     */
    public boolean isPlaying() {
        // Any other state, pause included, reads as not playing.
        return state == STATE_PREPARING ||
                state == STATE_PLAYING ||
                state == STATE_IDLE;
    }


    @Override
    public void setAllControlsVisiblity(int topContainer, int bottomContainer, int startButton, int loadingProgress, int posterImage, int bottomProgress, int retryLayout) {
        // Whatever visibilities the library passes, both progress bars end up hidden.
        super.setAllControlsVisiblity(topContainer, bottomContainer, startButton, loadingProgress, posterImage, bottomProgress, retryLayout);
        bottomProgressBar.setVisibility(GONE);
        loadingProgressBar.setVisibility(GONE);
    }

    @Override
    public void onCompletion() {
        // The superclass completion handling is not run: the poster is hidden and, when a media
        // interface exists, playback seeks to 0 and starts again, so it loops.
        posterImageView.setVisibility(GONE);
        if (mediaInterface != null) {
            mediaInterface.seekTo(0L);
            mediaInterface.start();
        }
    }

    /**
     * Loads the URL as a bitmap into the poster view, centre-cropped and blurred through
     * BlurTransformation. The memory cache is skipped and the disk cache keeps all versions.
     */
    public void setCoverImageUrl(String url) {
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Context context = getContext();
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new BlurTransformation(context, 5, 6)))
                .into(posterImageView);
    }

    @Override
    public void setUp(String url, String title, int screen) {
        // super.setUp is called once with the raw URL and then again with the final one. http and
        // https URLs are sent through the application proxy.
        super.setUp(url, title, screen);
        // url must not be null, since startsWith is called on it; the check also matches https.
        if (url.startsWith("http")) {
            super.setUp(MyApplication.getProxy(appContext).getProxyUrl(url, true), title, screen);
        } else {
            super.setUp(url, title, screen);
        }
    }

    @Override
    public void startVideo() {
        // When screen is 1, a new player is added full screen to the activity's decor view and
        // started there; that player, already on the decor view, starts in place.
        if (screen == SCREEN_FULLSCREEN && getParent() != JZUtils.scanForActivity(appContext).getWindow().getDecorView()) {
            // The current data source is kept so the new full-screen player is set up with the
            // same source.
            Context context = appContext;
            JZDataSource dataSource = this.jzDataSource;
            //隐藏状态栏,全屏显示
            if (Jzvd.TOOL_BAR_EXIST) {
                // The full-screen window flag is set only when the library reports a tool bar.
                JZUtils.getWindow(context).setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            // Orientation and system UI are changed before the new player is added.
            JZUtils.setRequestedOrientation(context, Jzvd.FULLSCREEN_ORIENTATION);

            JZUtils.hideSystemUI(context);

            ViewGroup vp = (ViewGroup) JZUtils.scanForActivity(context).getWindow().getDecorView();
            try {
                // Built through the (Context, AttributeSet) constructor, without attributes.
                Jzvd jzvd = MyVideoPlayer.class.getConstructor(Context.class, AttributeSet.class).newInstance(context, null);
                // Match-parent on the decor view makes the new player cover the whole window.
                vp.addView(jzvd, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Because its parent is now the decor view, the new player's startVideo takes the
                // else branch and calls super.startVideo.
                jzvd.setUp(dataSource, SCREEN_FULLSCREEN, JZMediaSystem.class);
                jzvd.startVideo();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even if building the new player failed, leaving this player reset with its
            // control layout shown.
            reset();
            controlLayout.setVisibility(VISIBLE);


        } else {
            // A normal start hides the custom control layout.
            super.startVideo();
            controlLayout.setVisibility(GONE);
        }
        // Runs after both branches, so the icon reflects the state each one leaves.
        updatePlayIcon();
    }

    /**
     * Both click handlers and startVideo end here, so the icon follows each state change they
     * make.
     */
    public final void updatePlayIcon() {
        if (isPlaying()) {
            playIcon.setBackgroundResource(R.mipmap.jz_click_play_normal_video_square);
        } else {
            playIcon.setBackgroundResource(R.mipmap.jz_click_pause_normal_video_square);
        }
    }


}
