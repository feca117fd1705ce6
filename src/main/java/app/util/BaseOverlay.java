package app.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * A window added straight to the WindowManager above other apps. The constructor calls initView(),
 * where subclasses set the content view and the fields below; show() builds the layout params from
 * them. windowType: 1 full screen and touchable, 2 full screen with touches passing through, 3 its
 * own size and touchable, 4 its own size with touches passing through.
 */
public abstract class BaseOverlay {
    public Context context;
    public int windowType = 3;
    public int gravity = Gravity.CENTER;
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public boolean focusable = false;
    public View contentView;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;

    public BaseOverlay(Context c) {
        this.context = c;
        this.windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        // Runs before the subclass's own field initializers, so a subclass field that has an
        // initializer is reset after initView() sets it.
        initView();
    }

    public void initView() {
    }

    public View setContentView(int layoutId) {
        // With a null root the layout's own width and height are dropped; show() sets the window
        // size from the fields instead.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return contentView;
    }

    public View findViewById(int id) {
        // Only after setContentView; before that contentView is null and this throws.
        return contentView.findViewById(id);
    }

    public void show() {
        // Shown already, or nothing to show.
        if (contentView == null || contentView.getParent() != null) {
            return;
        }
        layoutParams = new WindowManager.LayoutParams();
        // From Android O only TYPE_APPLICATION_OVERLAY may be drawn over other apps; older
        // versions use TYPE_PHONE.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = gravity;
        // FLAG_NOT_TOUCH_MODAL passes touches outside the window to whatever lies behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if (!focusable) {
            // Without this flag the window takes key input, back included, from the app below.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        if (windowType == 1 || windowType == 2) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        if (windowType == 2 || windowType == 4) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        try {
            // Fails without the overlay permission.
            windowManager.addView(contentView, layoutParams);
        } catch (Exception e) {
            showError(e);
        }
    }

    public void dismiss() {
        // removeView throws for a view that was never added, hence the parent check.
        if (contentView == null || contentView.getParent() == null) {
            return;
        }
        try {
            windowManager.removeView(contentView);
        } catch (Exception e) {
            showError(e);
        }
    }

    public abstract void showError(Exception e);
}
