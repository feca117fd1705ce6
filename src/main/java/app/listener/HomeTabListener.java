/*
 * Restyles each tab's custom title as it is selected or unselected by applying one of two text
 * appearance styles through the fragment's activity. Reselection does nothing.
 */
package app.listener;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.music.qishui.R;
import com.music.qishui.fragment.HomeFragment;

public class HomeTabListener implements TabLayout.OnTabSelectedListener {
        public final HomeFragment fragment;
        public HomeTabListener(HomeFragment fragment) {
            this.fragment = fragment;
        }
        public void onTabSelected(final TabLayout.Tab tab) {
            // As in CategoryTabListener, each tab needs a custom view containing a TextView with
            // id title.
            View tabView = tab.getCustomView();
            TextView title = tabView.findViewById(R.id.title);
            title.setTextAppearance(fragment.getActivity(), 2131886637);
        }
        public void onTabUnselected(TabLayout.Tab tab) {
            View tabView = tab.getCustomView();
            TextView title = tabView.findViewById(R.id.title);
            title.setTextAppearance(fragment.getActivity(), 2131886636);
        }
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
