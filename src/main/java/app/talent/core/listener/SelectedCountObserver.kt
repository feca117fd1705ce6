package app.talent.core.listener

import androidx.lifecycle.Observer
import com.calsalix.lib_restart.fragment.TalentDrawFragmentRestart

/**
 * Shows on the choose button how many of the three talents are chosen.
 */
class SelectedCountObserver(private val fragment: TalentDrawFragmentRestart) : Observer<Int> {
    override fun onChanged(value: Int) {
        // value is the count so far; 3 is what the confirm button needs.
        fragment.tv_choose_talent.text = "选择天赋（$value/3）"
    }
}
