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
import app.talent.core.listener.RestartObserver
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

    private val lifeViewModel by lazy {
        ViewModelProvider(this).get(LifeViewModel::class.java)
    }

    override fun initData() {
        // Observing with the view as owner drops the observer when this fragment's view goes.
        getViewModel().selectedCount.observe(viewLifecycleOwner, RestartObserver(this))
    }

    override fun initView() {
        //重启背景
        mRootView.setBackgroundResource(R.mipmap.restart_window_bg)

        recycler_view = mRootView.findViewById(R.id.recycler_view)
        tv_choose_talent = mRootView.findViewById(R.id.tv_choose_talent)
        val adapter = ChooseTalentAdapter(requireActivity(), getViewModel())
        val list = ArrayList<TalentItem>()

        // This local shadows the companion DEFAULT_GRADE and has the same value.
        val DEFAULT_GRADE = 0
        var multiple = DEFAULT_GRADE

        //重启次数
        val retryCount = getViewModel().getRetryCount()
        val talentsManager = LifeManager.getInstance().talents
        val events = talentsManager!!.all

        //各品级的抽取概率（千分比）
        val updateMap1 = hashMapOf(
            1 to 100,
            2 to 10,
            3 to 1
        )
        val updateMap2 = hashMapOf(
            1 to 1,
            2 to 1,
            3 to 1
        )

        val statsTimes = AchievementUtils.getRateMap("TIMES", retryCount)
        val achievementCount = LifeManager.getInstance().properties.getValue("CACHV").toIntValue()
        val statsAchievement = AchievementUtils.getRateMap("achievement", achievementCount)

        for ((g, s) in statsTimes) {
            // Each stat value s adds s-1 to its grade, so s=1 leaves the rate unchanged. The !!
            // throws for any grade other than 1, 2 or 3.
            updateMap2[g] = updateMap2[g]!! + s - 1
        }

        for ((g, s) in statsAchievement) {
            updateMap2[g] = updateMap2[g]!! + s - 1
        }

        for (g in updateMap2) {
            // Adds the base bonus of 1 plus any stat bonuses to each per-mille rate.
            updateMap1[g.key] = updateMap1[g.key]!! + g.value
        }

        // priority -> event
        val sourceMap = LinkedTreeMap<Int, ArrayList<Talent>>()

        val ext = LifeManager.getInstance().properties.getValue("EXT").toString()

        //EXT 对应的天赋固定放在第一位
        var ext_event: Talent? = null
        for (i in events.entries) {
            val g = i.value.grade
            if (sourceMap.containsKey(g)) {
                sourceMap[g]!!.add(i.value)
            } else {
                sourceMap[g] = arrayListOf(i.value)
            }
            // If several keys were equal to ext the last one would win, but map keys are unique,
            // so at most one matches.
            if (i.key == ext) {
                ext_event = i.value
            }
        }

        val randomList = ArrayList<Talent>()
        for (i2 in 1..10) {
            //从1循环到10
            if (null != ext_event && i2 == 1) {
                randomList.add(ext_event)
                continue
            }

            //按各品级概率抽取品级
            val r = floor(Math.random() * 1000)
            multiple = when {
                // Grades are tested from rarest up, so each threshold is cumulative over r in
                // 0..999. With no stat bonus, updateMap1 becomes {1:101, 2:11, 3:2}: r<2 gives 3,
                // r<13 gives 2, r<114 gives 1, and anything else gives grade 0.
                r - updateMap1[3]!! < 0 -> 3
                r - updateMap1[3]!! - updateMap1[2]!! < 0 -> 2
                r - updateMap1[3]!! - updateMap1[2]!! - updateMap1[1]!! < 0 ->
                    1
                else -> DEFAULT_GRADE
            }

            //该品级没有天赋时降级
            while (sourceMap[multiple].isNullOrEmpty()) {
                --multiple
            }
            Log.d("TalentsManager::", "makeRandomTalentList: rate: $updateMap1, grade: $multiple")
            // Picks uniformly within the grade, so the same event can appear more than once in the
            // list.
            val e = sourceMap[multiple]!![floor(Math.random() * sourceMap[multiple]!!.size).toInt()]
            randomList.add(e)
        }

        // randomList always holds exactly ten events at this point.
        for (i3 in 0 until 10) {
            list.add(TalentItem(randomList[i3]))
        }

        adapter.items = list
        adapter.notifyDataSetChanged()

        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(requireActivity())
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds 30 px of spacing below every item, including the last one.
                outRect.set(0, 0, 0, 30)
            }
        })
        tv_choose_talent.setVisible()

        tv_choose_talent.setOnClickListener(TalentClickListener(adapter, this))
    }

    override fun useEventBus(): Boolean {
        return true
    }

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
