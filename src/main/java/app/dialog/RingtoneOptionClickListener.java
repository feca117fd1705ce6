/*
 * Confirm handler for RingtoneDialog; the adapter's selected index decides what happens to the
 * current track of the PlayMusicActivity behind the dialog's listener. Indices 0 to 2 check
 * permissions and, only when that check passes, pass the track id and audio URL to showRewardVideo
 * with a different numeric code each. Index 3 saves the track as JSON in shared preferences. The
 * dialog closes after any choice, and also when no listener is set.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.util.AppUtils;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.adapter.SetRingMoreTipAdapter;
import com.music.qishui.bean.MusicBean;

// 自定义类实现 View.OnClickListener 接口
public class RingtoneOptionClickListener implements View.OnClickListener {

    // 定义传递参数
    public final RingtoneDialog parent;
    public final SetRingMoreTipAdapter adapter;

    // 自定义构造函数，接收两个参数
    public RingtoneOptionClickListener(RingtoneDialog parent, SetRingMoreTipAdapter adapter) {
        this.parent = parent;
        this.adapter = adapter;
    }

    // 重写 onClick 方法，当被点击时会执行以下逻辑
    @Override
    public void onClick(View v) {
        // 如果 RingtoneDialog 中的 listener 不为空
        if (parent.listener != null) {
            int position = adapter.selectedPosition;
            // A non-null listener must be a RingtoneCallback, whose activity supplies the track,
            // the ad dialog and the permission check; any other OptionListener makes this cast
            // throw.
            PlayMusicActivity.RingtoneCallback callback = (PlayMusicActivity.RingtoneCallback) parent.listener;
            // 根据当前列表中的选项进行下载任务
            if (position == 0) {
                // 来电铃声
                if (PlayMusicActivity.checkAndRequestPermissions(callback.activity)) {
                    //下载并设置来电铃声
                    callback.activity.adDialog.showRewardVideo(callback.activity.musicBean.getId(), callback.activity.musicBean.getAudioUrl(), 7, 2);
                }

            } else if (position == 1) {
                // 通知提示音
                if (PlayMusicActivity.checkAndRequestPermissions(callback.activity)) {
                    // Same call as the incoming-call case, differing only in the third argument.
                    callback.activity.adDialog.showRewardVideo(callback.activity.musicBean.getId(), callback.activity.musicBean.getAudioUrl(), 10, 2);
                }
            } else if (position == 2) {
                // 闹钟铃声
                if (PlayMusicActivity.checkAndRequestPermissions(callback.activity)) {
                    callback.activity.adDialog.showRewardVideo(callback.activity.musicBean.getId(), callback.activity.musicBean.getAudioUrl(), 11, 2);
                }
            } else if (position == 3) {
                // 充电提示音
                MusicBean music = callback.activity.musicBean;
                SharedPreferences prefs = callback.activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                // A missing track stores null, which SharedPreferences treats like removing the
                // key.
                edit.putString("ChargeMusic", music==null?null:AppUtils.toJson(music));
                // commit writes before returning, so the value is saved by the time the dialog
                // closes.
                edit.commit();
            }
        }
        // 点击后关闭对话框
        parent.dialog.dismiss();
    }

}
