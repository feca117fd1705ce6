/*
 * Shows a three-column grid of media entries, fetched page by page from
 * ServerApi.getUploadResources; the type argument selects the listing. Each reply goes to a
 * MyUploadResponseListener built with this fragment. Pull-to-refresh starts again at page 1,
 * reaching the end of the list asks for the next page, and tapping a cell opens
 * WallpaperDetailsActivity with the list and the tapped position.
 */
package com.music.qishui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.music.qishui.R;
import com.music.qishui.activity.WallpaperDetailsActivity;
import com.music.qishui.adapter.MyCollectWallpaperListAdapter;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.net.ServerApi;

import app.listener.MyUploadResponseListener;

import java.util.ArrayList;

public class MyUploadResourcesFragment extends Fragment {

    public MyCollectWallpaperListAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The listing kind, sent with every request and given to the adapter. It stays 0 when the
     * fragment has no arguments.
     */
    public int type = 0;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
    public boolean lastPage = false;
    /**
     * The page number of the latest request. It starts at 1, and each load-more raises it before
     * sending.
     */
    public int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collect_wallpaper, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // The list is a field and outlives the view, so it is emptied before a fresh adapter is
        // built on it.
        mediaList.clear();
        adapter = new MyCollectWallpaperListAdapter(mediaList, type);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.data.clear();
                adapter.setEnableLoadMore(true);
                // A refresh starts again at the first page.
                page = 1;
                ServerApi.getUploadResources(type, page, new MyUploadResponseListener(MyUploadResourcesFragment.this));
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.LoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loadMoreEnable gates further requests; refresh switches it back on before
                // asking again.
                if (adapter.loadMoreEnable) {
                    // This is a pre-increment, so after the first page the first load-more asks
                    // for page 2 and the next asks for page 3.
                    ServerApi.getUploadResources(type, ++page, new MyUploadResponseListener(MyUploadResourcesFragment.this));
                }
            }
        }, recyclerView);

        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The intent carries the fragment's list, the tapped index and the type, so the
                // details screen can page through the same entries.
                startActivity(new Intent(getActivity(), WallpaperDetailsActivity.class)
                        .putExtra("list", mediaList)
                        .putExtra("position", position)
                        .putExtra("type", type));
            }
        };

        // The first fetch uses the current page, which is 1 on first creation.
        ServerApi.getUploadResources(type, page, new MyUploadResponseListener(this));
        return view;
    }
}
