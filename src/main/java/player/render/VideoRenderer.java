/*
 * Contract for a video render surface that exposes its view, takes a GL renderer, shader filter,
 * MVP matrix and render mode, and returns a bitmap.
 */
package player.render;

import android.graphics.Bitmap;
import android.view.View;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

import player.glrender.GLRenderer;

public interface VideoRenderer {
  View getRenderView();

  void setGLRenderer(GLRenderer glRenderer);

  void setGLEffectFilter(GSYVideoGLView.ShaderInterface effectFilter);

  void setGLMVPMatrix(float[] MVPMatrix);

  void setRenderMode(int mode);

  Bitmap getBitmap();
}
