package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for GSYVideoPlayer's base video view (not served here): where playback starts, and the
 * position it starts from.
 */
public abstract class GSYVideoView extends FrameLayout {
    protected long mSeekOnStart = -1;

    public GSYVideoView(Context context) {
        super(context);
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public abstract void startPlayLogic();
}
