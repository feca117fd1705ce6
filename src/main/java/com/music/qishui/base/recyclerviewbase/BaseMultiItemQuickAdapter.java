/*
 * Passes 0 to the base class as its single layout and overrides both of its hooks.
 * getDefItemViewType returns the item's own type, and getLayoutId looks that type up in a table
 * filled by addItemType. Every type must be registered before a row of that type is created.
 */
package com.music.qishui.base.recyclerviewbase;

import android.util.SparseArray;

import ui.adapter.multi.MultiItemEntity;

import java.util.List;

/**
 * BaseQuickAdapter whose rows take their layout from the item's type: each type is registered
 * with addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseArray<Integer> layouts = new SparseArray<>();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // An unregistered type gets null from the SparseArray, and unboxing that null to int
        // throws a NullPointerException.
        return layouts.get(viewType);
    }
}
