/*
 * Shows the music results of SearchActivity's search in a two-column grid and handles taps on
 * them. onCreateView builds the list and adapter and sets the refresh and click handlers. It then
 * calls loadMusicResults, which sends the activity's current search text to the server and refills
 * the adapter from the returned JSON array. Item taps start playback. Child taps on the like,
 * download and set-ring buttons call the server, show a reward video dialog or post an event. The
 * host activity is taken in onAttach, so the fragment must be attached to a SearchActivity before
 * any load runs.
 */
package com.music.qishui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.activity.SearchActivity;
import com.music.qishui.adapter.MusicListAdapter;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.EB_SetRing;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;
import com.music.qishui.R;

import app.ads.AdDialog;
import app.util.AppUtils;
import app.listener.SearchLikeResponse;
import app.data.AppPrefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchMusicFragment extends Fragment {



    public RecyclerView recyclerView;

    /**
     * Handed to the adapter and the player; span sizes and item clicks index into it by adapter
     * position.
     */
    public ArrayList<MusicBean> musicBeans = new ArrayList<>();
    public MusicListAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ImageView emptyView;
    public SearchActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a SearchActivity; loadMusicResults
        // reads the search box through this field.
        this.activity = (SearchActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131492995, null);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.iv_emptyView);
        // The "type" argument is read but not used
        int type;
        if (getArguments() != null) {
            type = (int) getArguments().get("type");
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new MusicListAdapter(musicBeans);
        recyclerView.setAdapter(adapter);
        // Items with itemType 0 take one of the two columns, so two share a row; any other type
        // spans both columns.
        adapter.spanSizeLookup = new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return musicBeans.get(position).getItemType() == 0 ? 1 : 2;
            }
        };
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears this list before reloading; onSuccess also clears the adapter's data, so
                // a refresh does not append to old results.
                musicBeans.clear();
                loadMusicResults();
            }
        });

        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // Rows with an empty id are ignored, so neither selection nor playback starts for
                // them.
                if (TextUtils.isEmpty(SearchMusicFragment.this.adapter.data.get(position).getId())) {
                    return;
                }

                SearchMusicFragment.this.adapter.toggleSelection(position);
                // Passes the tapped bean together with the whole list, so the player receives all
                // current results and not just one track.
                PlayMusicActivity.startPlayer(getActivity(), musicBeans.get(position), musicBeans);
            }
        };

        adapter.onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                int id = view.getId();
                if (id == R.id.iv_like) {
                    // Sends the opposite of the row's current like state, so each tap toggles it;
                    // SearchLikeResponse gets the fragment and position to act on that row.
                    ServerApi.addOperation(SearchMusicFragment.this.adapter.data.get(position).getId(),
                            !SearchMusicFragment.this.adapter.data.get(position).isLike(), 2,
                            new SearchLikeResponse(SearchMusicFragment.this, position));
                } else if (id == R.id.iv_download) {
                    new AdDialog(getActivity()).showRewardVideo(SearchMusicFragment.this.adapter.data.get(position).getId(), SearchMusicFragment.this.adapter.data.get(position).getAudioUrl(), 5, 2);
                } else if (id == R.id.set_ring) {
                    // Records the row in the audio history before posting the set-ring event with
                    // its id and audio url.
                    AppPrefs.addAudioHistory(getActivity(), SearchMusicFragment.this.adapter.data.get(position));
                    EventBus.getDefault().post(new EB_SetRing(SearchMusicFragment.this.adapter.data.get(position).getId(), SearchMusicFragment.this.adapter.data.get(position).getAudioUrl()));
                }
                // Returns false whichever child was tapped.
                return false;
            }
        };
        loadMusicResults();
        return view;
    }


    public final void loadMusicResults() {
        // Search type 2 is sent with the trimmed text of the activity's search box, so surrounding
        // spaces never reach the server.
        ServerApi.getResourcesBySearch(2,activity.editText.getText().toString().trim(),new OnResponseListener() {
            @Override
            public void onError(String errorCode, String errorInfo, String operation) {
                // On failure the list is left as it was; only the load-more and refresh indicators
                // are stopped.
                SearchMusicFragment.this.adapter.loadMoreComplete();
                SearchMusicFragment.this.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(Object object) {

                JSONArray array = (JSONArray) object;
                if (SearchMusicFragment.this.adapter.data != null) {
                    SearchMusicFragment.this.adapter.data.clear();
                }
                if (array != null) {
                    for (int index = 0; index < array.length(); index++) {
                        MusicBean musicBean = null;
                        try {
                            // An entry that fails to parse leaves musicBean null and is skipped,
                            // and the loop goes on with the next index.
                            musicBean = AppUtils.fromJson(array.get(index).toString(), MusicBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // An empty item goes before every second result
                        if (index != 0 && index % 2 == 0) {
                            SearchMusicFragment.this.adapter.addData(new MusicBean());
                        }

                        if (musicBean != null) {
                            SearchMusicFragment.this.adapter.addData(musicBean);
                        }
                    }
                }

                // Blank items count toward the size, so the empty image shows only when nothing at
                // all was added, for example on a null or empty array.
                emptyView.setVisibility(adapter.data == null || adapter.data.size() == 0 ? View.VISIBLE : View.GONE);
                SearchMusicFragment.this.adapter.loadMoreComplete();
                SearchMusicFragment.this.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
