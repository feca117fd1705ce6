package com.music.qishui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.music.qishui.MyApplication;
import com.music.qishui.R;

import f.a.t;
import f.a.v;

import g.e.a.b_2;
import g.e.a.m.q.k_2;
import g.e.a.q.g_2;

import app.data.BlurTransformation;

/**
 * JzvdStd player with its own play and pause controls and a blurred cover image.
 */
public class MyVideoPlayer extends JzvdStd {

    public RelativeLayout startLayout;
    public ImageView playIcon;
    public LinearLayout controlLayout;
    public ImageView pauseIcon;


    public Context appContext;

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        // Applies to every Jzvd player, since it is a static setter.
        Jzvd.setVideoImageDisplayType(1);
    }

    @Override
    public void k(Context context) {
        super.k(context);
        startLayout = findViewById(R.id.start_layout);
        controlLayout = findViewById(R.id.bottom_layout);
        playIcon = findViewById(R.id.play_icon);
        pauseIcon = findViewById(R.id.pause_icon);
        updatePlayIcon();
        startLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    Jzvd.i();
                    pauseIcon.setVisibility(VISIBLE);
                } else {
                    // State 5 resumes the current playback; any other non-playing state starts
                    // through G().
                    if (a_4 == 5) {
                        Jzvd.j();
                        pauseIcon.setVisibility(INVISIBLE);
                    } else {
                        G();
                        pauseIcon.setVisibility(INVISIBLE);
                    }
                }
                updatePlayIcon();
            }
        });

        controlLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    Jzvd.i();
                } else {
                    if (a_4 == 5) {
                        Jzvd.j();
                    } else {
                        G();
                    }
                }
                updatePlayIcon();
            }
        });
    }

    /**
     * States 1, 4 and -1 count as playing, and the play and pause icons are chosen from this.
     */
    public boolean isPlaying() {
        return a_4 == 1 ||
                a_4 == 4 ||
                a_4 == -1;
    }


    @Override
    public void S(int topContainer, int bottomContainer, int startButton, int loadingProgress, int posterImage, int bottomProgress, int retryLayout) {
        super.S(topContainer, bottomContainer, startButton, loadingProgress, posterImage, bottomProgress, retryLayout);
        // Hides two of the base player's views once its layout is set up.
        T.setVisibility(GONE);
        U.setVisibility(GONE);
    }

    @Override
    public void l() {
        // On completion the cover is hidden and playback restarts from 0, so the video loops.
        W.setVisibility(GONE);
        if (e != null) {
            e.seekTo(0L);
            e.start();
        }
    }

    public void setCoverImageUrl(String url) {
        W.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Context context = getContext();
        ImageView coverView = W;
        // Loads the cover with BlurTransformation(context, 5, 6) applied.
        b_2.d(context)
                .j()
                .C(url)
                .a(((g_2) new g_2().b().q(true).e(k_2.a_4)).r(new BlurTransformation(context, 5, 6), true))
                .B(coverView);
    }

    @Override
    public void A(String url, String title, int screen) {
        // super.A is called once with the raw URL and then again with the final one. http and
        // https URLs are sent through the application proxy.
        super.A(url, title, screen);
        if (url.startsWith("http")) {
            super.A(MyApplication.getProxy(appContext).c(url, true), title, screen);
        } else {
            super.A(url, title, screen);
        }
    }

    @Override
    public void G() {
        // When b is 1, a new player is added full screen to the activity's decor view and started
        // there.
        int superActivity = b;
        if (superActivity == 1) {
            Context context = appContext;
            t c = this.c;
            //隐藏状态栏,全屏显示
            if (Jzvd.L) {
                v.b(context).setFlags(1024, 1024);
            }

            v.f(context, Jzvd.M);

            v.c(context);

            ViewGroup vp = (ViewGroup) v.e(context).getWindow().getDecorView();
            try {
                // Looks up a one-argument (Context) constructor, which this class does not
                // declare. The resulting exception is caught and printed, so the full-screen
                // player is not added.
                Jzvd jzvd = (Jzvd) MyVideoPlayer.class.getConstructor(Context.class).newInstance(context);
                vp.addView(jzvd, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                jzvd.z(c, 1, JZMediaSystem.class);
                jzvd.G();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            s();
            controlLayout.setVisibility(VISIBLE);


        } else {
            super.G();
            controlLayout.setVisibility(GONE);
        }
        updatePlayIcon();
    }

    /**
     * The playing state shows the resource named play, and the paused state shows the one named
     * pause.
     */
    public final void updatePlayIcon() {
        if (isPlaying()) {
            playIcon.setBackgroundResource(R.mipmap.jz_click_play_normal_video_square);
        } else {
            playIcon.setBackgroundResource(R.mipmap.jz_click_pause_normal_video_square);
        }
    }


}
