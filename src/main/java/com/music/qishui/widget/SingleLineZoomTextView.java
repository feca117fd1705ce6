/*
 * A TextView that, on each draw, lowers its text size until the text fits on one line. The
 * available width is what is left after padding and compound drawables. It measures with a copy of
 * its own paint and then applies the size it found, in pixels.
 */
package com.music.qishui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class SingleLineZoomTextView extends TextView {

    public float textSize;
    public Paint paint;

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getText().toString();
        int textWidth = getWidth();
        if (textWidth <= 0) {
            return;
        }
        textSize = getTextSize();
        paint = new Paint();
        paint.set(this.getPaint());
        Drawable[] drawables = getCompoundDrawables();
        // Sums the widths of the compound drawables, and the next step subtracts them with the
        // padding. For example, width 300, padding 10 and 10, drawable padding 8 and one 24 px
        // drawable leave 248 px.
        int textLineWidth = 0;
        for (int i = 0; i < drawables.length; ++i) {
            if (drawables[i] != null) {
                textLineWidth += drawables[i].getBounds().width();
            }
        }
        textLineWidth = textWidth - getPaddingLeft() - getPaddingRight() -
                getCompoundDrawablePadding() - textLineWidth;
        // With no space left, no size fits, so the text keeps its size.
        if (textLineWidth <= 0) {
            return;
        }
        paint.setTextSize(textSize);
        float testWidth = paint.measureText(text);
        // Lowers the size 1 px at a time until the text fits.
        while (testWidth > textLineWidth) {
            textSize--;
            paint.setTextSize(textSize);
            testWidth = paint.measureText(text);
        }
        // The size starts from the current one and only goes down, so shorter text set later keeps
        // the smaller size.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }


}
