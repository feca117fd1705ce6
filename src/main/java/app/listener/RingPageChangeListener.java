/*
 * Each page change builds a new AdDialog on the fragment's activity and asks it for a full-screen
 * ad, so every swipe asks once. The scroll callbacks do nothing.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.music.qishui.fragment.RingFragment;

import app.ads.AdDialog;

/** Shows an interstitial ad when the ring fragment's page changes. */
public class RingPageChangeListener implements ViewPager.OnPageChangeListener {
        public final RingFragment fragment;
        public RingPageChangeListener(RingFragment fragment) {
            this.fragment = fragment;
        }
        public void onPageSelected(int position) {
            new AdDialog(fragment.getActivity()).showFullScreenAd();
        }
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        public void onPageScrollStateChanged(int state) {
        }
    }
