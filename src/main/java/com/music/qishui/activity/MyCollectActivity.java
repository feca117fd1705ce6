/*
 * Builds a tabbed pager of the user's collected items, or of recent history when fromHistory is
 * set. The tab titles decide how many collection types are passed to MyCollectAdapter: the types
 * list is the first titles.length entries of 2, 0, 1. So history gets rings and videos, and
 * collections also get pictures.
 */
package com.music.qishui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.music.qishui.R;
import com.music.qishui.adapter.MyCollectAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user's collected (or, fromHistory, recently used) rings and wallpapers: a tab of rings (music,
 * collection type 2), one of videos (0) and, for collections, one of pictures (1); "type" is the tab
 * shown first.
 */
public class MyCollectActivity extends AppCompatActivity {

    public MyCollectAdapter adapter;

    public static void start(Context context, int type, boolean fromHistory) {
        context.startActivity(new Intent(context, MyCollectActivity.class).putExtra("type", type).putExtra("fromHistory", fromHistory));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        boolean fromHistory = getIntent().getBooleanExtra("fromHistory", false);
        String[] titles = fromHistory ? new String[]{"铃声", "视频"} : new String[]{"铃声", "视频", "图片"};
        // Copied into the ArrayList the adapter takes. For example, the two history titles give
        // [2, 0].
        ArrayList<Integer> types = new ArrayList<>(Arrays.asList(2, 0, 1).subList(0, titles.length));
        adapter = new MyCollectAdapter(getSupportFragmentManager(), types, fromHistory);
        adapter.titles = new ArrayList<>(Arrays.asList(titles));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        // Keeps every tab's page alive, so switching between tabs does not rebuild their
        // fragments.
        viewPager.setOffscreenPageLimit(titles.length);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        // Clamps the requested tab to the last one that exists. For example, type 2 with history's
        // two tabs opens tab 1.
        viewPager.setCurrentItem(Math.min(getIntent().getIntExtra("type", 0), titles.length - 1));
    }
}
