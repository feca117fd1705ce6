/*
 * Items live in data. getItemCount adds one extra last position for the footer, which
 * getItemViewType marks as LOADING_VIEW. onCreateViewHolder inflates either the footer layout or
 * the layout that getLayoutId returns for the type. onBindViewHolder passes the item to the
 * subclass's convert, or updates the footer views from loadMoreStatusViews and starts a load when
 * the state is idle. Subclasses implement convert and may override getDefItemViewType and
 * getLayoutId to use more than one layout.
 */
package com.music.qishui.base.recyclerviewbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;

import ui.adapter.listener.ItemClickListener;
import ui.adapter.listener.LoadMoreRetryListener;
import ui.adapter.listener.LoadMoreRunnable;
import ui.adapter.loadmore.LoadMoreStatusViews;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one layout per row (BRVAH 2.x style). With a load-more
 * listener set and load-more enabled, a footer row follows the items; when it is bound the listener
 * is called once, and again only after loadMoreComplete().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View type of the load-more footer.
     */
    public static final int LOADING_VIEW = 0x00000222;

    /**
     * Never null after the constructor or setNewData. The given list is stored as is, not copied,
     * so the caller's list and the adapter share it.
     */
    public List<T> data;
    /**
     * Set only when a view holder is created, so it is null until then.
     */
    protected Context mContext;
    public OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;
    public SpanSizeLookup spanSizeLookup;
    public LoadMoreListener requestLoadMoreListener;
    public boolean loadMoreEnable;
    /**
     * Footer state: 1 idle, 2 loading, 3 failed, 4 end.
     */
    public LoadMoreStatusViews loadMoreStatusViews = new LoadMoreStatusViews();
    /**
     * Used for every row unless getLayoutId is overridden.
     */
    private final int layoutResId;
    /**
     * Used only to post the load request; only setOnLoadMoreListener sets it.
     */
    private RecyclerView recyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount and the binding code can always call
        // data.size().
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        // Each add refreshes the whole list, not just the new rows.
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Always 0, so the header offsets subtracted in binding, span lookup and child clicks change
     * nothing.
     */
    public int getHeaderLayoutCount() {
        return 0;
    }

    /**
     * Turns load-more on; the footer fires the listener on the next loop after it is bound.
     */
    public void setOnLoadMoreListener(LoadMoreListener listener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
    }

    /**
     * false removes the footer, because getItemCount stops counting it.
     */
    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /**
     * Ends the current load, so the footer may fire the listener again.
     */
    public void loadMoreComplete() {
        loadMoreStatusViews.state = 1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // 10 items with a listener and load-more enabled give 11 positions. An empty list gives 0,
        // so no footer is shown and no load is started.
        boolean footer = requestLoadMoreListener != null && loadMoreEnable && data.size() > 0;
        return data.size() + (footer ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Items fill positions 0 to size-1, so position == size can only be the footer: with 10
        // items, position 10.
        return position == data.size() ? LOADING_VIEW : getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        int layout = viewType == LOADING_VIEW ? R.layout.quick_view_load_more : getLayoutId(viewType);
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        // Always builds a plain BaseViewHolder, so K must be BaseViewHolder itself; a subclass as
        // K fails with a ClassCastException where the holder is used.
        K holder = (K) new BaseViewHolder(view);
        // Lets addOnClickListener reach this adapter's onItemChildClickListener.
        holder.adapter = this;
        if (viewType == LOADING_VIEW) {
            // Footer clicks go to LoadMoreRetryListener; row clicks go to ItemClickListener, which
            // holds the holder.
            view.setOnClickListener(new LoadMoreRetryListener(this));
        } else {
            view.setOnClickListener(new ItemClickListener(this, holder));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() != LOADING_VIEW) {
            convert(holder, data.get(position - getHeaderLayoutCount()));
            return;
        }
        // Moving from state 1 to 2 before posting means later rebinds of the footer during the
        // load start nothing. post delays the listener call until after the current bind.
        if (loadMoreStatusViews.state == 1) {
            loadMoreStatusViews.state = 2;
            // recyclerView is set only by setOnLoadMoreListener; assigning requestLoadMoreListener
            // directly leaves it null here.
            recyclerView.post(new LoadMoreRunnable(this));
        }
        int state = loadMoreStatusViews.state;
        // In states 2, 3 and 4 exactly one of the three views is visible. State 1 has just been
        // turned into 2 above, so it is never shown.
        loadMoreStatusViews.setLoadingVisible(holder, state == 2);
        loadMoreStatusViews.setFailVisible(holder, state == 3);
        loadMoreStatusViews.setEndVisible(holder, state == 4);
    }

    /**
     * On a grid the footer takes the whole row; items take what spanSizeLookup says, or one
     * column.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed when the adapter is attached, so the layout manager must be set
        // before setAdapter; SearchMusicActivity does it in that order.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == LOADING_VIEW) {
                        // The footer takes the full row: 2 on a two-span grid.
                        return gridManager.getSpanCount();
                    }
                    // The lookup gets the data index. Without one, every item takes one span.
                    return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Called for clicks on the children that the row registered with addOnClickListener.
     */
    public interface OnItemChildClickListener {
        /**
         * BaseViewHolder ignores the returned value.
         */
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface LoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        /**
         * position is the data index, with any header rows already subtracted.
         */
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
