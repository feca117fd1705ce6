/*
 * Sizes the floating music control bar so it sits near the bottom of the content area, then makes
 * it draggable and tappable. run must execute after layout, because it reads the content view's
 * height; before layout that height is 0 and the top margin turns negative. While dragging, the
 * handler keeps the last touch point in the activity's defaultTab and tabCounter fields and moves
 * the bar through its margins. A quick release opens the player screen for the activity's current
 * music.
 */
package app.callbacks;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.music.qishui.MainActivity;
import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.bean.MusicBean;

import common.util.ScreenUtils;

public class MusicControlLayoutTask implements Runnable{
    public final MainActivity activity;

    public MusicControlLayoutTask(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.rl_musicControl.getLayoutParams();
        // The width leaves 10 dp on each side, matching the left margin below. The top margin
        // places the bar 50 dp above the bottom of the content area.
        lp.width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 20);
        lp.topMargin = activity.rl_controlContent.getHeight() - ScreenUtils.dpToPx(activity, 50);
        lp.leftMargin = ScreenUtils.dpToPx(activity, 10);

        activity.rl_musicControl.setLayoutParams(lp);
        // These bounds are captured once, so the drag handler never sees later size changes of the
        // screen or the content area.
        final int areaWidth = lp.width;
        final int areaHeight = ScreenUtils.dpToPx(activity, 49);
        final int screenWidth = ScreenUtils.getScreenWidth(activity);
        final int screenHeight = activity.rl_controlContent.getHeight();

        //开启触摸事件
        activity.rl_musicControl.setOnTouchListener(new View.OnTouchListener() {
            public long lastClickTime = 0;
            @Override

            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    // 按下时，记录此时坐标值
                    case MotionEvent.ACTION_DOWN:
                        activity.defaultTab = (int) event.getRawX();
                        activity.tabCounter = (int) event.getRawY();
                        this.lastClickTime = System.currentTimeMillis();
                        break;

                    // 移动时
                    case MotionEvent.ACTION_MOVE:
                        int distanceX = (int) event.getRawX() - activity.defaultTab;
                        int distanceY = (int) event.getRawY() - activity.tabCounter;

                        // These are the view's current edges, shifted by the finger movement since
                        // the previous event.
                        int left = view.getLeft() + distanceX;
                        int right = view.getRight() + distanceX;
                        int top = view.getTop() + distanceY;
                        int bottom = view.getBottom() + distanceY;

                        // The clamps keep the bar inside the content area. For example, with
                        // screenWidth 1080 and areaWidth 1040, a left of -15 becomes 0..1040, and
                        // a right of 1100 becomes 40..1080.
                        if (left < 0) {
                            left = 0;
                            right = areaWidth;
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = areaHeight;
                        }

                        if (right > screenWidth) {
                            left = screenWidth - areaWidth;
                            right = screenWidth;
                        }

                        if (bottom > screenHeight) {
                            top = screenHeight - areaHeight;
                            bottom = screenHeight;
                        }

                        System.out.println("touch====" + " 左边距：" + left);
                        System.out.println("touch====" + " 上边距：" + top);
                        System.out.println("touch====" + " 移动距离x：" + distanceX);
                        System.out.println("touch====" + " 移动距离y：" + distanceY);

                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.rl_musicControl.getLayoutParams();
                        lp.leftMargin = left;
                        lp.topMargin = top;
                        activity.rl_musicControl.setLayoutParams(lp);

                        // Resetting the reference point makes the next move apply only the new
                        // delta, not the total distance since the press.
                        activity.defaultTab = (int) event.getRawX();
                        activity.tabCounter = (int) event.getRawY();
                        break;

                    // 移动后抬起
                    case MotionEvent.ACTION_UP:
                        activity.defaultTab = (int) event.getRawX();
                        activity.tabCounter = (int) event.getRawY();
                        // Any gesture released within 500 ms of the press counts as a tap, even if
                        // the bar moved. A null current music opens nothing.
                        if (System.currentTimeMillis() - lastClickTime < 500){
                            MusicBean currentMusic = activity.currentMusic;
                            if (currentMusic != null){
                                activity.startActivity(new Intent(activity, PlayMusicActivity.class).putExtra("data", currentMusic).putExtra("isFromControl",true));
                            }
                        }
                        break;
                }

                // Consuming every event keeps the move and up events coming to this listener.
                return true;
            }
        });
    }
}
