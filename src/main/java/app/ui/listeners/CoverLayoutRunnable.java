/*
 * Makes the player's cover image square by copying its layout height into its width; for example,
 * a height of 300 px gives a width of 300 px.
 */
package app.ui.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.music.qishui.activity.PlayMusicActivity;

public class CoverLayoutRunnable implements Runnable{
    public final PlayMusicActivity activity;

    public CoverLayoutRunnable(PlayMusicActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) activity.img_cover.getLayoutParams();
        lp.width = lp.height;
        activity.img_cover.setLayoutParams(lp);
    }
}
