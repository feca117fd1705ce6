/*
 * Dispatches taps on a search result row's child views by view id. The more button opens a reward
 * video dialog for the track, and the like button sends a like toggle to the server. The set-ring
 * button records the track in audio history and posts an EB_SetRing event on the default EventBus.
 * The local like flag changes only later, in SearchLikeResponseListener, once the server answers.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.R;
import com.music.qishui.activity.SearchMusicActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.EB_SetRing;
import com.music.qishui.net.ServerApi;

import app.ads.AdDialog;
import app.data.AppPrefs;

/**
 * Handles clicks on the child views of a search result row, which BaseViewHolder reports through
 * onItemChildLongClick.
 */
public class SearchItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final SearchMusicActivity activity;

    public SearchItemChildClickListener(SearchMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any other view id falls through with no action.
        switch (view.getId()) {
            case R.id.iv_more_music_search:
                // The dialog gets the item's id and audio URL along with the fixed arguments that
                // follow.
                new AdDialog(this.activity).showRewardVideo(this.activity.musicAdapter.data.get(position).getId(), this.activity.musicAdapter.data.get(position).getAudioUrl(), 5, 2);
                break;
            case R.id.img_like:
                // Sends the negation of the current like flag, so a liked track is unliked. The
                // row's position goes to the response listener so it can update that row after
                // success.
                ServerApi.addOperation(this.activity.musicAdapter.data.get(position).getId(), !this.activity.musicAdapter.data.get(position).isLike(), 2,
                        new SearchLikeResponseListener(this.activity, position));

                break;
            case R.id.setRing:
                AppPrefs.addAudioHistory(this.activity, this.activity.musicAdapter.data.get(position));
                org.greenrobot.eventbus.EventBus.getDefault().post(new EB_SetRing(this.activity.musicAdapter.data.get(position).getId(), this.activity.musicAdapter.data.get(position).getAudioUrl()));
                break;
        }
        // BaseViewHolder ignores the returned value.
        return false;
    }
}
