/*
 * Displays one fixed layout, given by a hard-coded resource ID, with no behavior.
 */
package com.music.qishui.ysmyic2;

import android.app.Activity;
import android.os.Bundle;

public class Page39Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131494291);
    }
}
