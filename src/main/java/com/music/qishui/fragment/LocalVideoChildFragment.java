/*
 * Shows media items of one type in a three-column grid, loaded from ServerApi with
 * LocalVideoChildResponse callbacks that receive this fragment. Refresh clears the list and turns
 * load-more back on before fetching. Load-more fetches only while the adapter's loadMoreEnable is
 * set. Tapping an item opens the video details screen for type 0, or the image details screen
 * otherwise, with the whole list and the tapped position.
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
import com.music.qishui.activity.ImageDetailsActivity;
import com.music.qishui.activity.VideoDetailsActivity;
import com.music.qishui.adapter.HomeListAdapter;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.net.ServerApi;

import app.listener.LocalVideoChildResponse;

import java.util.ArrayList;

public class LocalVideoChildFragment extends Fragment {
    /**
     * Stays 0 unless the arguments give a type.
     */
    public int type = 0;

    public RecyclerView recyclerView;
    public HomeListAdapter listAdapter;
    public SwipeRefreshLayout refreshLayout;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList();



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local_video_child, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        if (getArguments()!=null)
           type = getArguments().getInt("type");

        // The list is a field that outlives the view, so it is emptied before a new adapter wraps
        // it.
        mediaList.clear();
        listAdapter = new HomeListAdapter(mediaList);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before the request, so the reply starts a fresh list.
                mediaList.clear();
                listAdapter.setEnableLoadMore(true);
                ServerApi.getResourceListByType(type,new LocalVideoChildResponse(LocalVideoChildFragment.this));
            }
        });
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.LoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag is checked again here so no request starts once load-more is off.
                if ( listAdapter.loadMoreEnable){
                    ServerApi.getResourceListByType(type,new LocalVideoChildResponse(LocalVideoChildFragment.this));

                }
            }
        },  recyclerView);
        listAdapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter,  View view, int position) {
                if (type==0){
                    // An ArrayList goes through the Serializable overload of putExtra, so every
                    // entry must serialize.
                    startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("videos",mediaList).putExtra("position",position));
                }else{
                    startActivity(new Intent(getActivity(), ImageDetailsActivity.class).putExtra("videos",mediaList).putExtra("position",position));
                }
            }
        };


        // First load, made as soon as the view is built.
        ServerApi.getResourceListByType(type,new LocalVideoChildResponse(LocalVideoChildFragment.this));


        return view;
    }
}
