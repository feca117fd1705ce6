package com.music.qishui.base.recyclerviewbase;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseQuickAdapter: finds child views by id once and keeps them, and sends clicks on
 * the children named in addOnClickListener to the adapter's onItemChildClickListener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * The row view, the same as itemView.
     */
    public final View convertView;
    /**
     * Set by the adapter that creates this holder.
     */
    BaseQuickAdapter adapter;
    /**
     * Found views are cached by id. A missing id caches null, so findViewById runs again on every
     * call for that id.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
        this.convertView = view;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong V type throws ClassCastException at the caller's assignment, not
        // here.
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * false makes the view INVISIBLE, so it keeps its space.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * false makes the view GONE.
     */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * A click on this child calls the adapter's onItemChildClickListener with the child and
     * the item's data index.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
        // A missing child gets no listener, and the call still returns this for chaining.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position counts header rows, so they are subtracted to get the
                    // data index. A click inside a header gives a negative index and is dropped.
                    int position = getLayoutPosition() - adapter.getHeaderLayoutCount();
                    if (adapter.onItemChildClickListener != null && position >= 0) {
                        adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                    }
                }
            });
        }
        return this;
    }
}
