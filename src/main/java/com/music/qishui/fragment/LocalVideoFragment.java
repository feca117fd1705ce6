/*
 * Shows a three-column grid of five default-constructed MediaDetailsInfo items in HomeListAdapter.
 * It sends no network request and sets no refresh, load-more or click listener.
 */
package com.music.qishui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.music.qishui.adapter.HomeListAdapter;
import com.music.qishui.bean.MediaDetailsInfo;

import java.util.ArrayList;

public class LocalVideoFragment extends Fragment {


    public RecyclerView recyclerView;
    public HomeListAdapter listAdapter;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList();



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as LocalVideoChildFragment, but only the RecyclerView is looked up.
        View view = inflater.inflate(R.layout.fragment_local_video_child, null);
        recyclerView = view.findViewById(R.id.recyclerView);



        // Five items are added each time the view is created, and the field list is not cleared
        // first.
        mediaList.add(new MediaDetailsInfo());
        mediaList.add(new MediaDetailsInfo());
        mediaList.add(new MediaDetailsInfo());
        mediaList.add(new MediaDetailsInfo());
        mediaList.add(new MediaDetailsInfo());
        listAdapter = new HomeListAdapter(mediaList);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(listAdapter);


        return view;
    }


}
