/*
 * Handles the server answer to a like toggle on the player. Success flips the local like flag,
 * updates the collect icon and posts EB_UpdateCollectStatus(2, id, new state). Failure only shows
 * a toast and leaves the flag as it was.
 */
package app.ui.listeners;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.bean.EB_UpdateCollectStatus;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;

public class PlayMusicLikeResponseListener implements OnResponseListener {
    public final PlayMusicActivity activity;
    public PlayMusicLikeResponseListener(PlayMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        AppUtils.showToast(activity, "操作成功！");
        // The flag is inverted locally rather than read from the response.
        activity.musicBean.setLike(!activity.musicBean.isLike());
        activity.img_collect.setSelected(activity.musicBean.isLike());
        org.greenrobot.eventbus.EventBus.getDefault().post(new EB_UpdateCollectStatus(2, activity.musicBean.getId(), activity.musicBean.isLike()));
    }

    @Override
    public void onError(String type, String code, String msg) {
        AppUtils.showToast(activity, "操作失败！");
    }
}
