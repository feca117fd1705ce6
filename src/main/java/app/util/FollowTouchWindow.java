/*
 * Makes a 100dp square overlay, anchored at the top start corner, that the user can drag around
 * the screen. Its touch listener keeps the last raw touch point. On each move it adds the change
 * since that point to the window's x and y, then pushes the new params to the window manager.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.music.qishui.R;

import common.util.ScreenUtils;

public class FollowTouchWindow extends BaseOverlay {


    public FollowTouchWindow(Context c)   {
        super(c);
        windowType = 3;
        gravity = Gravity.START | Gravity.TOP;
        width = ScreenUtils.dpToPx(context, 100.0f);
        height = ScreenUtils.dpToPx(context, 100.0f);
        setContentView(R.layout.window_follow_touch);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen coordinates of the previous event, reset on each press so a new drag
            // starts with no offset.
            public float lastTouchY;
            public float lastTouchX;


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float currentX = event.getRawX();
                float currentY = event.getRawY();
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = currentX - lastTouchX;
                        float dy = currentY - lastTouchY;
                        Log.e("TAG", dx+" "+dy);
                        // For example, a press at (200, 300) followed by a move to (215, 290)
                        // shifts the window by +15 and -10. The compound assignment truncates each
                        // sum to int.
                        FollowTouchWindow.this.layoutParams.x += dx;
                        FollowTouchWindow.this.layoutParams.y += dy;
                        FollowTouchWindow.this.windowManager.updateViewLayout(FollowTouchWindow.this.contentView, FollowTouchWindow.this.layoutParams);
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }


    @Override
    public void showError(Exception e) {

    }




}
