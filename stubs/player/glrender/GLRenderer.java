package player.glrender;

import android.opengl.GLSurfaceView;

/** Stand-in for GSYVideoPlayer's base GL renderer (not served here); nothing here draws with one. */
public abstract class GLRenderer implements GLSurfaceView.Renderer {
}
