/*
 * Appends a page of music to RingChildFragment's adapter. A blank MusicBean goes after every two
 * real items, and load-more is turned off once the last page arrives. On error the page counter
 * goes back and the footer switches to its failed state.
 */
package app.listener;

import com.music.qishui.bean.MusicBean;
import com.music.qishui.bean.MusicListBean;
import com.music.qishui.fragment.RingChildFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

public class RingChildResponseListener implements OnResponseListener {

    public final RingChildFragment fragment;

    public RingChildResponseListener(RingChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        MusicListBean data = (MusicListBean) obj;
        if (data != null) {
            // A null body leaves noMore as it was, so load-more keeps its earlier setting.
            fragment.noMore = data.isLastPage();
        }
        fragment.adapter.loadMoreComplete();
        if (data != null && data.getList() != null) {
            // 每隔两项插入一个空项
            for (int i = 0; i < data.getList().size(); i++) {
                // The size check runs on each pass, so inserted blanks are included: for six items
                // a0..a5, blanks go in at indexes 2 and 5, giving a0 a1 blank a2 a3 blank a4 a5.
                if (i % 3 == 2) {
                    data.getList().add(i, new MusicBean());
                }
            }
            fragment.adapter.addData(data.getList());
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.adapter.setEnableLoadMore(!fragment.noMore);
    }

    @Override
    public void onError(String errorcode, String errormsg, String errordetail) {
        // A failed next page goes back to the page before it and marks the footer failed, so a tap
        // on the footer asks for it again.
        if (fragment.page > 1) fragment.page--;
        fragment.adapter.loadMoreStatusViews.state = 3;
        // The whole list is redrawn so the footer shows its new state.
        fragment.adapter.notifyDataSetChanged();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
