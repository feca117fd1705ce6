/*
 * Switches video playback when a paging list comes to rest. Once scrolling stops, a newly snapped
 * item releases all players and starts its own, and the activity's currentPosition is updated to
 * that item.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.music.qishui.activity.VideoDetailsActivity;

public class VideoDetailsScrollListener extends RecyclerView.OnScrollListener{
    public final VideoDetailsActivity activity;

    public VideoDetailsScrollListener(VideoDetailsActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        //newState 的值 0 1 2 对用不同的状态
        // SCROLL_STATE_IDLE 0:静止，没有滚动
        // SCROLL_STATE_DRAGGING  1:正在被外部拖拽,一般为用户正在用手指滚动
        // SCROLL_STATE_SETTLING 2:自动滚动，一般为手指抬起后，纯靠惯性的自动缓慢滚动

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            View snapView = activity.snapHelper.findSnapView(activity.layoutManager);
            int position = recyclerView.getChildAdapterPosition(snapView);
            // Only a change of page restarts playback, so settling back on the same item leaves
            // the playing video alone. Moving from item 2 to item 3 releases all videos, starts
            // item 3 and stores 3.
            if(activity.currentPosition!=position){
                Jzvd.releaseAllVideos();
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(snapView);
                if(holder!=null&&holder instanceof VideoDetailsActivity.VideoViewHolder){
                    ((VideoDetailsActivity.VideoViewHolder)holder).player.startVideo();
                }
            }
            activity.currentPosition = position;
        }
    }
}
