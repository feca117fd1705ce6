/*
 * Shows a screen-wide bottom popup menu over a dimmed activity and reports the tapped row to a
 * MoreMenuCallback as an index from 0 to 4. The constructor builds, wires and shows the popup in
 * one go, so creating the object displays it. Every click routed to onClick ends by dismissing the
 * popup, and MoreMenuDismissListener then restores the window's alpha. The selected flag only sets
 * the starting state of one icon, which the row for index 3 toggles.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import common.util.ScreenUtils;

public class MoreMenuPopup implements View.OnClickListener {
    public PopupWindow popupWindow;
    public Context context;
    public View anchorView;
    public ImageView selectedIcon;

    public MoreMenuCallback callback;
    /**
     * Starting state copied into selectedIcon; later toggles change the icon, not this field.
     */
    public boolean selected = false;

    public MoreMenuPopup(Context context, View anchorView, boolean selected, MoreMenuCallback callback) {
        this.context = context;
        this.anchorView = anchorView;
        this.callback = callback;
        this.selected = selected;

        this.popupWindow = new PopupWindow(this.context);
        this.popupWindow.setWidth(ScreenUtils.getScreenWidth(this.context));

        View view = LayoutInflater.from(this.context).inflate(2131493251, null);
        this.selectedIcon = view.findViewById(2131296591);
        this.selectedIcon.setSelected(this.selected);

        // Registered before the popup shows, so the alpha restore runs on every dismissal,
        // including outside touches.
        this.popupWindow.setOnDismissListener(new MoreMenuDismissListener(this));

        // All six views share this click handler; the first id matches no case in the switch, so a
        // tap on it only closes the popup.
        view.findViewById(2131297678).setOnClickListener(this);
        view.findViewById(2131297326).setOnClickListener(this);
        view.findViewById(2131297327).setOnClickListener(this);
        view.findViewById(2131297301).setOnClickListener(this);
        view.findViewById(2131297294).setOnClickListener(this);
        view.findViewById(2131297300).setOnClickListener(this);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(2131886626);
        // Focusable and outside-touchable together let a tap outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(this.context.getDrawable(2131099892));
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        // Dim the activity behind the popup.
        Window window = ((Activity)this.context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.5f;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        // Maps view ids to indices 0 to 4 in the order of the cases; the callback is optional, and
        // each case checks it for null.
        switch(view.getId()) {
            case 2131297326: {
                if(this.callback != null) {
                    this.callback.onItemSelected(0);
                }

                break;
            }
            case 2131297327: {
                if(this.callback != null) {
                    this.callback.onItemSelected(1);
                }

                break;
            }
            case 2131297301: {
                if(this.callback != null) {
                    this.callback.onItemSelected(2);
                }

                break;
            }
            case 2131297294: {
                if(this.callback != null) {
                    this.callback.onItemSelected(3);
                }

                // Index 3 also flips the icon's selected state, although the popup closes right
                // after.
                this.selectedIcon.setSelected(!this.selectedIcon.isSelected());
                break;
            }
            case 2131297300: {
                if(this.callback != null) {
                    this.callback.onItemSelected(4);
                }

                break;
            }
        }

        // Runs for every click, matched or not, so the menu always closes after one tap.
        this.popupWindow.dismiss();
    }


    /**
     * index is 0 to 4, in the order of the switch cases in onClick.
     */
    public interface MoreMenuCallback {
        void onItemSelected(int index);
    }
}
