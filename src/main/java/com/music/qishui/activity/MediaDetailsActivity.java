/*
 * Opens a pager over a list of pictures or videos. start packs the type, list, start position,
 * page and category id into the intent, and onCreate hands all of those extras unchanged to a
 * MediaFragment as its arguments.
 */
package com.music.qishui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.music.qishui.R;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.fragment.MediaFragment;

import java.util.ArrayList;

/** Pages through a list of pictures or videos, starting at the chosen one. */
public class MediaDetailsActivity extends AppCompatActivity {

    /**
     * The list goes in through the Serializable overload, since ArrayList is Serializable. The
     * keys used here must match the ones MediaFragment reads from its arguments.
     */
    public static void start(Context context, int type, ArrayList<MediaDetailsInfo> list, int position, int page, int categoryId) {
        context.startActivity(new Intent(context, MediaDetailsActivity.class).putExtra("type", type).putExtra("list", list)
                .putExtra("position", position).putExtra("page", page).putExtra("categoryId", categoryId));
    }

    public MediaFragment mediaFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_details);
        // The pager takes the start's extras as its arguments.
        mediaFragment = new MediaFragment();
        mediaFragment.setArguments(getIntent().getExtras());
        // commitNow attaches the fragment before onCreate returns. replace drops any copy that was
        // restored into fl_container after recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mediaFragment).commitNow();
    }
}
