/*
 * Reflects the outcome reported to a ResultListener on one recycler row: success shows the row's
 * iv_play_status view, and error hides it.
 */
package app.adapter;

import app.callback.ResultListener;

import com.music.qishui.R;
import com.music.qishui.adapter.MusicListAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;

public class ViewHolderCallback implements ResultListener {
    public final BaseViewHolder holder;

    public ViewHolderCallback(MusicListAdapter musicListAdapter, BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void success() {
        holder.setVisible(R.id.iv_play_status,true);
    }

    @Override
    public void error() {
        holder.setVisible(R.id.iv_play_status,false);
    }
}
