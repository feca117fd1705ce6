/*
 * Opens the player screen for a tapped row of RingFragment's recommend list, passing the tapped
 * song and the whole list.
 */
package app.listener;

import android.view.View;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.fragment.RingFragment;

import java.util.ArrayList;

public class RingItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final RingFragment fragment;

    public RingItemClickListener(RingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The raw cast needs recommendAdapter.data to be an ArrayList at runtime, or the click
        // throws ClassCastException.
        PlayMusicActivity.startPlayer(fragment.getActivity(),
                fragment.recommendAdapter.data.get(position),
                (ArrayList) fragment.recommendAdapter.data);
    }
}
