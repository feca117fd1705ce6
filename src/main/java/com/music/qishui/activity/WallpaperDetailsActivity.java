/*
 * Fills mediaList from the "list" extra, works out from its size how many pages are already
 * loaded, and shows it in a vertical ViewPager2 that opens at "position". Selecting the last item
 * asks getUploadResources for the next page. A pull to refresh clears the list and asks for page
 * 1. Both requests report to a WallpaperListResponseListener that is handed this activity, so it
 * can reach the public fields mediaList, page, lastPage and pagerAdapter. Like, download and share
 * taps come back from the adapter with an action id and are sent to addOperation or to the reward
 * video dialog.
 */
package com.music.qishui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.music.qishui.R;
import com.music.qishui.adapter.HomeViewPager2Adapter;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.net.ServerApi;

import java.util.ArrayList;

import app.ads.AdDialog;
import app.ui.listeners.WallpaperLikeResponseListener;
import app.ui.listeners.WallpaperListResponseListener;

/**
 * Pages vertically through the user's uploads (extras "list", "position", "type"), loading the next
 * page at the last item until the server says it was the last; a pull starts again at page 1.
 */
public class WallpaperDetailsActivity extends AppCompatActivity {

    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
    /**
     * 0 selects the video URL (getMovUrl) for download and share; any other value selects the
     * image URL.
     */
    public int mediaType;
    /**
     * Once true, reaching the last item requests nothing more. Within this class it is only set
     * back to false, on refresh.
     */
    public boolean lastPage = false;
    /**
     * The number of the last page that was loaded or requested.
     */
    public int page = 1;
    public HomeViewPager2Adapter pagerAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ViewPager2 viewPager2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        viewPager2 = findViewById(R.id.viewPager2);
        mediaType = getIntent().getIntExtra("type", 0);
        // Unchecked cast; a missing extra gives null, which the next line handles.
        ArrayList<MediaDetailsInfo> list = (ArrayList<MediaDetailsInfo>) getIntent().getSerializableExtra("list");
        // page is then the count rounded up to whole pages: 25 items give (25+11)/12 = 3, so the
        // next request is page 4. An empty list still gives page 1.
        if (list != null) {
            mediaList.addAll(list);
        }
        // The list came in whole pages of 12 (ServerApi.getUploadResources).
        page = Math.max(1, (mediaList.size() + 11) / 12);
        int position = getIntent().getIntExtra("position", 0);
        pagerAdapter = new HomeViewPager2Adapter(this, mediaList, mediaType);
        // Tells the adapter which page is playing; onPageSelected keeps it in step.
        pagerAdapter.playingPosition = position;
        // itemPosition indexes pagerAdapter.items, which is why the item is looked up there.
        pagerAdapter.listener = (actionId, itemPosition) -> {
            MediaDetailsInfo item = pagerAdapter.items.get(itemPosition);
            if (actionId == R.id.likeLayout) {
                // Sends the opposite of the current like state; the listener gets itemPosition so
                // it can update that page.
                ServerApi.addOperation(item.getId(), !item.isLike(), mediaType, new WallpaperLikeResponseListener(this, itemPosition));
            } else if (actionId == R.id.ivDownload) {
                // Download and share differ only in the third argument (2 here, 9 for share).
                new AdDialog(this).showRewardVideo(item.getId(), mediaType == 0 ? item.getMovUrl() : item.getImgUrl(), 2, mediaType);
            } else if (actionId == R.id.ivShare) {
                new AdDialog(this).showRewardVideo(item.getId(), mediaType == 0 ? item.getMovUrl() : item.getImgUrl(), 9, mediaType);
            }
        };
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(pagerAdapter);
        // false jumps straight to the page without scrolling; this needs the adapter already set
        // on the line before.
        viewPager2.setCurrentItem(position, false);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pagerAdapter.playingPosition = position;
                // With 24 items, selecting index 23 bumps page from 2 to 3 and requests it. Each
                // new selection of the last item while lastPage is false requests again.
                if (position == mediaList.size() - 1 && !lastPage) {
                    page++;
                    ServerApi.getUploadResources(mediaType, page, new WallpaperListResponseListener(WallpaperDetailsActivity.this));
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The list is cleared and both counters are reset before page 1 is asked for, so the
            // response starts from an empty list.
            mediaList.clear();
            lastPage = false;
            page = 1;
            ServerApi.getUploadResources(mediaType, page, new WallpaperListResponseListener(this));
        });
    }
}
