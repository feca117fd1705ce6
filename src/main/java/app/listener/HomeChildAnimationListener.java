/*
 * Flips HomeChildFragment.animateLeft each time an attached animation ends, so the flag alternates
 * true, false, true across successive runs. Start and repeat events are ignored.
 */
package app.listener;

import android.view.animation.Animation;

import com.music.qishui.fragment.HomeChildFragment;

public class HomeChildAnimationListener implements Animation.AnimationListener {
        public final HomeChildFragment fragment;
        public HomeChildAnimationListener(HomeChildFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onAnimationStart(Animation animation) {

        }
        @Override
        public void onAnimationEnd(Animation animation) {
            // Same effect as animateLeft = !animateLeft; a repeating animation flips it only at
            // its end, not on each repeat.
            if (fragment.animateLeft) {
                fragment.animateLeft = false;
            } else {
                fragment.animateLeft = true;
            }

        }
        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
