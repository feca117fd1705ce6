package com.shuyu.gsyvideoplayer.render.view;

/** Stand-in for GSYVideoPlayer's GL render view (not served here): only its shader filter type. */
public class GSYVideoGLView {

    /** A GL effect filter; nothing here calls one. */
    public interface ShaderInterface {
    }
}
