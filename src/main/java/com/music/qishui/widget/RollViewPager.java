/*
 * A ViewPager that decides on each move event whether its parent may intercept the touch. Vertical
 * drags, and swipes past the first or last page, go to the parent, while swipes between inner
 * pages stay here. It records the down point, compares each move against it, and always passes the
 * event on to ViewPager.
 */
package com.music.qishui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class RollViewPager extends ViewPager {
    public RollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Down point of the current gesture, in view pixels.
     */
    public int downX = 0;
    public int downY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // More vertical than horizontal movement releases the gesture to the parent; a tie
                // counts as horizontal.
                if (Math.abs(moveX - downX) < Math.abs(moveY - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);// 父控件可以拦截事件
                } else {//水平
                    // A leftward drag heads for the next page; on the last page there is none, so
                    // the parent may take it.
                    if ((moveX - downX) < 0) {
                        // An adapter must be set before any horizontal move, because getAdapter()
                        // is called here.
                        if (getCurrentItem() == getAdapter().getCount() - 1) {
                            getParent().requestDisallowInterceptTouchEvent(false);// 父控件可以拦截事件
                        } else if (getCurrentItem() < getAdapter().getCount() - 1) {
                            getParent().requestDisallowInterceptTouchEvent(true);// 父控件不能拦截事件

                        }
                    } else {
                        if (getCurrentItem() == 0) {// 第一个的时候
                            getParent().requestDisallowInterceptTouchEvent(false);// 父控件可以拦截事件
                        } else if (getCurrentItem() > 0) {
                            getParent().requestDisallowInterceptTouchEvent(true);// 父控件不能拦截事件
                        }
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
