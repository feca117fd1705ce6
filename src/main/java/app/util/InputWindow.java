/*
 * After the base setup, builds an overlay of window type 3 from the input layout and sets
 * focusable, the only window among these that does so. Its close button dismisses it.
 */
package app.util;

import android.content.Context;
import android.view.View;

import com.music.qishui.R;

public class InputWindow extends BaseOverlay {

    public InputWindow(Context c)   {
        super(c);
    }

    @Override
    public void initView() {
        super.initView();
        windowType = 3;
        setContentView(R.layout.window_input);
        focusable = true;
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
