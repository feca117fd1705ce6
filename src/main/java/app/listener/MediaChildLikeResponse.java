/*
 * Applies a confirmed like toggle on MediaChildAdFragment. After a successful call it flips
 * mediaInfo's like flag, moves the count by one in that direction, shows a toast, and refreshes
 * the count text and the like icon's selected state. A failure only shows a toast.
 */
package app.listener;

import com.music.qishui.R;
import com.music.qishui.fragment.MediaChildAdFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import java.math.BigInteger;

import app.data.AppPrefs;
import app.util.AppUtils;

public class MediaChildLikeResponse implements OnResponseListener {
    public MediaChildLikeResponse(MediaChildAdFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onError(String errCode, String errMsg, String msg) {
        AppUtils.showToast(fragment.getActivity(), "操作失败！");
    }
    @Override
    public void onSuccess(Object object) {
        fragment.mediaInfo.setLike(!fragment.mediaInfo.isLike());
        if (fragment.mediaInfo.isLike()) {
            // likeCount is a decimal string, so "99" becomes "100" on like and "100" returns to
            // "99" on unlike.
            fragment.likeCount = (new BigInteger(fragment.likeCount)).add(BigInteger.ONE).toString();
        } else {
            fragment.likeCount = (new BigInteger(fragment.likeCount)).subtract(BigInteger.ONE).toString();
        }
        AppUtils.showToast(fragment.getActivity(), "操作成功！");
        fragment.likeCountView.setText(AppPrefs.formatPlayCount(fragment.likeCount));
        fragment.rootView.findViewById(R.id.iv_like).setSelected(fragment.mediaInfo.isLike());
    } public final MediaChildAdFragment fragment;
}
