/*
 * Lists music items in a two-column grid, taken from one of two sources picked by the fragment
 * arguments: the audio history saved in AppPrefs, or a paged collection list fetched from
 * ServerApi by type. onCreateView reads the arguments and builds the adapter over musicList. It
 * also wires refresh, item taps, child-view taps and, in server mode only, load-more. onResume
 * then resets to page 1 and loads. page and lastPage are shared by the refresh, load-more and
 * response callbacks, and loadData fetches whatever page holds when it is called.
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
import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.adapter.MyCollectMusicListAdapter;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.EB_SetRing;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.bean.MusicListBean;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.ads.AdDialog;
import app.listener.MyCollectLikeListener;
import app.data.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCollectRingFragment extends Fragment {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ImageView emptyView;
    public MyCollectMusicListAdapter musicListAdapter;
    /**
     * Collection type from the "type" argument, passed unchanged to getCollectionList.
     */
    public int type = 0;
    /**
     * One-based page index: load-more raises it, a failed request lowers it back, and refresh and
     * onResume reset it to 1.
     */
    public int page = 1;
    /**
     * Set from each server response; once true, load-more stops asking for pages.
     */
    public boolean lastPage = false;
    /**
     * The adapter's starting list; history mode replaces this reference with the list read from
     * AppPrefs.
     */
    public ArrayList<MusicBean> musicList = new ArrayList<>();
    public boolean fromHistory = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_my_collect_ring, null);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.emptyView);
        if (getArguments() != null) {
            // Unboxing the stored value means that, when arguments are present, "type" must hold
            // an Integer; an absent key makes the cast throw.
            type = (int) getArguments().get("type");
            fromHistory = getArguments().getBoolean("isFromHistory");
        }

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        musicListAdapter = new MyCollectMusicListAdapter(musicList);
        recyclerView.setAdapter(musicListAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clears the list passed to the adapter; the server path clears adapter.data again
                // on page 1.
                musicList.clear();
                musicListAdapter.notifyDataSetChanged();
                loadData();
            }
        });

        musicListAdapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the player both the tapped item and the whole current list; the raw cast
                // needs adapter.data to be an ArrayList.
                PlayMusicActivity.startPlayer(getActivity(), musicListAdapter.data.get(position), (ArrayList) musicListAdapter.data);
            }
        };

        musicListAdapter.onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.iv_like: {
                        // Sends the opposite of the item's current like flag;
                        // MyCollectLikeListener gets this fragment and the position to handle the
                        // reply.
                        ServerApi.addOperation(musicListAdapter.data.get(position).getId(), !musicListAdapter.data.get(position).isLike(), 2, new MyCollectLikeListener(MyCollectRingFragment.this, position));
                        break;
                    }
                    case R.id.iv_download: {
                        // The item is stored in the audio history before the reward-video dialog
                        // opens, so it is recorded whatever the dialog then does.
                        AppPrefs.addAudioHistory(getActivity(), musicListAdapter.data.get(position));
                        new AdDialog(getActivity()).showRewardVideo(musicListAdapter.data.get(position).getId(), musicListAdapter.data.get(position).getAudioUrl(), 5, 2);
                        break;
                    }
                    case R.id.img_set: {
                        // Only posts the id and audio URL; whichever EB_SetRing subscriber is
                        // registered does the rest.
                        EventBus.getDefault().post(new EB_SetRing(musicListAdapter.data.get(position).getId(), musicListAdapter.data.get(position).getAudioUrl()));
                        break;
                    }
                }
                return false;
            }
        };

        // History mode loads everything at once, so it never gets a load-more listener.
        if (!fromHistory) {
            musicListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.LoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // With lastPage true the counter stays put and nothing is fetched. For
                    // example, once page 3 reports last, further scrolling does nothing.
                    if (!lastPage) {
                        page++;
                        loadData();
                    }
                }
            }, recyclerView);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreateView, so this is where the first load happens; each later
        // resume reloads from page 1, replacing the rows.
        page = 1;
        loadData();
    }

    public final void loadData() {
        if (fromHistory) {                                   //历史记录数据
            // The field now points at the list from AppPrefs, which is what the refresh listener
            // clears next time; the emptiness check below also covers a null result.
            musicList = AppPrefs.getAudioHistory(getActivity());
            musicListAdapter.setNewData(musicList);
            musicListAdapter.loadMoreComplete();
            musicListAdapter.setEnableLoadMore(false);
            swipeRefreshLayout.setRefreshing(false);
            emptyView.setVisibility(musicList == null || musicList.size() == 0 ? View.VISIBLE : View.GONE);
        } else {                                            //所有收藏和铃声数据
            ServerApi.getCollectionList(type, page, new OnResponseListener() {
                @Override
                public void onSuccess(Object data) {
                    // Starts empty, so a null response bean falls into the empty branch with
                    // lastPage unchanged.
                    List<MusicBean> list = new ArrayList<>();
                    MusicListBean fansListBean = (MusicListBean) data;
                    if (fansListBean != null) {
                        lastPage = fansListBean.isLastPage();
                        list = fansListBean.getList();
                    }
                    // On page 1 the old rows are dropped, so a refresh or resume replaces the list
                    // instead of appending to it.
                    if (musicListAdapter.data != null && page == 1)
                        musicListAdapter.data.clear();
                    // Non-empty replies append: page 1 with 20 items shows 20 rows and hides the
                    // empty view, and page 2 with 20 more makes 40.
                    if (list != null && list.size() > 0) {
                        musicListAdapter.loadMoreComplete();
                        musicListAdapter.addData(list);
                        if (page == 1) {
                            emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty first page clears the adapter and shows the empty view; an
                        // empty later page keeps the rows already shown.
                        if (page == 1) {
                            musicListAdapter.setNewData(null);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        musicListAdapter.loadMoreComplete();
                        musicListAdapter.setEnableLoadMore(false);
                    }
                    // Runs after the else branch's setEnableLoadMore(false), so the final load-more
                    // state always follows lastPage.
                    musicListAdapter.setEnableLoadMore(!lastPage);
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onError(String code, String msg, String data) {
                    // A failed next page is asked for again, not skipped.
                    if (page > 1) page--;
                    swipeRefreshLayout.setRefreshing(false);
                    musicListAdapter.loadMoreComplete();
                }
            });
        }
    }

}
