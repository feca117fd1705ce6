/*
 * Plays out one generated life a year at a time, using the shared LifeManager singleton for every
 * property, talent, event and achievement. initView binds the views and adapter, and initData then
 * resets properties to the chosen start points and talents. advanceYear ages the life by one year
 * and keeps only the events whose conditions pass. It draws one of them by weight, triggers it and
 * appends a text line to the list. TickHandler repeats advanceYear on the main looper every
 * refreshDelayMs until LIF drops below 1, and showSummary then stops the ticks and swaps the auto
 * buttons for the summary view.
 */
package com.calsalix.lib_restart.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.calsalix.lib_restart.EndAdapter
import com.calsalix.lib_restart.EndRecyclerView
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.base.RestartBaseFragment
import app.common.ext.applyClickEffect
import app.common.ext.toIntValue
import app.talent.ConditionChecker
import app.talent.ContentBean
import app.talent.TalentContentBean
import app.talent.LifeManager
import app.talent.RestartEvent
import app.ui.listener.EndDelayLongListener
import app.ui.listener.EndDelayShortListener
import app.ui.listener.EndRetryClickListener
import app.ui.listener.EndSummaryClickListener
import app.ui.listener.ScrollToEndRunnable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EndFragmentRestart : RestartBaseFragment() {
    // 推进一年：抽取本年事件并追加到列表，结束后显示总结
    fun advanceYear() {
        // lifeEnded is only set true after a year that ends the life. After that, any further tick
        // or call goes straight to the summary.
        if (!lifeEnded) {
            val life = LifeManager.getInstance()
            val propertyManager = life.properties
            // One year passes; the age that is read back selects this year's data.
            propertyManager.addValue("AGE", 1)
            val age = propertyManager.getValue("AGE").toString()
            // Ages are keyed by the age as a string, and the !! throws when the new age has no
            // entry.
            val ageData = propertyManager.ages[age]!!
            val yearData = hashMapOf<String, Any>(
                "age" to ageData.id,
                "event" to ageData.events,
                "talent" to ArrayList<Int>()
            )
            val ageValue = yearData["age"] as Int
            // Each entry is read as a pair: index 0 is the event id and index 1 is its weight in
            // the draw below.
            val events = yearData["event"] as ArrayList<ArrayList<Double>>
            // No talent is added here; the talents already held are checked again each year.
            val talentResults = life.applyTalents(yearData["talent"] as ArrayList<Int>)

            // 筛选当前条件下可发生的事件
            val eventManager = life.events
            val availableEvents = ArrayList<ArrayList<Double>>()
            for (event in events) {
                val eventId = event[0].toIntValue()
                // The !! throws if an age lists an event id that the event table lacks.
                val eventData = eventManager.events[eventId]!!
                // Any noRandom value rules the event out, and so does a matching exclude
                // condition. Otherwise a present include condition must match, and with neither
                // condition the event is available.
                val available = if (eventData.noRandom.isNotEmpty() ||
                    (eventData.exclude.isNotEmpty() && ConditionChecker.check(propertyManager, eventData.exclude))
                ) {
                    false
                } else if (eventData.include.isNotEmpty()) {
                    ConditionChecker.check(propertyManager, eventData.include)
                } else {
                    true
                }
                if (available) {
                    availableEvents.add(event)
                }
            }

            // 按权重随机抽取事件
            var totalWeight = 0.0
            for (event in availableEvents) {
                totalWeight += event[1]
            }
            // remaining starts in [0, totalWeight) and each event's weight is subtracted until it
            // goes negative. Example: weights 1 and 3 give a total of 4. A roll of 2.5 becomes 1.5
            // after the first event and -1.5 after the second, so the second event is chosen.
            var remaining = Math.random() * totalWeight
            val iterator = availableEvents.iterator()
            var eventId: Int
            do {
                if (!iterator.hasNext()) {
                    Log.e("LifeManager::", "weightRandom: $availableEvents")
                    // Fallback used when the loop ends without remaining going below zero: the last
                    // event. With no event available this year, no event runs.
                    eventId = availableEvents.lastOrNull()?.get(0).toIntValue()
                    break
                }
                val event = iterator.next()
                eventId = event[0].toIntValue()
                remaining -= event[1]
            } while (!(remaining < 0.0))

            // With an empty list the fallback eventId is never used, because triggerEvent is
            // skipped.
            val eventResults = if (availableEvents.isEmpty()) arrayListOf() else life.triggerEvent(eventId)
            // The life has ended once LIF falls below 1. lifeEnded then stops further years.
            val isEnd = life.properties.getValue("LIF").toIntValue() < 1
            val content = ArrayList<Any>()
            content.addAll(talentResults)
            content.addAll(eventResults)
            // Achievements are checked after this year's talents and event have changed the
            // properties.
            life.achievements.checkAndUnlock("TRAJECTORY", life.properties)
            lifeEnded = isEnd

            // Lines are joined with newlines, for example "5岁: desc\n postEvent". A talent adds
            // "天赋「name」发动：desc". An item of any other type adds only a newline.
            var text = "${ageValue}岁: "
            var isFirst = true
            for (item in content) {
                if (!isFirst) {
                    text += "\n"
                }
                if (item is ContentBean) {
                    text += item.desc
                    val postEvent = item.postEvent
                    if (!postEvent.isNullOrEmpty()) {
                        text = "$text\n $postEvent"
                    }
                } else if (item is TalentContentBean) {
                    text = "${text}天赋「${item.name}」发动：${item.desc}"
                }
                isFirst = false
            }
            if (!TextUtils.isEmpty(text)) {
                adapter.items.add(text)
                adapter.notifyItemInserted(adapter.items.size - 1)
            }
            // The scroll is posted 10 ms later instead of run now, so it runs after this call has
            // added the item.
            tickHandler.postDelayed(ScrollToEndRunnable(this), 10L)
            refreshStats()
            // The summary appears in the same call that ends the life, so no extra tick is needed.
            if (lifeEnded) {
                showSummary()
            }
            return
        }
        showSummary()
    }

    /**
     * Only advanceYear changes this in the shown code. Once it is true, every later advanceYear
     * call only shows the summary.
     */
    var lifeEnded = false

    /**
     * This is the gap in milliseconds between automatic years. It is read each time the next tick
     * is scheduled.
     */
    @JvmField
    var refreshDelayMs = 800L


    /**
     * The handler is bound to the main looper, so each tick updates views on the UI thread. Its
     * loop uses messages with what = 1.
     */
    @JvmField
    val tickHandler = TickHandler(Looper.getMainLooper())



    lateinit var layoutEnd1: View
    lateinit var layoutEnd2: View
    lateinit var layoutEnd3: View
    lateinit var layoutEnd4: View
    lateinit var layoutEnd5: View

    /**
     * These views fill in topContainer's child order, and refreshStats writes indices 0 to 4 as
     * CHR, INT, STR, MNY, SPR. That needs at least five children in the matching order.
     */
    val statValueViews = ArrayList<TextView>()
    lateinit var adapter: EndAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_end

    }

    lateinit var recyclerView: EndRecyclerView
    lateinit var topContainer: ViewGroup

    lateinit var autoButton: TextView
    lateinit var autoTwoXButton: TextView
    lateinit var summaryView: TextView

    override fun initView() {
        mRootView.setBackgroundResource(R.mipmap.restart_window_bg)
        recyclerView = mRootView.findViewById(R.id.recycler_view)
        layoutEnd1 = mRootView.findViewById(R.id.layout_end1)
        layoutEnd2 = mRootView.findViewById(R.id.layout_end2)
        layoutEnd3 = mRootView.findViewById(R.id.layout_end3)
        layoutEnd4 = mRootView.findViewById(R.id.layout_end4)
        layoutEnd5 = mRootView.findViewById(R.id.layout_end5)
        topContainer = mRootView.findViewById(R.id.cl_end_top)
        autoButton = mRootView.findViewById(R.id.tv_auto)
        autoTwoXButton = mRootView.findViewById(R.id.tv_auto2x)
        summaryView = mRootView.findViewById(R.id.tv_summary)


        // 初始化适配器
        adapter = EndAdapter(requireActivity())
        // 绑定适配器
        recyclerView.adapter = adapter
        // 设置布局管理器
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // These titles follow the same order that refreshStats uses for the values.
        layoutEnd1.findViewById<TextView>(R.id.tv_title).text = "颜值"
        layoutEnd2.findViewById<TextView>(R.id.tv_title).text = "智力"
        layoutEnd3.findViewById<TextView>(R.id.tv_title).text = "体质"
        layoutEnd4.findViewById<TextView>(R.id.tv_title).text = "家境"
        layoutEnd5.findViewById<TextView>(R.id.tv_title).text = "快乐"
        // Every child is expected to contain a tv_value view, and the list index follows the child
        // position.
        val statCount = topContainer.childCount
        for (i in 0 until statCount) {
            val child = topContainer.getChildAt(i)
            val valueView = child.findViewById<TextView>(R.id.tv_value)
            statValueViews.add(valueView)
        }
        applyClickEffect(autoButton)
        applyClickEffect(autoTwoXButton)
        autoButton.setOnClickListener(EndDelayLongListener(this))
        autoTwoXButton.setOnClickListener(EndDelayShortListener(this))
        applyClickEffect(summaryView)
        summaryView.setOnClickListener(EndSummaryClickListener(this))
        recyclerView.setListener(EndRetryClickListener(this))
    }

    override fun initData() {
        Log.d("EndFragment::", "initData: ${LifeManager.getInstance().talents.chosen}")
        Log.d("EndFragment::", "initData: ${LifeManager.getInstance().startPoints}")
        val talentItems = LifeManager.getInstance().talents.chosen
        // startPoints must contain keys 0 to 3, or the !! throws. Talent ids are stored as strings
        // under TLT.
        val loadData = hashMapOf<String, Any>(
            "CHR" to LifeManager.getInstance().startPoints[0]!!,
            "INT" to LifeManager.getInstance().startPoints[1]!!,
            "STR" to LifeManager.getInstance().startPoints[2]!!,
            "MNY" to LifeManager.getInstance().startPoints[3]!!,
            "TLT" to talentItems.map { it.talent.id.toString() })
        val life = LifeManager.getInstance()
        Log.d("LifeManager::", "restart: $loadData")
        val propertyManager = life.properties

        Log.d("PropertyManager::", "restart: $loadData")
        // initValues runs first, so the loaded keys below overwrite the defaults rather than being
        // overwritten.
        propertyManager.initValues()
        for ((key, value) in loadData) {
            propertyManager.setValue(key, value)
        }

        // Talents fire afresh in each life.
        life.triggerTalents.clear()
        life.applyTalents(null)

        val properties = life.properties
        val values = properties.values
        // After talents have applied, the L- and H- prefixed keys all start at the current values
        // of AGE, CHR, INT, STR, SPR and MNY. The START achievement check therefore sees them.
        values["LAGE"] = properties.getValue("AGE")
        values["LCHR"] = properties.getValue("CHR")
        values["LINT"] = properties.getValue("INT")
        values["LSTR"] = properties.getValue("STR")
        values["LSPR"] = properties.getValue("SPR")
        values["LMNY"] = properties.getValue("MNY")
        values["HAGE"] = properties.getValue("AGE")
        values["HCHR"] = properties.getValue("CHR")
        values["HINT"] = properties.getValue("INT")
        values["HSTR"] = properties.getValue("STR")
        values["HSPR"] = properties.getValue("SPR")
        values["HMNY"] = properties.getValue("MNY")
        life.achievements.checkAndUnlock("START", life.properties)


        // This uses statValueViews, so initView must have run before initData.
        refreshStats()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping pending ticks stops advanceYear from running against this view after it is
        // destroyed.
        tickHandler.removeMessages(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestartEvent(event: RestartEvent) {

        // Each RestartEvent closes this page on the main thread.
        finishPage()
    }

    inner class TickHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each message runs one year and then schedules the next one, until the life ends.
            // Changing refreshDelayMs takes effect from the next tick.
            advanceYear()
            // 按 refreshDelayMs 的间隔循环触发
            if (!lifeEnded) sendEmptyMessageDelayed(1, refreshDelayMs)
        }

    }

    fun showSummary() {
        // When called from advanceYear inside a tick, this removes nothing new. handleMessage then
        // sees lifeEnded and does not reschedule.
        tickHandler.removeMessages(1)
        autoButton.visibility = View.GONE
        autoTwoXButton.visibility = View.GONE
        summaryView.visibility = View.VISIBLE
    }

    // 方法：刷新属性值
    fun refreshStats() {
        val values = LifeManager.getInstance().properties.values
        statValueViews[0].text = values["CHR"].toString()
        statValueViews[1].text = values["INT"].toString()
        statValueViews[2].text = values["STR"].toString()
        statValueViews[3].text = values["MNY"].toString()
        statValueViews[4].text = values["SPR"].toString()
    }

    companion object {
        const val INITIAL_COUNT = 0
    }

    override fun shouldHandleBack(): Boolean = true

    override fun useEventBus() = true
}
