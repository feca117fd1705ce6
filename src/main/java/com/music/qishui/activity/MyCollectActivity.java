package com.music.qishui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.music.qishui.R;
import com.music.qishui.fragment.MyCollectRingFragment;
import com.music.qishui.fragment.MyCollectWallpaperFragment;

/**
 * The user's collected (or, fromHistory, recently used) rings and wallpapers: a tab of rings (music,
 * collection type 2), one of videos (0) and, for collections, one of pictures (1); "type" is the tab
 * shown first.
 */
public class MyCollectActivity extends AppCompatActivity {

    public Fragment[] pages;

    public static void start(Context context, int type, boolean fromHistory) {
        context.startActivity(new Intent(context, MyCollectActivity.class).putExtra("type", type).putExtra("fromHistory", fromHistory));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        boolean fromHistory = getIntent().getBooleanExtra("fromHistory", false);
        final String[] titles = fromHistory ? new String[]{"铃声", "视频"} : new String[]{"铃声", "视频", "图片"};
        pages = new Fragment[titles.length];
        int[] types = {2, 0, 1};
        for (int i = 0; i < pages.length; i++) {
            Bundle args = new Bundle();
            args.putInt("type", types[i]);
            args.putBoolean("isFromHistory", fromHistory);
            pages[i] = i == 0 ? new MyCollectRingFragment() : new MyCollectWallpaperFragment();
            pages[i].setArguments(args);
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        viewPager.setOffscreenPageLimit(pages.length);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        viewPager.setCurrentItem(Math.min(getIntent().getIntExtra("type", 0), pages.length - 1));
    }
}
