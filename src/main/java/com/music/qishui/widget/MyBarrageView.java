/*
 * Shows scrolling barrage rows. setLines builds horizontal RecyclerView rows, and setBarrageInfos
 * deals entries over three of them, each driven by its own RowScroller. setLines must run first
 * with at least three rows, because setBarrageInfos reads rows 0 to 2. Each row gets a
 * BarrageAdapter, and its scroller scrolls a small step every 100 ms, jumping back to the start at
 * the end.
 */
package com.music.qishui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.BarrageInfo;

import common.util.ScreenUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyBarrageView extends LinearLayout {

    /**
     * Rows in creation order; setBarrageInfos uses only the first three.
     */
    public List<RecyclerView> rows = new ArrayList<>();
    /**
     * Padded copy of the latest non-empty input, which the three rows are dealt from.
     */
    public ArrayList<BarrageInfo> barrageInfos = new ArrayList<>();

    public MyBarrageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setBarrageInfos(ArrayList<BarrageInfo> barrageInfos) {
        // Null or empty input returns without touching the rows; an empty list would also never
        // reach 100 in the loop below.
        if (barrageInfos != null && barrageInfos.size() != 0) {
            // Repeats the whole input until there are at least 100 entries, e.g. 30 items become
            // 120 after four passes. A second call replaces the entries of the first.
            this.barrageInfos.clear();
            while (this.barrageInfos.size() < 100) {
                this.barrageInfos.addAll(barrageInfos);
            }
            System.out.println("this.barrageInfos.size():" + this.barrageInfos.size());
            ArrayList<BarrageInfo> barrageInfos1 = new ArrayList<>();
            ArrayList<BarrageInfo> barrageInfos2 = new ArrayList<>();
            ArrayList<BarrageInfo> barrageInfos3 = new ArrayList<>();
            // Deals entries round-robin, so index i goes to row i % 3: 120 entries give 40 per
            // row, and 100 give 34, 33 and 33.
            for (int indexed = 0; indexed < this.barrageInfos.size(); indexed++) {
                switch (indexed % 3) {
                    case 0:
                        barrageInfos1.add(this.barrageInfos.get(indexed));
                        break;
                    case 1:
                        barrageInfos2.add(this.barrageInfos.get(indexed));
                        break;
                    case 2:
                        barrageInfos3.add(this.barrageInfos.get(indexed));
                        break;
                }
            }
            System.out.println("size0:" + barrageInfos1.size());
            System.out.println("size1:" + barrageInfos2.size());
            System.out.println("size2:" + barrageInfos3.size());
            // The scrollers are not stored; their own posts on the rows keep them running.
            new RowScroller(rows.get(0), barrageInfos1);
            new RowScroller(rows.get(1), barrageInfos2);
            new RowScroller(rows.get(2), barrageInfos3);
        }
    }

    /**
     * Adds the given number of rows after any already present, so a second call appends and rows 0
     * to 2 stay the first rows made.
     */
    public void setLines(int number) {
        // Clipping is turned off here and on each row, so item content may draw outside its
        // bounds.
        setClipChildren(false);
        for (int index = 0; index < number; index++) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Row height 30dp and top margin 12dp.
            layoutParams.height = ScreenUtils.dpToPx(getContext(), 30.0F);
            layoutParams.topMargin = ScreenUtils.dpToPx(getContext(), 12.0F);
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setClipChildren(false);
            // This layout manager is replaced when a RowScroller is attached to the row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            };
            recyclerView.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rows.add(recyclerView);
            addView(recyclerView);
        }
    }

    /**
     * Drives one row: it attaches a fresh horizontal layout manager and adapter, picks a random
     * speed and starts scrollTask.
     */
    public class RowScroller {
        public RecyclerView recyclerView;
        public BarrageAdapter adapter;
        /**
         * Pixels per step; the constructor always replaces this 100 default.
         */
        public int scrollSpeed = 100;
        public Runnable scrollTask = new Runnable() {
            @Override
            public void run() {
                // At the end the row jumps back to position 0, which gives the looping marquee. The
                // task re-posts itself on the row, so it waits while the row is off its window
                // and goes on when the row is back.
                boolean isReachEnd = recyclerView != null && (recyclerView.computeHorizontalScrollExtent() + recyclerView.computeHorizontalScrollOffset() >= recyclerView.computeHorizontalScrollRange());
                // Extent plus offset at or past the range means the right edge of the content is
                // in view.
                if (isReachEnd) {
                    recyclerView.scrollToPosition(0);
                    recyclerView.postDelayed(scrollTask, 100);
                } else {
                    recyclerView.smoothScrollBy(scrollSpeed, 0);
                    recyclerView.postDelayed(scrollTask, 100);
                }
            }
        };

        public RowScroller(RecyclerView recyclerView, ArrayList<BarrageInfo> barrageInfos) {
            this.recyclerView = recyclerView;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new BarrageAdapter(barrageInfos);
            this.recyclerView.setAdapter(adapter);
            // nextInt(5) gives 0 to 4, so the speed is 5, 15, 25, 35 or 45 px per 100 ms step.
            scrollSpeed = new Random().nextInt(5) * 10 + 5;
            // Only the first step is posted here; scrollTask posts each later one itself.
            recyclerView.postDelayed(scrollTask, 100);
        }


    }

    /**
     * Binds each BarrageInfo to the small user icon item layout: icon, message text and a
     * background.
     */
    public class BarrageAdapter extends BaseQuickAdapter<BarrageInfo, BaseViewHolder> {

        /**
         * One of these is picked at random on every bind, so a recycled item may change background
         * when it is bound again.
         */
        public int backgrounds[] = {R.drawable.bg_100, R.drawable.bg_102, R.drawable.bg_101};

        public BarrageAdapter(List<BarrageInfo> data) {
            super(R.layout.item_user_icon_small, data);
        }

        @Override
        public void convert(BaseViewHolder holder, BarrageInfo item) {
            // A failed image load is caught, so the message text and background are still set.
            try {
                AppUtils.loadImage(MyBarrageView.this.getContext(), item.getIconPath(), holder.getView(R.id.icon_view));
            } catch (Exception e) {
            }
            holder.setText(R.id.title_view, item.getMessage());
            holder.convertView.setBackground(getResources().getDrawable(backgrounds[new Random().nextInt(backgrounds.length)]));

        }
    }


}
