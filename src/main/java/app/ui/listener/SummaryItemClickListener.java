/*
 * Handles clicks on the summary page's talent rows. The clicked view's position in the fragment's
 * row list picks the chosen talent at that index. That talent becomes the selection, or the
 * selection clears if it was already selected, and then the rows are rebound.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import com.calsalix.lib_restart.fragment.SummaryFragmentRestart;

import app.talent.LifeManager;
import app.talent.TalentItem;

import java.util.Objects;

public final class SummaryItemClickListener implements View.OnClickListener {

    public final SummaryFragmentRestart fragment;

    public SummaryItemClickListener(SummaryFragmentRestart summaryFragmentRestart) {
        this.fragment = summaryFragmentRestart;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SummaryFragmentRestart summaryFragmentRestart = this.fragment;
        int index = summaryFragmentRestart.mTvTalentParents.indexOf(view);
        Log.d("SummaryFragment::", "onClick: index: " + index);
        LifeManager lifeManager = LifeManager.getInstance();
        TalentItem talentItem = lifeManager.talents.getChosen().get(index);
        // Clicking the same row twice goes from selected back to null; clicking another row simply
        // replaces the selection.
        summaryFragmentRestart.selectedTalent = Objects.equals(talentItem, summaryFragmentRestart.selectedTalent) ? null : talentItem;
        summaryFragmentRestart.bindTalents();
    }
}
