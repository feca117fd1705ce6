/*
 * Chains animations on the VIP dialog's buy view: each time the watched animation ends, the stored
 * ScaleAnimation starts on that view.
 */
package app.dialog;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ScaleAnimationRestartListener implements Animation.AnimationListener {

    public final VipInfoDialog dialog;
    public final ScaleAnimation animation;

    public ScaleAnimationRestartListener(VipInfoDialog dialog, ScaleAnimation animation) {
        this.dialog = dialog;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The end event's own animation argument is ignored; the stored one is what runs next.
        this.dialog.buyView.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
