/*
 * Builds an overlay of window type 4 anchored to the start edge and vertically centred, with the
 * not-fullscreen layout, no close control, and errors ignored.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;

import com.music.qishui.R;

public class NotFullScreenWindow extends BaseOverlay {

    public NotFullScreenWindow(Context c)   {
        super(c);
    }

    @Override
    public void initView() {
        super.initView();
        windowType = 4;
        gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        setContentView(R.layout.window_not_fullscreen);
    }

    @Override
    public void showError(Exception e)
    {
        
    }
}
