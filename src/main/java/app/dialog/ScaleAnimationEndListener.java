/*
 * Starts the stored scale animation on the VIP dialog's buy view whenever the animation it listens
 * to ends; start and repeat events are ignored.
 */
package app.dialog;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ScaleAnimationEndListener implements Animation.AnimationListener {

    public final VipInfoDialog dialog;
    public final ScaleAnimation animation;

    public ScaleAnimationEndListener(VipInfoDialog dialog, ScaleAnimation animation) {
        this.dialog = dialog;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Uses the animation passed to the constructor, not the one that just ended.
        this.dialog.buyView.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
