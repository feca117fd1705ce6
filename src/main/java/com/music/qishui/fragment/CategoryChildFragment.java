/*
 * Fragment showing one category's media as a grid, loaded page by page from
 * ServerApi.getResourceListByCategoryId. The type and category id come from its arguments. The
 * first page is requested when the view is built. Pull-to-refresh starts again at page 1, and
 * scrolling to the end asks for the next page. Each request hands a new CategoryChildResponse the
 * fragment itself. Items with layout type 0 fill a whole row and open MediaDetailsActivity; all
 * other items share rows three at a time and ignore clicks.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.music.qishui.R;
import com.music.qishui.activity.MediaDetailsActivity;
import com.music.qishui.adapter.CategoryChildListAdapter;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.net.ServerApi;

import app.listener.CategoryChildResponse;

import java.util.ArrayList;

public class CategoryChildFragment extends Fragment {
    /**
     * List backing the adapter; the span lookup and the click handler both index into it by
     * adapter position.
     */
    public ArrayList<MediaDetailsInfo> items = new ArrayList<>();
    public CategoryChildListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    /**
     * The 1-based page number of the last request sent; it is passed on to MediaDetailsActivity
     * with each click.
     */
    public int page = 1;
    public int type = 0;
    public int categoryId = 0;
    public boolean lastPage = false;
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_child, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        if (this.getArguments() != null) {
            type = this.getArguments().getInt("type");
            categoryId = this.getArguments().getInt("categoryId");
        }
        // Cleared before the adapter is built so that a recreated view does not show items kept
        // from the previous view.
        items.clear();
        adapter = new CategoryChildListAdapter(items, type);
        GridLayoutManager gridRecycleLayoutManager = new GridLayoutManager(this.getContext(), 3);
        // The grid has three columns: an item with layout type 0 spans all 3, and any other type
        // takes 1. For example, one type-0 item followed by three others fills two rows.
        gridRecycleLayoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return items.get(position).getLayoutType() == 0 ? 3 : 1;
                    }
                }
        );
        recyclerView.setLayoutManager(gridRecycleLayoutManager);
        recyclerView.setAdapter(adapter);

        // A refresh clears the adapter data and starts again at page 1.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh clears adapter.data, while the field items is not touched here.
                adapter.data.clear();
                page = 1;
                // Load-more is switched back on here so that paging can resume after a refresh.
                adapter.setEnableLoadMore(true);
                ServerApi.getResourceListByCategoryId(type, page, categoryId, new CategoryChildResponse(CategoryChildFragment.this));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.LoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter only moves forward while the adapter still allows loading more,
                // so no request goes out for page n+1 once load-more has been turned off.
                if (adapter.loadMoreEnable) {
                    page = page + 1;
                    ServerApi.getResourceListByCategoryId(type, page, categoryId, new CategoryChildResponse(CategoryChildFragment.this));
                }
            }
        }, recyclerView);
        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only full-width (type 0) items open the details screen. The whole list, the
                // clicked position, the current page and the category id are passed along.
                if (items.get(position).getLayoutType() == 0) {
                    MediaDetailsActivity.start(getActivity(), type, items, position, page, categoryId);
                }
            }
        };
        // The initial request for page 1, sent once per view creation.
        ServerApi.getResourceListByCategoryId(type, page, categoryId, new CategoryChildResponse(CategoryChildFragment.this));
        return view;
    }
}
