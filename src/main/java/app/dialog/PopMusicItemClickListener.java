/*
 * Handles a tap on a track in the music list popup: it selects the row, makes that track the
 * activity's current music, refreshes the activity's view and broadcasts a MUSIC_CONTROL_PLAY_NEW
 * intent carrying the track.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.activity.PlayMusicActivity.PlayMusicActivityCallback;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.MusicBean;

public class PopMusicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MusicListPopup musicListPopup;

    public PopMusicItemClickListener(MusicListPopup musicListPopup) {
        this.musicListPopup = musicListPopup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no callback the tap does nothing, not even the row highlight.
        if(this.musicListPopup.callback != null) {
            this.musicListPopup.adapter.setSelectedPosition(position);
            MusicBean musicBean = this.musicListPopup.adapter.data.get(position);
            // The callback must be a PlayMusicActivityCallback for this cast.
            PlayMusicActivity activity = ((PlayMusicActivityCallback) this.musicListPopup.callback).activity;
            activity.musicBean = musicBean;
            activity.refreshMusicView();
            Intent intent = new Intent();
            intent.setAction("MUSIC_CONTROL_PLAY_NEW");
            // The track just assigned goes in under MUSIC_PARAMS_CURRENT_DATA.
            intent.putExtra("MUSIC_PARAMS_CURRENT_DATA", activity.musicBean);
            activity.sendBroadcast(intent);
        }
    }
}
