/*
 * Opens TeenagerActivity when its view is clicked, building the intent from the stored
 * MyMusicPlayFragment's context and starting it through that fragment.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.music.qishui.activity.TeenagerActivity;
import com.music.qishui.fragment.MyMusicPlayFragment;

import java.util.Objects;

public final class TeenagerOpenClick implements View.OnClickListener {
    public final MyMusicPlayFragment fragment;

    @Override
    public final void onClick(View it) {
        Fragment host = this.fragment;
        Objects.requireNonNull(host);
        // requireContext() throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        Intent intent = new Intent(host.requireContext(), TeenagerActivity.class);
        host.startActivity(intent);
    }

    public TeenagerOpenClick(MyMusicPlayFragment fragment) {
        this.fragment = fragment;
    }
}
