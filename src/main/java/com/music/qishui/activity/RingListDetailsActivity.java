/*
 * Shows one ring list's header (name, song count and cover) and its songs in a paged list. refresh
 * restarts paging at page 1 and requests the first page, handing the answer to
 * RingListDetailsResponseListener. RingListLoadMoreListener is attached for further pages, and
 * currentPage and lastPageLoaded hold the paging state that refresh resets. Edit opens
 * EditRingListActivity for a result: a deleted list closes this screen, and a saved one replaces
 * ringListDetails, redraws the header and reloads the songs.
 */
package com.music.qishui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.music.qishui.adapter.RingListMusicListAdapter;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.bean.RingListDetails;
import com.music.qishui.net.ServerApi;

import java.util.ArrayList;

import app.ui.listeners.RingListDetailsResponseListener;
import app.ui.listeners.RingListItemChildClickListener;
import app.ui.listeners.RingListItemClickListener;
import app.ui.listeners.RingListLoadMoreListener;
import app.util.AppUtils;

/**
 * A ring list (extra "data") and its songs, ten a page (play/selRingTicketDetail) until the last;
 * edit opens EditRingListActivity, whose saved edits refresh the list from page 1 and whose delete
 * closes this screen too.
 */
public class RingListDetailsActivity extends AppCompatActivity {
    public static final int REQUEST_EDIT = 1;

    public View cl_content;
    /**
     * The page last requested, starting at 1.
     */
    public int currentPage = 1;
    /** The last page has arrived. */
    public boolean lastPageLoaded = false;
    public RingListDetails ringListDetails;
    public RingListMusicListAdapter musicListAdapter;
    public ImageView iv_cover;
    public TextView tv_title;
    public TextView tv_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_list_details);
        // Precondition: the "data" extra must hold a RingListDetails, because showDetails and
        // refresh read it straight away.
        ringListDetails = (RingListDetails) getIntent().getSerializableExtra("data");
        cl_content = findViewById(R.id.cl_content);
        iv_cover = findViewById(R.id.iv_cover);
        tv_title = findViewById(R.id.tv_title);
        tv_count = findViewById(R.id.tv_count);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        musicListAdapter = new RingListMusicListAdapter(new ArrayList<MusicBean>());
        musicListAdapter.onItemClickListener = new RingListItemClickListener(this);
        musicListAdapter.onItemChildClickListener = new RingListItemChildClickListener(this);
        // Load-more is tied to this recycler view, so reaching the end of the list calls the
        // listener for the next page.
        musicListAdapter.setOnLoadMoreListener(new RingListLoadMoreListener(this), recyclerView);
        recyclerView.setAdapter(musicListAdapter);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sent with the list as currently shown, so the editor starts from it. The answer
                // returns to onActivityResult under REQUEST_EDIT.
                startActivityForResult(new Intent(RingListDetailsActivity.this, EditRingListActivity.class).putExtra("data", ringListDetails), REQUEST_EDIT);
            }
        });
        showDetails();
        refresh();
    }

    public void showDetails() {
        tv_title.setText(ringListDetails.getRingtoneName());
        // For example, a count of 12 shows as "12首".
        tv_count.setText(ringListDetails.getRingtoneCount() + "首");
        if (TextUtils.isEmpty(ringListDetails.getPhotoUrl())) {
            iv_cover.setImageResource(R.drawable.icon_default_cover_1);
        } else {
            // A list without a photo URL gets the bundled default cover instead of an empty image.
            AppUtils.loadImage(this, 11, ringListDetails.getPhotoUrl(), iv_cover);
        }
    }

    /** The songs again from page 1. */
    public void refresh() {
        currentPage = 1;
        lastPageLoaded = false;
        // Rows are cleared and redrawn before the request, so a reload never shows old songs mixed
        // in with the new page 1.
        musicListAdapter.data.clear();
        musicListAdapter.notifyDataSetChanged();
        ServerApi.getRingListDetails(ringListDetails.getId(), currentPage, new RingListDetailsResponseListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_EDIT) {
            return;
        }
        // A deleted list has nothing left to show, so this screen closes too. A cancelled edit, or
        // an OK result without data, leaves everything as it was.
        if (resultCode == EditRingListActivity.RESULT_DELETED) {
            finish();
        } else if (resultCode == RESULT_OK && data != null) {
            // The edited list comes back under the same "data" key and replaces the one from the
            // start intent.
            ringListDetails = (RingListDetails) data.getSerializableExtra("data");
            showDetails();
            refresh();
        }
    }
}
