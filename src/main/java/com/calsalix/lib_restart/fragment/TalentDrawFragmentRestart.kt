/*
 * Draws ten random talents for the restart screen and lists them in a RecyclerView, with a button
 * to confirm the choice. Each grade's per-mille rate starts from a fixed base and is raised by
 * multipliers looked up from the retry count and from the CACHV property. Talents are grouped by
 * grade, and the one whose key equals the EXT property takes slot one. Every other slot rolls a
 * grade, steps down past empty grades and picks a talent from that grade. The selected count from
 * LifeViewModel is observed, and a RestartEvent from the event bus closes the page.
 */
package com.calsalix.lib_restart.fragment

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.setVisible
import app.common.ext.toIntValue
import app.talent.AchievementUtils
import app.talent.Talent
import app.talent.LifeManager
import app.talent.RestartEvent
import app.talent.TalentItem
import app.talent.core.listener.SelectedCountObserver
import app.talent.core.listener.TalentClickListener
import com.google.gson.internal.LinkedTreeMap
import com.calsalix.lib_restart.ChooseTalentAdapter
import com.calsalix.lib_restart.LifeViewModel
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.base.RestartBaseFragment
import kotlin.math.floor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TalentDrawFragmentRestart : RestartBaseFragment() {
    lateinit var recycler_view: RecyclerView
    lateinit var tv_choose_talent: TextView

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so the adapter and the count
     * observer share one instance through getViewModel().
     */
    private val lifeViewModel by lazy {
        ViewModelProvider(this).get(LifeViewModel::class.java)
    }

    override fun initData() {
        // Observing with the view as owner drops the observer when this fragment's view goes.
        getViewModel().selectedCount.observe(viewLifecycleOwner, SelectedCountObserver(this))
    }

    override fun initView() {
        //重启背景
        mRootView.setBackgroundResource(R.mipmap.restart_window_bg)

        recycler_view = mRootView.findViewById(R.id.recycler_view)
        tv_choose_talent = mRootView.findViewById(R.id.tv_choose_talent)
        val adapter = ChooseTalentAdapter(requireActivity(), getViewModel())
        val list = ArrayList<TalentItem>()

        // This is overwritten in every drawn slot; grade 0 is also what a roll gets when it lands
        // past all three thresholds.
        var drawnGrade = DEFAULT_GRADE

        //重启次数
        val retryCount = getViewModel().getRetryCount()
        val talentsManager = LifeManager.getInstance().talents
        val talents = talentsManager.all

        //各品级的抽取概率（千分比）
        val gradeRates = hashMapOf(
            1 to 100,
            2 to 10,
            3 to 1
        )
        val gradeBonuses = hashMapOf(
            1 to 1,
            2 to 1,
            3 to 1
        )

        // Each map pairs a grade with a multiplier, and both maps are folded into gradeBonuses
        // below.
        val statsTimes = AchievementUtils.getRateMap("TIMES", retryCount)
        val achievementCount = LifeManager.getInstance().properties.getValue("CACHV").toIntValue()
        val statsAchievement = AchievementUtils.getRateMap("achievement", achievementCount)

        for ((grade, multiplier) in statsTimes) {
            // Each multiplier adds multiplier-1 to its grade, so 1 leaves the rate unchanged. The !!
            // throws for any grade other than 1, 2 or 3.
            gradeBonuses[grade] = gradeBonuses[grade]!! + multiplier - 1
        }

        for ((grade, multiplier) in statsAchievement) {
            gradeBonuses[grade] = gradeBonuses[grade]!! + multiplier - 1
        }

        // Example: a TIMES multiplier of 3 for grade 2 makes its bonus 1 + 3 - 1 = 3, so grade 2's
        // rate becomes 10 + 3 = 13.
        for (bonus in gradeBonuses) {
            gradeRates[bonus.key] = gradeRates[bonus.key]!! + bonus.value
        }

        // grade -> talents
        val talentsByGrade = LinkedTreeMap<Int, ArrayList<Talent>>()

        // If no talent key equals this string, extTalent stays null and slot one is drawn like the
        // rest.
        val ext = LifeManager.getInstance().properties.getValue("EXT").toString()

        //EXT 对应的天赋固定放在第一位
        var extTalent: Talent? = null
        // LinkedTreeMap keeps the grade keys sorted, and each grade's list follows the iteration
        // order of the talent map.
        for (entry in talents.entries) {
            val grade = entry.value.grade
            if (talentsByGrade.containsKey(grade)) {
                talentsByGrade[grade]!!.add(entry.value)
            } else {
                talentsByGrade[grade] = arrayListOf(entry.value)
            }
            if (entry.key == ext) {
                extTalent = entry.value
            }
        }

        val randomList = ArrayList<Talent>()
        for (slot in 1..10) {
            //从1循环到10
            if (null != extTalent && slot == 1) {
                randomList.add(extTalent)
                continue
            }

            //按各品级概率抽取品级
            val roll = floor(Math.random() * 1000)
            drawnGrade = when {
                // Grades are tested from rarest up, so each threshold is cumulative over roll in
                // 0..999. With no stat bonus, gradeRates becomes {1:101, 2:11, 3:2}: roll<2 gives 3,
                // roll<13 gives 2, roll<114 gives 1, and anything else gives grade 0.
                roll - gradeRates[3]!! < 0 -> 3
                roll - gradeRates[3]!! - gradeRates[2]!! < 0 -> 2
                roll - gradeRates[3]!! - gradeRates[2]!! - gradeRates[1]!! < 0 ->
                    1
                else -> DEFAULT_GRADE
            }

            //该品级没有天赋时降级
            while (talentsByGrade[drawnGrade].isNullOrEmpty()) {
                --drawnGrade
            }
            Log.d("TalentsManager::", "makeRandomTalentList: rate: $gradeRates, grade: $drawnGrade")
            // Picks uniformly within the grade, so the same talent can appear more than once in the
            // list.
            val talent = talentsByGrade[drawnGrade]!![floor(Math.random() * talentsByGrade[drawnGrade]!!.size).toInt()]
            randomList.add(talent)
        }

        // randomList always holds exactly ten talents at this point.
        for (index in 0 until 10) {
            list.add(TalentItem(randomList[index]))
        }

        // The list is filled before the adapter is attached below, so the first layout already
        // shows all ten rows.
        adapter.items = list
        adapter.notifyDataSetChanged()

        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(requireActivity())
        // Adds a 30-pixel gap below every row and no other offset.
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(0, 0, 0, 30)
            }
        })
        tv_choose_talent.setVisible()

        // The listener gets both the adapter, which holds the drawn items, and this fragment.
        tv_choose_talent.setOnClickListener(TalentClickListener(adapter, this))
    }

    /**
     * Returning true opts this fragment into event-bus delivery, which onRestartEvent depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * MAIN mode delivers the event on the UI thread, so finishPage runs where fragment and view
     * work is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestartEvent(event: RestartEvent) {
        finishPage()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_talent_draw
    }

    fun getViewModel(): LifeViewModel {
        return lifeViewModel
    }

    companion object {
        @JvmField
        val DEFAULT_GRADE = 0

    }
}
