/*
 * Keeps RingFragment's tab bar and pager in step. A tab that is selected moves the pager to its
 * page and marks its title selected and bold, and a tab that loses selection goes back to plain
 * text. Both need a custom tab view that holds tv_title.
 */
package app.listener;

import android.text.TextPaint;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.music.qishui.R;
import com.music.qishui.fragment.RingFragment;

/**
 * 手动设置tab的选中事件，这里是设置tab的字体加粗
 */
public class RingTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final RingFragment fragment;

    public RingTabSelectedListener(RingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tab's index, so tab and page indexes must match one to one.
        fragment.viewPager.setCurrentItem(tab.getPosition());
        // Every tab needs a custom view containing tv_title, or this throws.
        TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
        // Setting the selected state lets any state-based styling on the title take effect.
        textView.setSelected(true);
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The tab's custom view must hold tv_title here too, or this throws.
        TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
        textView.setSelected(false);
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(false);
    }

    /**
     * Choosing the current tab again changes nothing, since its page is already shown.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
