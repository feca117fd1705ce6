/*
 * Builds a two-column grid over an adapter that starts empty, then sends one search request with
 * the "content" extra. Each element of the returned JSON array is parsed into a MusicBean and
 * appended through the adapter. A failed request shows the server's message as a toast. Span
 * sizes, row clicks and child clicks are handled by listener objects that are handed this
 * activity. musicList is the adapter's own backing list, so the list and the adapter change
 * together.
 */
package com.music.qishui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.music.qishui.adapter.MusicListAdapter;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.ui.listeners.SearchItemChildClickListener;
import app.ui.listeners.SearchItemClickListener;
import app.ui.listeners.SearchSpanSizeLookup;
import app.util.AppUtils;

/** The music found for the term in the extra "content", two to a row. */
public class SearchMusicActivity extends AppCompatActivity {

    /**
     * Passed to the adapter at creation; addData appends to this same list.
     */
    public ArrayList<MusicBean> musicList = new ArrayList<>();
    public MusicListAdapter musicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_music);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Two spans per row; SearchSpanSizeLookup decides how many of them each item takes.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        musicAdapter = new MusicListAdapter(musicList);
        musicAdapter.spanSizeLookup = new SearchSpanSizeLookup(this);
        musicAdapter.onItemClickListener = new SearchItemClickListener(this);
        musicAdapter.onItemChildClickListener = new SearchItemChildClickListener(this);
        recyclerView.setAdapter(musicAdapter);
        // The request runs in onCreate, so a recreated activity searches again and rebuilds the
        // list.
        ServerApi.getResourcesBySearch(2, getIntent().getStringExtra("content"), new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                JSONArray array = (JSONArray) object;
                // A null result adds nothing; otherwise each element is turned back into a string
                // and parsed into a MusicBean.
                for (int i = 0; array != null && i < array.length(); i++) {
                    try {
                        // addData refreshes the whole list each time, so n results cause n full
                        // refreshes.
                        musicAdapter.addData(AppUtils.fromJson(array.get(i).toString(), MusicBean.class));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code, String msg, String result) {
                // Only msg is shown; code and result are not used.
                AppUtils.showToast(SearchMusicActivity.this, msg);
            }
        });
    }
}
