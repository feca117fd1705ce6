/*
 * Shows a three-column grid of media items: either the user's collected items, fetched page by
 * page from the server, or the locally stored video history in one go when the "isFromHistory"
 * argument is set. onCreateView reads the arguments, wires the adapter, pull-to-refresh, load-more
 * and item clicks, then calls loadData once. loadData is the single entry for the first load,
 * every refresh and every page request. It shares page, lastPage and the adapter's data with the
 * refresh and load-more callbacks, so the refresh callback must reset page to 1 and clear the data
 * before calling it.
 */
package com.music.qishui.fragment;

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

import com.music.qishui.R;
import com.music.qishui.activity.MediaDetailsActivity;
import com.music.qishui.adapter.MyCollectWallpaperListAdapter;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.ImageListBean;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.bean.VideoListBean;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.data.AppPrefs;

import java.util.ArrayList;

public class MyCollectWallpaperFragment extends Fragment {
    public RecyclerView recyclerView;
    public MyCollectWallpaperListAdapter adapter;

    /**
     * Selects both the response bean type and the list read from it: 0 means videos, and any other
     * value means images.
     */
    public int type = 0;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
    /**
     * 1-based number of the next server page; load-more raises it before calling loadData.
     */
    public int page = 1;
    public boolean lastPage = false;
    public SwipeRefreshLayout swipeRefresh;
    public boolean fromHistory;
    public ImageView emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collect_wallpaper, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_iv);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);

        // The arguments must be read before the adapter is built, because type is handed to its
        // constructor.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            fromHistory = getArguments().getBoolean("isFromHistory");
        }

        mediaList.clear();
        adapter = new MyCollectWallpaperListAdapter(mediaList, type);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page; without clearing the data, page 1 would
                // be appended after the items already shown.
                page = 1;
                adapter.data.clear();
                adapter.setEnableLoadMore(true);
                loadData();
            }
        });

        // History mode has no paging, so no load-more listener is attached and page stays at 1.
        if (!fromHistory) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.LoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page only advances while the adapter reports load-more as enabled.
                    if (adapter.loadMoreEnable) {
                        page++;
                        loadData();
                    }
                }
            }, recyclerView);
        }
        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MediaDetailsActivity.start(getActivity(), type, mediaList, position, -1,0);
            }
        };

        loadData();
        return view;
    }

    public final void loadData() {
        // The whole history list is read from preferences and replaces the adapter data; paging is
        // switched off, and the empty image shows for a null or empty list.
        if (fromHistory) {
            mediaList = AppPrefs.getVideoHistory(getActivity());
            adapter.setNewData(mediaList);
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(false);
            swipeRefresh.setRefreshing(false);
            emptyView.setVisibility(mediaList == null || mediaList.size() == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        ServerApi.getCollectionList(type, page, new OnResponseListener() {
            @Override
            public void onError(String code, String result, String msg) {
                // A failed next page is asked for again, not skipped.
                if (page > 1) page--;
                swipeRefresh.setRefreshing(false);
                adapter.loadMoreComplete();
            }

            @Override
            public void onSuccess(Object datas) {
                ArrayList<MediaDetailsInfo> list = new ArrayList<>();
                // The cast must match type: type 0 expects a VideoListBean read through getList,
                // and other types expect an ImageListBean read through getPhotoList. A null bean
                // leaves list empty and lastPage unchanged.
                if (type == 0) {
                    VideoListBean data = (VideoListBean) datas;
                    if (data != null) {
                        lastPage = data.isLastPage();
                        list = data.getList();
                    }
                } else {
                    ImageListBean data = (ImageListBean) datas;
                    if (data != null) {
                        lastPage = data.isLastPage();
                        list = data.getPhotoList();
                    }
                }

                if (list != null && list.size() > 0) {
                    adapter.loadMoreComplete();
                    adapter.addData(list);
                    emptyView.setVisibility(View.GONE);
                } else {
                    // An empty result on page 1 means nothing is collected, so the empty image is
                    // shown; an empty later page keeps the items already shown.
                    if (page == 1) {
                        adapter.setNewData(adapter.data);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(false);
                }
                // The server flag decides paging last: for example, a non-empty page 2 with
                // lastPage true appends its items and then stops further load-more requests.
                adapter.setEnableLoadMore(!lastPage);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
