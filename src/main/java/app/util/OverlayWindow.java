/*
 * Builds a centred overlay of window type 3 from the tab layout, with a close button that
 * dismisses it; errors passed to showError are ignored.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.music.qishui.R;

public class OverlayWindow extends BaseOverlay {

    public OverlayWindow(Context c)   {
        super(c);
    }

    @Override
    public void initView() {
        super.initView();
        windowType = 3;
        gravity = Gravity.CENTER;
        setContentView(R.layout.window_overlay_tab);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    public void showError(Exception e)
    {

    }
}
