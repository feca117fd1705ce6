package common.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Screen sizes and dp conversion from the display metrics. */
public class ScreenUtils {
    /** Set once the ad SDK has been initialised, so that it is initialised only once. */
    public static boolean adSdkInited = false;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to nearest for non-negative values: 3 dp at density 1.5 is 4.5, giving
        // 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static void removeFromParent(View view) {
        // Nothing happens for a null view or one without a ViewGroup parent.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
