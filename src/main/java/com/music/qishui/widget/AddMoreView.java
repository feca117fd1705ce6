/*
 * A LinearLayout that only passes its inflation constructor to the superclass and adds no
 * behaviour of its own.
 */
package com.music.qishui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AddMoreView extends LinearLayout {


    public AddMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

}
