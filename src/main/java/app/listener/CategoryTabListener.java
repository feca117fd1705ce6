/*
 * Keeps a ViewPager and the tab strip in step. Selecting a tab moves the pager to the same index
 * and marks the tab's title as selected and fake-bold; unselecting reverses both. The fragment
 * argument is not stored.
 */
package app.listener;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.music.qishui.R;
import com.music.qishui.fragment.CategoryFragment;

public class CategoryTabListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager pager;
        public CategoryTabListener(CategoryFragment fragment, ViewPager pager) {
            this.pager = pager;
        }
        public void onTabSelected(TabLayout.Tab tab) {
            pager.setCurrentItem((tab.getPosition()));
            // Each tab needs a custom view holding a TextView with id title; otherwise these
            // lookups throw a NullPointerException.
            View tabView = tab.getCustomView();
            TextView title = tabView.findViewById(R.id.title);
            title.setSelected(true);
            title.getPaint().setFakeBoldText(true);
        }
        public void onTabUnselected(TabLayout.Tab tab) {
            View tabView = tab.getCustomView();
            TextView title = tabView.findViewById(R.id.title);
            title.setSelected(false);
            title.getPaint().setFakeBoldText(false);
        }
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
