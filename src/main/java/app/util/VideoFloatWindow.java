/*
 * Shows a half-transparent floating overlay that either loops a muted video from a file path on a
 * TextureView or shows a still of that path loaded with Glide. For video, the texture callback
 * wraps the new SurfaceTexture in a Surface and starts a PlayerThread. That thread builds and
 * prepares a MediaPlayer away from the main thread and starts it once it is prepared. When the
 * texture is destroyed, the player is stopped and released. initView supplies the views that the
 * constructor reads.
 */
package app.util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.music.qishui.R;

import java.io.File;

public class VideoFloatWindow extends BaseOverlay implements TextureView.SurfaceTextureListener {

    public VideoFloatWindow(Context c, String videoPath, int mediaType)  {
        super(c);
        // Field initializers such as videoPath = null run after super(c) returns, so the path is
        // assigned here, after them.
        this.videoPath = videoPath;

        if(coverImage != null && textureView != null){
            // A mediaType of 0 plays the video on the texture, and any other value shows a still
            // loaded from the path with Glide.
            if(mediaType==0){
                coverImage.setVisibility(View.GONE);
                textureView.setSurfaceTextureListener(this);

            }else{
                coverImage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(this.videoPath)
                        .into(coverImage);
            }
        }
    }

    public View maskView;
    @Override
    public void initView() {

        super.initView();
        windowType = 2;
        // The view returned by setContentView is kept as maskView and drawn at half opacity.
        maskView = setContentView(R.layout.window_overlay_video);
        maskView.setAlpha(0.5f);
        textureView = (TextureView) this.findViewById(R.id.video_view);
        coverImage = (ImageView) findViewById(R.id.cover_img);
    }


    /**
     * These fields have no initializer, so values assigned during super(c) are not reset when this
     * class's initializers run.
     */
    public TextureView textureView;
    public MediaPlayer mediaPlayer;
    public Surface surface;

    public ImageView coverImage;

    public String videoPath = null;




    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The Surface is stored before the thread starts, because the thread reads this field when
        // it attaches the player.
        this.surface = new Surface(surface);
        new PlayerThread().start();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        System.out.println("onSurfaceTextureDestroyed onSurfaceTextureDestroyed");
        // The player thread may not have made the player yet, or may have failed before it
        // played; the player is stopped only while it plays, and released in any state. Returning
        // true lets the SurfaceTexture be released after this callback.
        this.surface = null;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        return true;
    }


    @Override
    public void showError(Exception e) {

    }










    public class PlayerThread extends Thread {
        @Override
        public void run() {

            try {
                File file = new File(videoPath);

                // Stored in the field before preparation, so onSurfaceTextureDestroyed can release
                // it even if a later step throws.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(file.getAbsolutePath());
                mediaPlayer.setSurface(surface);
                mediaPlayer.setLooping(true);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setVolume(0f,0f);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    }
                });
                // prepare blocks this thread until the player is ready; a failure in any step is
                // only printed.
                mediaPlayer.prepare();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

}
