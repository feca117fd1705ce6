/*
 * Tracks HomeFragment's current page. On each selection it stores the index in pageIndex and calls
 * Jzvd.goOnPlayOnPause when page 1 becomes current. It then tells that page's HomeChildFragment,
 * if the pager adapter holds one, that it is now the current page.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.music.qishui.fragment.HomeChildFragment;
import com.music.qishui.fragment.HomeFragment;

public class HomePageListener implements ViewPager.OnPageChangeListener {
        public final HomeFragment fragment;
        public HomePageListener(HomeFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int position) {
            fragment.pageIndex = position;
            if (fragment.pageIndex == 1) {
                Jzvd.goOnPlayOnPause();
            }
            // The cast requires each entry in pagerAdapter.fragments to be a HomeChildFragment; a
            // null entry is skipped.
            HomeChildFragment childFragment = (HomeChildFragment) fragment.pagerAdapter.fragments.get(position);
            if (childFragment != null)
                childFragment.notifyCurrentPage();
        }
        @Override
        public void onPageScrollStateChanged(int state) {
            System.out.println("viewPager onPageScrollStateChanged" + state);
        }
    }
