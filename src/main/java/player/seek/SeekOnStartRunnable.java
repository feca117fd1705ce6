package player.seek;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Posted runnable that sets the start seek position on the view and then starts playing, in that
 * order.
 */
public class SeekOnStartRunnable implements Runnable {

  public final GSYVideoView view;
  public final long seekPosition;

  public SeekOnStartRunnable(GSYVideoView view, long seekPosition) {
    this.view = view;
    this.seekPosition = seekPosition;
  }

  @Override
  public void run() {
    view.setSeekOnStart(seekPosition);
    view.startPlayLogic();
  }
}
