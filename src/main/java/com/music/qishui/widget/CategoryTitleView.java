/*
 * A title row whose text view follows the row's selected state and shows one of two fixed labels
 * chosen by type. onFinishInflate must run before setSelected or setType, because both use
 * titleView, which is found there.
 */
package com.music.qishui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.music.qishui.R;

public class CategoryTitleView extends LinearLayout {

    public TextView titleView;

    public CategoryTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ImageView iconView = findViewById(R.id.icon_view);
        titleView = findViewById(R.id.title_view);

    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        titleView.setSelected(selected);
    }

    /**
     * Type 0 picks the first label, and every other value, negative ones included, picks the
     * second.
     */
    public void setType(int type) {
        switch (type) {
            case 0:
                titleView.setText("动态壁纸");
                break;
            default:
                titleView.setText("静态壁纸");
                break;
        }
    }
}
