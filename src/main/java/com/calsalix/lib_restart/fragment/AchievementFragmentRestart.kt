/*
 * Builds the achievement page from LifeManager state. initView binds the four summary cards and
 * fills them from the stored retry count and the CACHV, RTLT and REVT properties. It turns the
 * talent and event counts into whole percentages of the loaded totals. AchievementUtils picks each
 * card's grade background and rate text. The ACHV entries are then parsed into an
 * id-to-unlock-time map, which TickComparator uses to order the list shown in a two-column grid.
 */
package com.calsalix.lib_restart.fragment

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsalix.lib_restart.AchievementAdapter
import com.calsalix.lib_restart.LifeViewModel
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.base.RestartBaseFragment
import app.common.ext.setVisible
import app.common.ext.toIntValue
import app.talent.AchievementUtils
import app.talent.LifeManager
import app.talent.TickComparator
import app.ui.listener.AchievementEmptyClickListener
import kotlin.math.floor

class AchievementFragmentRestart : RestartBaseFragment() {

    companion object{
        const val defaultCode = 0
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var rankTitle: TextView

    private lateinit var card1: View
    private lateinit var card2: View
    private lateinit var card3: View
    private lateinit var card4: View

    private lateinit var title1: TextView
    private lateinit var title2: TextView

    private lateinit var content1: TextView
    private lateinit var content2: TextView
    private lateinit var content3: TextView
    private lateinit var content4: TextView

    private lateinit var adapter: AchievementAdapter

    /**
     * Scoped to the host activity, so fragments of the same activity share one LifeViewModel and
     * its MMKV store.
     */
    private val lifeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LifeViewModel::class.java)
    }

    override fun initData() {
        // Only touches the LifeManager instance; initView fetches it again before reading its
        // data.
        LifeManager.getInstance()
    }

    override fun getLayoutId() = R.layout.fragment_achievement

    override fun initView() {
        mRootView.setBackgroundResource(R.mipmap.restart_window_bg)

        recyclerView = mRootView.findViewById(R.id.recycler_view)
        rankTitle = mRootView.findViewById(R.id.tv_rank_title)

        // 排行榜数据
        card1 = mRootView.findViewById(R.id.cl1)
        card2 = mRootView.findViewById(R.id.cl2)
        card3 = mRootView.findViewById(R.id.cl3)
        card4 = mRootView.findViewById(R.id.cl4)

        title1 = mRootView.findViewById(R.id.tv_title1)
        title2 = mRootView.findViewById(R.id.tv_title2)

        content1 = mRootView.findViewById(R.id.tv_content1)
        content2 = mRootView.findViewById(R.id.tv_content2)
        content3 = mRootView.findViewById(R.id.tv_content3)
        content4 = mRootView.findViewById(R.id.tv_content4)

        adapter = AchievementAdapter(requireActivity())

        // Two spans per row; the decoration below derives each item's column from that count.
        val layoutManager =  GridLayoutManager(requireActivity(), 2)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val lp = view.layoutParams as RecyclerView.LayoutParams
                val position = lp.viewLayoutPosition
                // Positions 0, 2, 4 give column 1 and positions 1, 3, 5 give column 2.
                val column = position % 2 + 1 // 当前在第几列
                val marginStart = requireActivity().resources.getDimensionPixelOffset(R.dimen.achievement_item_margin_start)
                val marginEnd = requireActivity().resources.getDimensionPixelOffset(R.dimen.achievement_item_margin_end)
                val marginTop = requireActivity().resources.getDimensionPixelOffset(R.dimen.restart_content_margin)
                // Column 1 gets right = marginEnd/2 and column 2 gets left = marginEnd/2, so with
                // marginEnd of 20px each pair has a 20px gap between items and no extra outer
                // padding.
                outRect.left = marginEnd * (column - 1) / 2
                outRect.right = marginEnd * (2 - column) / 2
                // 第一行以外的 item 需要设置顶部间距
                if (position > 1) {
                    outRect.top = marginTop
                }
            }
        })

        val retryCount = lifeViewModel.getRetryCount()
        // The same raw retry count drives the grade, the title and the rate text.
        val timesGrade = AchievementUtils.getGrade("TIMES", retryCount)
        AchievementUtils.setGradeBackground(card1, timesGrade)
        title1.text = "已重开${retryCount}次"
        content1.text = AchievementUtils.getRateText("TIMES", retryCount)

        val manager = LifeManager.getInstance()
        val properties = manager.properties

        val achievementCount = properties.getValue("CACHV").toIntValue()
        val talentCount = properties.getValue("RTLT").toIntValue()
        val eventCount = properties.getValue("REVT").toIntValue()
        val talentTotal = manager.talents.all.keys.toList().size
        // Rounded down: 7 of 30 talents gives floor(23.33) = 23. With no talents loaded the
        // division yields NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
        val talentPercent = floor(talentCount*100.0/talentTotal).toInt()

        val eventTotal = manager.events.events.keys.toList().size
        // Same floor rule as talents, so 1 of 3 events shows 33%.
        val eventPercent = floor(eventCount*100.0/eventTotal).toInt()

        title2.text = "成就达成${achievementCount}个"
        content2.text = AchievementUtils.getRateText("achievement", achievementCount)
        AchievementUtils.setGradeBackground(card2, AchievementUtils.getGrade("achievement", achievementCount))

        content3.text = "${eventPercent}%"
        AchievementUtils.setGradeBackground(card3, AchievementUtils.getGrade("event", eventPercent))

        content4.text = "${talentPercent}%"
        AchievementUtils.setGradeBackground(card4, AchievementUtils.getGrade("talent", talentPercent))

        // Maps achievement id to unlock time, parsed from ACHV entries of the form "id,time"; for
        // "12, 5000" the key is 12 and the time 5000.
        val unlockTimes: HashMap<Int, Long> = hashMapOf()
        (properties.getValue("ACHV") as ArrayList<String>).forEach {
            // Only the first two comma-separated fields are read; an entry without a comma throws
            // at index 1.
            val id = it.split(",")[0]
            val time = it.split(",")[1].trim()
            val key = id.toIntValue()
            // Stays 0 when the time field is blank or not a valid Long, since the parse exception
            // is swallowed.
            var unlockedAt = 0L
            if(time.isNotEmpty()){
                try{
                    unlockedAt = time.toLong()
                } catch (e:Exception){
                }
            }
            // A repeated id overwrites the earlier entry's time.
            unlockTimes[key] = unlockedAt
        }
        Log.d("LifeManager::", "getAchievements: $unlockTimes")
        val achievementManager = manager.achievements
        val list = achievementManager.getAchievementList(properties)
        // The parsed id-to-time map feeds the comparator that orders the list.
        val sorted = list.sortedWith(TickComparator(manager, unlockTimes))

        Log.d("AchievementFragment::", "initTotalView: size: ${sorted.size}")
        // The whole list is replaced, so a full data-set refresh is signalled rather than per-item
        // changes.
        adapter.items = sorted
        adapter.notifyDataSetChanged()


        // Shows the rank title and gives it the empty-achievement click handler bound to this
        // fragment.
        rankTitle.setVisible()
        rankTitle.setOnClickListener(AchievementEmptyClickListener(this))
    }
}
