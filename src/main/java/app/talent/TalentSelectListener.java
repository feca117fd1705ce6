/*
 * Toggles one talent's selection on click, keeping four things in step: the adapter's selected
 * collection, the item's own flag, the redrawn row at the stored position and the view model's
 * selected count.
 */
package app.talent;

import android.view.View;

import com.calsalix.lib_restart.ChooseTalentAdapter;

public final class TalentSelectListener implements View.OnClickListener {
    public final ChooseTalentAdapter.TalentViewHolder holder;
    public final TalentItem talent;
    public final int position;

    public TalentSelectListener(ChooseTalentAdapter.TalentViewHolder holder, TalentItem talent, int position) {
        this.holder = holder;
        this.talent = talent;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (talent.selected) {
            holder.adapter.selectedTalents.remove(talent);
        } else {
            holder.adapter.selectedTalents.add(talent);
        }
        talent.selected = !talent.selected;
        holder.adapter.notifyItemChanged(position);
        // The count is read after the add or remove, so it already includes this click; for
        // example, selecting a third talent posts 3.
        holder.adapter.viewModel.selectedCount.setValue(holder.adapter.selectedTalents.size());
    }
}
