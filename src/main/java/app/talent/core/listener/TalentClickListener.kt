/*
 * After checking the count, the selection replaces the shared LifeManager's chosen talents. Then
 * RestartModuleActivityRestart starts with the property fragment named, and this page finishes.
 */
package app.talent.core.listener

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.talent.LifeManager
import com.calsalix.lib_restart.ChooseTalentAdapter
import com.calsalix.lib_restart.base.RestartModuleActivityRestart
import com.calsalix.lib_restart.fragment.SetPropertyFragmentRestart
import com.calsalix.lib_restart.fragment.TalentDrawFragmentRestart

/**
 * Takes exactly three chosen talents into the life, then opens the property page and closes this one.
 */
class TalentClickListener(
    private val adapter: ChooseTalentAdapter,
    private val fragment: TalentDrawFragmentRestart
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.requireActivity()
        // Fewer or more than three only shows the toast; the chosen talents stay as they were.
        if (adapter.selectedTalents.size != 3) {
            Toast.makeText(activity, "请选择3个天赋", Toast.LENGTH_SHORT).show()
            return
        }
        val chosen = LifeManager.getInstance().talents.chosen
        // Clearing before addAll keeps only this round's picks: three talents after a second pass,
        // not six.
        chosen.clear()
        chosen.addAll(adapter.selectedTalents)
        val intent = Intent(activity, RestartModuleActivityRestart::class.java)
        // The started activity gets the fragment by its class name under "module_name".
        intent.putExtra("module_name", SetPropertyFragmentRestart::class.java.name)
        activity.startActivity(intent)
        fragment.finishPage()
    }
}
