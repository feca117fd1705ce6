/*
 * Runnable that builds the local image grid: it creates a LocalImageListAdapter over the
 * activity's images, lays the RecyclerView out in three columns and sets an item click handler
 * that opens ImageDetailsActivity at the tapped image. It reads activity.images and recyclerView,
 * so both must be set before it runs.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.music.qishui.activity.ImageDetailsActivity;
import com.music.qishui.activity.LocalImageListActivity;
import com.music.qishui.adapter.LocalImageListAdapter;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

public class LocalImageListSetupTask implements Runnable {
    public final LocalImageListActivity activity;
    public LocalImageListSetupTask(LocalImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter = new LocalImageListAdapter(activity.images);
        GridLayoutManager lm = new GridLayoutManager(activity, 3);
        activity.recyclerView.setLayoutManager(lm);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole images list goes to the details screen under the key videos, and the
                // tapped position indexes into that list.
                activity.startActivity(new Intent(activity, ImageDetailsActivity.class)
                        .putExtra("videos", activity.images)
                        .putExtra("position", position));
            }
        };
    }
}
