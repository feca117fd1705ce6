/*
 * A payment option button whose icon, label and container follow its selected state, with a check
 * mark shown only while it is selected. onFinishInflate finds the child views, so setSelected and
 * setType work only after inflation. setType picks one of two fixed icon and label pairs.
 */
package com.music.qishui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.music.qishui.R;

public class PayButtonView extends RelativeLayout {

    public ImageView icon;
    public TextView label;
    public ImageView checkIcon;
    public RelativeLayout container;

    public PayButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        icon = findViewById(R.id.icon_view);
        label = findViewById(R.id.title_view);
        checkIcon = findViewById(R.id.check_icon);
        container = findViewById(R.id.content_layout);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setSelected(selected);
        label.setSelected(selected);
        container.setSelected(selected);
        // GONE rather than INVISIBLE, so an unselected button leaves no space for the check mark.
        checkIcon.setVisibility(selected ? VISIBLE : GONE);
    }

    /**
     * Type 0 gives the first pair, and any other value gives the second.
     */
    public void setType(int type) {
        switch (type) {
            case 0:
                icon.setImageResource(R.drawable.ic_wx);
                label.setText("微信");
                break;
            default:
                icon.setImageResource(R.drawable.ic_alipay);
                label.setText("支付宝");
                break;
        }
    }
}
