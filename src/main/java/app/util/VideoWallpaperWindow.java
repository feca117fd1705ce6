/*
 * Builds an overlay of window type 1 holding a VideoView with a media controller. Its close button
 * shows a short toast and dismisses the window.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.music.qishui.R;

public class VideoWallpaperWindow extends BaseOverlay {

    public VideoView videoView;

    public VideoWallpaperWindow(Context c) {
        super(c);
    }

    @Override
    public void initView() {
        super.initView();

        windowType = 1;
        setContentView(R.layout.window_wallpaper_video);

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "remove", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });


        videoView = (VideoView)this.findViewById(R.id.video_view);
        // The controller is built from the window's context and gives the VideoView its playback
        // controls.
        videoView.setMediaController(new MediaController(context));

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.resume();
            }
        });


        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
    }

    @Override
    public void showError(Exception e)
    {
        
    }
}
