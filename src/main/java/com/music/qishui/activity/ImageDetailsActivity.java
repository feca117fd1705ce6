/*
 * Pages full-screen pictures vertically, one per screen, starting at extra "position" within the
 * list in extra "videos". PagerSnapHelper stops each swipe on a single page, and
 * ImageDetailsScrollListener receives the RecyclerView's scroll events. Every bound page gets
 * click listeners that receive the adapter and that page's item. checkAndSave first makes sure
 * both storage permissions are granted, then opens AdDialog's reward video for the picture at
 * currentPosition.
 */
package com.music.qishui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.music.qishui.adapter.video.BaseRecAdapter;
import com.music.qishui.adapter.video.BaseRecViewHolder;
import com.music.qishui.bean.MediaDetailsInfo;

import java.util.ArrayList;

import app.ads.AdDialog;
import app.ui.listeners.ImageDetailsBackClick;
import app.ui.listeners.ImageDetailsFirstClick;
import app.ui.listeners.ImageDetailsScrollListener;
import app.ui.listeners.ImageDetailsSecondClick;
import app.ui.listeners.ImageDetailsTypeClickListener;
import app.util.AppUtils;

/** 图片详情: pictures (extras "videos", "position") paged one per screen, like VideoDetailsActivity. */
public class ImageDetailsActivity extends AppCompatActivity {

    public ArrayList<MediaDetailsInfo> images = new ArrayList<>();
    public RecyclerView recyclerView;
    public PagerSnapHelper snapHelper;
    public LinearLayoutManager layoutManager;
    public PageAdapter adapter;
    /** The page the snap last settled on. */
    public int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden before setContentView so the pages fill the screen.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }
        setContentView(R.layout.activity_image_details);
        // Unchecked cast from the serialized extra; when the extra is absent, images stays empty.
        ArrayList<MediaDetailsInfo> list = (ArrayList<MediaDetailsInfo>) getIntent().getSerializableExtra("videos");
        if (list != null) {
            images.addAll(list);
        }
        // Defaults to the first picture when no position is passed.
        currentPosition = getIntent().getIntExtra("position", 0);
        recyclerView = findViewById(R.id.rvPage2);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new PageAdapter(images);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ImageDetailsScrollListener(this));
        // Jumps to the start page without animation.
        recyclerView.scrollToPosition(currentPosition);
    }

    /**
     * After the storage check, hands the current picture on: 0 sets it as wallpaper, 1 on the lock
     * screen, 2 saves it.
     */
    public void checkAndSave(int mode) {
        // Both permissions must be granted. If either is missing, both are requested (request code
        // 0) and the picture is not handed on in this call, so a later call goes ahead once both
        // are granted.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            return;
        }
        // currentPosition must be a valid index into images at this point.
        MediaDetailsInfo info = images.get(currentPosition);
        // Maps mode to the code passed on: 0 gives 2, 1 gives 3, and any other mode gives 5, so
        // mode 2 passes 5.
        new AdDialog(this).showRewardVideo(info.getId(), info.getImgUrl(), mode == 0 ? 2 : mode == 1 ? 3 : 5, 1);
    }

    public class PageAdapter extends BaseRecAdapter<MediaDetailsInfo, PageHolder> {
        /**
         * The outer activity, kept for the listeners that receive this adapter.
         */
        public final ImageDetailsActivity activity = ImageDetailsActivity.this;

        public PageAdapter(ArrayList<MediaDetailsInfo> data) {
            super(data);
        }

        @Override
        public PageHolder newHolder() {
            // Inflated without a parent; bindItem then sets the height.
            return new PageHolder(LayoutInflater.from(context).inflate(R.layout.item_image_details, null));
        }

        @Override
        public void bindItem(PageHolder holder, MediaDetailsInfo info, int position) {
            // Each page is forced to the parent's full height so that one picture fills one snap
            // page.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            AppUtils.loadImage(context, info.getImgUrl(), holder.image);
            // Listeners are set again on every bind because holders are reused for other items;
            // each gets this adapter, and all but the first also get the current item.
            holder.itemLayout.setOnClickListener(new ImageDetailsBackClick(this));
            holder.infoLayout.setOnClickListener(new ImageDetailsTypeClickListener(this, info));
            holder.firstTab.setOnClickListener(new ImageDetailsFirstClick(this, info));
            holder.secondTab.setOnClickListener(new ImageDetailsSecondClick(this, info));
        }
    }

    public class PageHolder extends BaseRecViewHolder {
        public ImageView image;
        public RelativeLayout itemLayout;
        public LinearLayout infoLayout;
        public View firstTab;
        public View secondTab;

        public PageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            itemLayout = itemView.findViewById(R.id.rl_item);
            infoLayout = itemView.findViewById(R.id.ll_info);
            firstTab = itemView.findViewById(R.id.imageFirstTab);
            secondTab = itemView.findViewById(R.id.imageSecondTab);
        }
    }
}
