/*
 * Page-change listener for CategoryFragment's ViewPager that creates a new AdDialog on the
 * fragment's activity and calls showFullScreenAd on each page selection. The scroll callbacks do
 * nothing beyond a null check.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.music.qishui.fragment.CategoryFragment;

import java.util.Objects;

import app.ads.AdDialog;

public class CategoryPageListener implements ViewPager.OnPageChangeListener {
        public final CategoryFragment fragment;
        public CategoryPageListener(CategoryFragment fragment) {
            this.fragment = fragment;
        }
        public void onPageSelected(int position) {
            // Throws before getActivity() is reached if the fragment reference is null.
            Objects.requireNonNull(fragment);
                new AdDialog(fragment.getActivity()).showFullScreenAd();
        }
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        public void onPageScrollStateChanged(int state) {
            Objects.requireNonNull(fragment);
        }
    }
