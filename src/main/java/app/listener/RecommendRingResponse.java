/*
 * Fills RingFragment's recommend section from a JSONArray of songs. Every item that parses into a
 * MusicBean goes to the recommend adapter. Items at indexes 0 to 2 also go into musicList, which
 * drives the hot cover, play-count and play-button views. musicList is cleared or created first,
 * so no songs carry over from an earlier response. An error only shows a toast.
 */
package app.listener;

import android.view.View;

import com.music.qishui.bean.MusicBean;
import com.music.qishui.fragment.RingFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.data.AppPrefs;
import app.util.AppUtils;

public class RecommendRingResponse implements OnResponseListener {
    public final RingFragment fragment;
    public RecommendRingResponse(RingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onError(String errCode, String errMsg, String msg) {
        AppUtils.showToast(fragment.getActivity(), "获取推荐列表失败！");
    }
    @Override
    public void onSuccess(Object object) {
        JSONArray list = (JSONArray) object;
        if (fragment.musicList != null) {
            fragment.musicList.clear();
        } else {
            fragment.musicList = new ArrayList<MusicBean>();
        }
        // A null array leaves musicList empty and the recommend adapter unchanged.
        if (list != null) {
            MusicBean musicBean = null;
            // The first three songs are the hot covers; all of them fill the recommend strip.
            ArrayList<MusicBean> songs = new ArrayList<MusicBean>();
            for (int i = 0; i < list.length(); i++) {
                // Reset on each pass so a failed parse leaves null and the entry is skipped,
                // rather than reusing the previous bean.
                musicBean = null;
                try {
                    String jsonStr = list.get(i).toString();
                    musicBean = AppUtils.fromJson(jsonStr, MusicBean.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (musicBean != null) {
                    // The array index, not the parsed count, decides hot membership: if item 1
                    // fails to parse, musicList holds only items 0 and 2.
                    if (i < 3) fragment.musicList.add(musicBean);
                    songs.add(musicBean);
                }
            }
            fragment.recommendAdapter.setNewData(songs);

            // musicList holds at most three songs here, so the check always passes.
            // hotCoverImages, lottieAnimationViews, hotNumTextViews and playViews must each have
            // at least that many entries.
            if (fragment.musicList != null && fragment.musicList.size() <= 3) {

                for (int i = 0; i < fragment.musicList.size(); i++) {
                    AppUtils.loadImage(fragment.getActivity(), 11, fragment.musicList.get(i).getMuImg(), fragment.hotCoverImages.get(i));
                    fragment.lottieAnimationViews.get(i).setVisibility(View.GONE);
                    fragment.hotNumTextViews.get(i).setText(AppPrefs.formatPlayCount(fragment.musicList.get(i).getListenCount()));
                    // Each play view gets its own listener bound to i, the song's index in
                    // musicList.
                    fragment.playViews.get(i).setOnClickListener(new RingPlayClickListener(fragment, i));
                }
            }
        }
    }
}
