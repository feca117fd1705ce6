/*
 * Feeds a ViewPager2 with one MediaChildAdFragment per MediaDetailsInfo. Fragments are cached by
 * position and rebuilt when the item at that position changes. Page ids are derived from item hash
 * codes. onPageSelected must be called by the host on every page change: it plays the selected
 * fragment, counts page changes in SharedPreferences, and asks for a full-screen ad once that
 * count passes 5.
 */
package com.music.qishui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.fragment.MediaChildAdFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class MediaAdFragmentAdapter extends FragmentStateAdapter {

    public ArrayList<MediaDetailsInfo> items = new ArrayList<>();
    public HashMap<Integer, MediaChildAdFragment> fragments = new HashMap<>();
    public Context context;
    public int type;
    /**
     * -1 until the first onPageSelected call; each new fragment records the value it had at
     * creation time.
     */
    public int currentPosition = -1;

    public MediaAdFragmentAdapter(Context context, @NonNull Fragment fragment, ArrayList<MediaDetailsInfo> items, int type) {
        super(fragment);
        this.context = context;

        // A null list leaves the empty default in place; otherwise the caller's list is used
        // directly, so its later changes show up here.
        if (items != null)
            this.items = items;

        this.type = type;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the cached fragment while it was made for the item now at this position, so its
        // arguments, including "currentPosition", stay as they were when it was first created.
        if (fragments.containsKey(position) && fragments.get(position) != null
                && fragments.get(position).getArguments().get("data") == items.get(position)) {
            return fragments.get(position);
        } else {
            Fragment fragment = new MediaChildAdFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", items.get(position));
            bundle.putInt("position", position);
            bundle.putInt("type", type);
            bundle.putInt("currentPosition", currentPosition);
            bundle.putString("iconUrl", items.get(position).getAhthorAvatar());
            bundle.putString("likeCount", items.get(position).getLikeCount());
            fragment.setArguments(bundle);
            fragments.put(position, (MediaChildAdFragment) fragment);
            return fragment;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
}

    /**
     * Filled by getItemId on every call, duplicates included, and never cleared.
     */
    public ArrayList<Long> itemIds = new ArrayList<>();

    @Override
    public long getItemId(int position) {
        // 使用数据的 hashCode 作为唯一标识
        long itemId = items.get(position).hashCode();
        // 保存 itemId，后续供 containsItem(long) 判断
        itemIds.add(itemId);
        return itemId;
    }

    @Override
    public boolean containsItem(long id) {
        // 判断当前的 itemIds 集合中是否含有 id
        return itemIds != null && itemIds.size() > 0 && itemIds.contains(id);
    }


    /**
     * The stored count is checked before it is incremented. Starting from 0, the first six page
     * changes store 1 to 6, and from the seventh change the read value is 6, so the full ad shows.
     * It then shows on every later selection, including a reselect of the same position, which
     * does not increment the count. commit writes synchronously and the count is never reset here.
     */
    public void onPageSelected(int position) {
        if (fragments.containsKey(position) && fragments.get(position) != null) {
            System.out.println("play===========:");
            fragments.get(position).play();
        }
        SharedPreferences share = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        int feedUse = share.getInt("feedUse", 0);
        if (feedUse > 5 && fragments.containsKey(position) && fragments.get(position) != null) {
            fragments.get(position).showFullAd();
        }

        if (currentPosition != position) {
            feedUse++;
            SharedPreferences.Editor shareSave = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
            shareSave.putInt("feedUse", feedUse);
            shareSave.commit();
        }

        currentPosition = position;
    }
}
