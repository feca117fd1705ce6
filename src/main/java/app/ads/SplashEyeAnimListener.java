/*
 * Moves a splash ad view into a small corner container when its animation finishes. At start it
 * passes the configured duration to the callback. At end it detaches the view, resets its
 * transform, wraps it in a container of eyeWidth by eyeHeight placed at the target point in the
 * parent, and hands that container to the ad's click-eye display.
 */
package app.ads;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.listeners.SplashAdHolder;

import common.util.ScreenUtils;

public class SplashEyeAnimListener implements Animator.AnimatorListener {
    public final float startX;
    public final int[] offsets;
    public final View view;
    public final ViewGroup parent;
    public final FrameLayout container;
    public final SplashAdCache.SplashCallback callback;
    public final SplashAdCache cache;
    public final float startY;

    public SplashEyeAnimListener(SplashAdCache splashAdCache, SplashAdCache.SplashCallback callback, View view, ViewGroup parent, float startX, int[] offsets, float startY, FrameLayout container) {
        this.cache = splashAdCache;
        this.callback = callback;
        this.view = view;
        this.parent = parent;
        this.startX = startX;
        this.offsets = offsets;
        this.startY = startY;
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if(callback != null) {
            callback.start(cache.durationMs);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The view is detached first because a view that still has a parent cannot be added to the
        // container.
        ScreenUtils.removeFromParent(view);
        // Scale and position are reset so the view fills the container at full size. Placement now
        // comes from the container's translation.
        view.setScaleX(1);
        view.setScaleY(1);
        view.setX(0);
        view.setY(0);

        //定位到广告标记的左上角
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Converts the screen-space start point into the parent's coordinates and adds the offset:
        // startX 900, parent at screen x 0 and offsets[0] of -20 give endX 880.
        float endX = startX - location[0] + offsets[0];
        float endY = startY - location[1] + offsets[1];
        //平滑变化容器
        container.addView(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cache.eyeWidth,cache.eyeHeight);
        parent.addView(container,params);
        container.setTranslationX(endX);
        container.setTranslationY(endY);

        if(callback != null){
            // The callback must be a SplashAdHolder or this cast throws. Its ad and its listener's
            // container finish the hand-off, and the cached ad is then cleared from the singleton.
            SplashAdHolder splashAdHolder = (SplashAdHolder) callback;
            splashAdHolder.ad.showSplashClickEyeView(splashAdHolder.listener.container);

            SplashAdCache.getInstance().splashAd = null;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
