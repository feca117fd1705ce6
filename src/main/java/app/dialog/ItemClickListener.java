/*
 * Stores the tapped row as the adapter's selectedPosition and redraws the whole list so each row
 * re-renders against the new selection. The ringtone dialog and timer popup read that index when
 * their confirm button is pressed.
 */
package app.dialog;

import android.view.View;

import com.music.qishui.adapter.SetRingMoreTipAdapter;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

public class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    // 列表适配器，记录当前选中的位置
    public final SetRingMoreTipAdapter adapter;

    // 构造方法
    public ItemClickListener(RingtoneDialog ringtoneDialog, SetRingMoreTipAdapter adapter) {
        this.adapter = adapter;
    }

    // 点击事件
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        adapter.selectedPosition = position;
        // 刷新列表
        adapter.notifyDataSetChanged();
    }
}
