/*
 * Drives a RecyclerView pager whose rows are either media cards or ad slots. The constructor-time
 * type decides between a video layout played through MyVideoPlayer and a still image. Binding
 * fills author, title and like state, and sends share, like and download taps to an
 * ItemActionListener with the row's position. Ad rows load a DrawAdLoader only when the
 * container's tag shows a different position, and keep it in adLoaders by position. Every bind
 * also loads a banner, which needs the context to be an Activity.
 */
package com.music.qishui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.widget.MyVideoPlayer;

import app.ads.DrawAdLoader;
import app.ads.AdBannerHelper;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeViewPager2Adapter extends RecyclerView.Adapter {

    public ItemActionListener listener;
    public Context context;
    public List<MediaDetailsInfo> items = new ArrayList<>();
    public int type;
    public ViewHolder lastHolder;
    /**
     * -1 means no row should play; a bind only auto-starts the video for the row whose position
     * equals this value.
     */
    public int playingPosition = -1;
    public HomeViewPager2Adapter(Context context, List<MediaDetailsInfo> items, int type) {
        this.context = context;
        // Items are copied into this adapter's own list, so adding to or removing from the
        // caller's list afterwards does not change what is shown.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }

        this.type = type;
    }

    public final View findChildView(ViewHolder holder, int id) {
        return holder.itemView.findViewById(id);
    }

    /**
     * The position is captured when the row is bound, while the listener is read at click time, so
     * setting listener after binding still works.
     */
    public void bindClickListener(ViewHolder holder, int id, final int position) {
        holder.itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(view.getId(), position);
                }
            }
        });
    }

    public interface ItemActionListener {

        void onItemAction(int actionId, int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder holderItem = (ViewHolder) holder;
        MediaDetailsInfo item = items.get(position);

        // Layout type 0 is a media card; any other value makes the row an ad slot.
        if (item.getLayoutType() == 0) {

            findChildView(holderItem, R.id.layout_ad).setVisibility(View.GONE);

            // Type 0 rows are videos: the player gets a cover and source URL, and only the
            // playingPosition row starts immediately.
            if (type == 0) {
                ((MyVideoPlayer) findChildView(holderItem, R.id.player)).setCoverImageUrl(item.getVisitUrl());
                ((MyVideoPlayer) findChildView(holderItem, R.id.player)).setUp(item.getMovUrl(), item.getTitle(), 0);
                if (position == playingPosition) {
                    ((MyVideoPlayer) findChildView(holderItem, R.id.player)).startVideo();
                }
            } else {
                AppUtils.loadImage(context, item.getImgUrl(), (ImageView) findChildView(holderItem, R.id.img_item));
            }

            if (!TextUtils.isEmpty(item.getAuthorName())) {
                String author = new StringBuilder().append("@").append(item.getAuthorName()).toString();
                if (!TextUtils.isEmpty(author)) {
                    TextView tvAuthor = holderItem.itemView.findViewById(R.id.tvAuthor);
                    tvAuthor.setText(author);
                }
            }

            if (!TextUtils.isEmpty(item.getTitle())) {
                String title = new StringBuilder().append("#").append(item.getTitle()).toString();
                if (!TextUtils.isEmpty(title)) {
                    TextView tvTitle = holderItem.itemView.findViewById(R.id.tvTitle);
                    tvTitle.setText(title);
                }
            }

            // The like icon's selected state mirrors the item's like flag on each bind.
            findChildView(holderItem, R.id.ivLike).setSelected(item.isLike());

            bindClickListener(holderItem, R.id.ivShare, position);
            bindClickListener(holderItem, R.id.likeLayout, position);
            bindClickListener(holderItem, R.id.ivDownload, position);
        } else {

            System.out.println("加载POSITION:" + position);
            System.out.println("展示POSITION:" + playingPosition);

            findChildView(holderItem, R.id.layout_ad).setVisibility(View.VISIBLE);

            // Each position loads its draw ad once per holder; the container is tagged with the
            // position, so the same holder bound again keeps its ad and another holder loads anew.
            FrameLayout adLayout = (FrameLayout) findChildView(holderItem, R.id.layout_ad);
            if (!Integer.valueOf(position).equals(adLayout.getTag())) {

                adLayout.removeAllViews();
                adLayout.setTag(position);
                DrawAdLoader drawAdLoader = new DrawAdLoader(context);
                drawAdLoader.loadDrawAd(adLayout,item.getmAdId());
                // A reload for the same position replaces the earlier loader in the map.
                adLoaders.put(position,drawAdLoader);

            }
        }
        // This runs for both card and ad rows, creating a new AdBannerHelper on every bind; the
        // cast fails if the context is not an Activity.
        new AdBannerHelper((Activity) context).loadBanner((FrameLayout) findChildView(holderItem, R.id.layout_ad_banner));
    }

    public HashMap<Integer, DrawAdLoader> adLoaders = new HashMap<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen by the adapter's type alone; the viewType argument plays no part.
        View view = LayoutInflater.from(context).inflate(type == 0 ? R.layout.item_video_pager2 : R.layout.item_image_pager2, parent, false);
        // lastHolder only ever holds the most recently created holder; it stays null until one is
        // created.
        lastHolder = new ViewHolder(view);
        return lastHolder;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Logs -1 when no holder has been created yet.
        System.out.println("生命周期onDetachedFromRecyclerView:================"+(lastHolder == null ? -1 : lastHolder.getLayoutPosition()));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        System.out.println("生命周期onViewDetachedFromWindow:================"+holder.getLayoutPosition());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * This field hides the base holder's itemView and is set to the same view in the
         * constructor.
         */
        public View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
