/*
 * Builds an overlay window pinned to the end edge and vertically centred, whose content widens
 * once it is shown. The constructor inflates the layout and posts a task. That task sets the root
 * container to 120dp wide. Ten milliseconds later it starts a one-second animator that widens the
 * tint view from 36dp to 120dp by rewriting its layout params on every frame. Errors are reported
 * as a short toast.
 */
package app.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.music.qishui.R;

import common.util.ScreenUtils;

public class AnimationWindow extends BaseOverlay {
    /**
     * Inner view from R.id.tint whose width the animator drives.
     */
    public final LinearLayout animatedView;

    public AnimationWindow(Context c)  {
        super(c);
        windowType = 3;
        gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        setContentView(R.layout.window_animation);
        RelativeLayout container = (RelativeLayout) findViewById(R.id.root);
        this.animatedView = (LinearLayout) findViewById(R.id.tint);

        // Posted rather than run inline, so the container's layout params are read and changed
        // after the constructor returns, from the view's message queue.
        container.post(new Runnable() {
            @Override
            public void run() {

                ViewGroup.LayoutParams lp = container.getLayoutParams();
                lp.width = ScreenUtils.dpToPx(context, 120.0f);
                container.setLayoutParams(lp);
                animatedView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final ViewGroup.LayoutParams lp = animatedView.getLayoutParams();
                        final ValueAnimator animator = ValueAnimator.ofInt(ScreenUtils.dpToPx(context, 36.0f), ScreenUtils.dpToPx(context, 120.0f));
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int value = (int) animation.getAnimatedValue();
                                // The same params object is changed and set again on each frame,
                                // so every setLayoutParams call requests a new layout at the new
                                // width.
                                lp.width = value;
                                animatedView.setLayoutParams(lp);
                            }
                        });
                        animator.setDuration(1000);
                        animator.start();
                    }
                }, 10L);
            }
        });

    }

    @Override
    public void showError(Exception e) {
        Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
