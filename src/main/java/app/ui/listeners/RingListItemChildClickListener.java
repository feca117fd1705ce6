/*
 * Handles taps on child views of a ring list row; only tv_more acts, opening MoreMenuPopup over
 * cl_content with the row's current like state. The popup callback branches on the chosen menu
 * position. Items 0 to 2 first make sure both storage permissions are granted, requesting them and
 * stopping if not, then show a reward video for the row's ID and audio URL with a different first
 * code each (7, 9, 5). Item 3 sends a like toggle to the server, and item 4 opens the player on
 * the row within the whole list.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.music.qishui.R;
import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.activity.RingListDetailsActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.net.ServerApi;

import app.ads.AdDialog;
import app.data.AppPrefs;
import app.dialog.MoreMenuPopup;

import java.util.ArrayList;

/**
 * Click handler for a ring row's child views, which BaseViewHolder reports through
 * onItemChildLongClick; only the more button does anything.
 */
public class RingListItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RingListDetailsActivity activity;
    public RingListItemChildClickListener(RingListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_more:
                // position comes from the click and is also captured by the callback below, so
                // data must still hold the same row at that index when the user picks a menu item.
                boolean isFavorite = activity.musicListAdapter.data.get(position).isLike();
                new MoreMenuPopup(activity, activity.cl_content, isFavorite, new MoreMenuPopup.MoreMenuCallback() {
                    @Override
                    public void onItemSelected(int menuPosition) {
                        // Menu positions 0 to 4 each have a case; any other value does nothing.
                        switch (menuPosition) {
                            case 0:
                                // Either permission missing triggers a request for both with code
                                // 100; the action ends here, and this callback does not resume it
                                // afterwards.
                                if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                        || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(activity, new String[] {
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                                    return;
                                }
                                // writing system settings needs its own grant
                                if (!Settings.System.canWrite(activity)) {
                                    // This is the same settings screen and package URI as in
                                    // PlayMusicWriteSettingsPermission, and the action again stops
                                    // here without showing the video.
                                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                    return;
                                }
                                // Reached only with both storage permissions and write-settings
                                // access granted; the codes 7 and 2 are passed as they are.
                                new AdDialog(activity).showRewardVideo(
                                        activity.musicListAdapter.data.get(position).getId(),
                                        activity.musicListAdapter.data.get(position).getAudioUrl(),
                                        7,
                                        2);
                                break;
                            case 1:
                                // Items 1 and 2 use the same storage check as item 0, but with
                                // request code 0 and no write-settings check.
                                if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                        || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(activity, new String[] {
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                    return;
                                }
                                new AdDialog(activity).showRewardVideo(
                                        activity.musicListAdapter.data.get(position).getId(),
                                        activity.musicListAdapter.data.get(position).getAudioUrl(),
                                        9,
                                        2);
                                break;
                            case 2:
                                if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                        || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(activity, new String[] {
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                    return;
                                }
                                // The row is added to the audio history before the reward video is
                                // shown, so it is recorded whatever happens with the video.
                                AppPrefs.addAudioHistory(activity, activity.musicListAdapter.data.get(position));
                                new AdDialog(activity).showRewardVideo(
                                        activity.musicListAdapter.data.get(position).getId(),
                                        activity.musicListAdapter.data.get(position).getAudioUrl(),
                                        5,
                                        2);
                                break;
                            case 3://like
                                // The server is asked for the opposite of the row's current like
                                // flag, and RingLikeCallback receives the activity and the
                                // position.
                                ServerApi.addOperation(activity.musicListAdapter.data.get(position).getId(), !activity.musicListAdapter.data.get(position).isLike(), 2, new RingLikeCallback(activity, position));
                                break;
                            case 4:// play
                                // The adapter's data list is cast to ArrayList, not copied, and
                                // passed along with the tapped row.
                                PlayMusicActivity.startPlayer(activity, activity.musicListAdapter.data.get(position), (ArrayList) activity.musicListAdapter.data);
                                break;
                        }
                    }
                });
                break;
        }
        // BaseViewHolder ignores the returned value.
        return false;
    }
}
