/*
 * Shows SearchActivity's video results in a three-column grid. onCreateView reads the media type
 * and category from the arguments and builds the adapter over mediaList. It then sets the refresh
 * and click handlers and starts loadVideoResults. That method clears the list, requests results
 * for the activity's trimmed search text and appends each parsed item. Tapping a full-width item
 * opens MediaDetailsActivity with the whole list, the position, the page and the category.
 */
package com.music.qishui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.music.qishui.activity.MediaDetailsActivity;
import com.music.qishui.activity.SearchActivity;
import com.music.qishui.adapter.SearchVideoAdapter;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;
import com.music.qishui.R;

import app.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchVideoFragment extends Fragment {


    /**
     * Read from the "type" argument, staying 0 without arguments, and passed to both the adapter
     * and the details screen.
     */
    public int mediaType = 0;
    /**
     * No code here changes it; it is passed to the details screen as the current page.
     */
    public int page = 1;
    public int categoryId = 0;

    public RecyclerView recyclerView;
    public SearchVideoAdapter adapter;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
    public SwipeRefreshLayout swipeRefreshLayout;
    public ImageView emptyView;
    public SearchActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws unless the host is a SearchActivity; loadVideoResults reads the search
        // box through this field.
        this.activity = (SearchActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131492984, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        emptyView = view.findViewById(R.id.iv_emptyView);
        if (getArguments() != null) {
            mediaType = getArguments().getInt("type");
            categoryId = getArguments().getInt("categoryId");
        }
        // Emptied before the adapter is built, so a recreated view starts without entries this
        // fragment instance kept from an earlier view.
        mediaList.clear();
        adapter = new SearchVideoAdapter(mediaList, mediaType);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items with layoutType 0 fill all three columns; any other item takes one column,
                // so three of them share a row.
                return mediaList.get(position).getLayoutType() == 0 ? 3 : 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load more is enabled again before reloading; loadVideoResults clears the data a
                // second time before its request.
                adapter.data.clear();
                adapter.setEnableLoadMore(true);
                loadVideoResults();
            }
        });

        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only full-width items open the details screen; taps on one-column items do
                // nothing.
                if (mediaList.get(position).getLayoutType() == 0) {
                    MediaDetailsActivity.start(getActivity(), mediaType, mediaList, position, page, categoryId);
                }
            }
        };
        loadVideoResults();
        return view;
    }

    public final void loadVideoResults() {
        adapter.data.clear();
        // Notifying right after the clear empties the grid while the request is pending, so
        // earlier results are not shown during it.
        adapter.notifyDataSetChanged();
        // Uses search type 0 with the same trimmed query source that the music tab sends with type
        // 2.
        ServerApi.getResourcesBySearch(0, activity.editText.getText().toString().trim(), new OnResponseListener() {
            @Override
            public void onError(String errorCode, String errorInfo, String operation) {
                // Only the indicators are stopped; the list stays as it was cleared before the
                // request.
                swipeRefreshLayout.setRefreshing(false);
                adapter.loadMoreComplete();
            }

            @Override
            public void onSuccess(Object object) {
                JSONArray array = (JSONArray) object;
                if (array != null) {
                    for (int index = 0; index < array.length(); index++) {
                        MediaDetailsInfo mediaDetailsInfo = null;
                        try {
                            mediaDetailsInfo = AppUtils.fromJson(array.get(index).toString(), MediaDetailsInfo.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Entries that fail to parse are skipped, and no blank items are inserted
                        // between results.
                        if (mediaDetailsInfo != null) {
                            adapter.addData(mediaDetailsInfo);
                        }
                    }
                }

                // The empty image shows when no entry was added, including for a null or empty
                // array.
                emptyView.setVisibility(adapter.data == null || adapter.data.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
