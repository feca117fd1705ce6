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
            View tabView = tab.getCustomView();
            TextView t1 = (TextView) tabView.findViewById(R.id.title);
            t1.setSelected(true);
            t1.getPaint().setFakeBoldText(true);
        }
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.getCustomView();
            View tabView = tab.getCustomView();
            TextView t1 = (TextView) tabView.findViewById(R.id.title);
            t1.setSelected(false);
            t1.getPaint().setFakeBoldText(false);
        }
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
