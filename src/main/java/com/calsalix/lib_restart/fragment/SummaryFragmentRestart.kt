/*
 * Shows the end-of-life summary: seven rated attribute lines in a list, plus the chosen talents
 * with one of them highlightable. initView binds the talent rows, click listeners and list
 * spacing. initData then rates each attribute through addSummary and hands the list to a
 * SummaryAdapter, so initView has to run first because initData uses recycler_view. bindTalents
 * recolours the talent rows from selectedTalent. When a RestartEvent arrives, the page increments
 * the stored retry count, checks end achievements, records the selected talent's id under the
 * "EXT" property and closes.
 */
package com.calsalix.lib_restart.fragment

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsalix.lib_restart.LifeViewModel
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.SummaryAdapter
import com.calsalix.lib_restart.base.RestartBaseFragment
import app.common.ext.applyClickEffect
import app.common.ext.toIntValue
import app.talent.LifeManager
import app.talent.RestartEvent
import app.talent.RankTable
import app.talent.SummaryBean
import app.talent.TalentItem
import app.ui.listener.SummaryClickListener
import app.ui.listener.SummaryItemClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SummaryFragmentRestart() : RestartBaseFragment() {

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for LifeViewModel
     * this way gets the same instance.
     */
    private val lifeViewModel by lazy {
        val activity = requireActivity()  // 获取 Activity
        ViewModelProvider(activity).get(LifeViewModel::class.java)
    }

    companion object {
        @JvmField
        public val DEFAULT_INDEX = 0;
    }

    /**
     * Filled by addSummary in call order, and also read by the item decoration to tell which item
     * is last.
     */
    private val summaryData: ArrayList<SummaryBean> = ArrayList()
    private val talentTexts = ArrayList<TextView>()
    private val talentIcons = ArrayList<View>()
    @JvmField
    val mTvTalentParents = ArrayList<View>()
    @JvmField
    var selectedTalent: TalentItem? = null

    lateinit var cl_restart_now: View
    lateinit var recycler_view: RecyclerView
    lateinit var tv_talent1: TextView
    lateinit var tv_talent2: TextView
    lateinit var tv_talent3: TextView

    lateinit var iv_talent1: ImageView
    lateinit var iv_talent2: ImageView
    lateinit var iv_talent3: ImageView

    lateinit var cl_talent1: View
    lateinit var cl_talent2: View
    lateinit var cl_talent3: View

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRestartEvent(event: RestartEvent) {
        Log.d("SummaryFragment::", "onRestartEvent: ")
        // Skips every side effect when the fragment has no activity or the activity is finishing.
        if(lifeViewModel == null || getActivity() == null || requireActivity().isFinishing){
            return
        }
        //重开次数+1
        lifeViewModel.let {
            // Read-increment-write of the stored counter, so each handled event adds exactly one.
            it.storage.putInt("RETRY_COUNT", it.getRetryCount() + 1)
        }

        LifeManager.getInstance().achievements.checkAndUnlock("END", LifeManager.getInstance().properties)

        //保存选中天赋的id到EXT
        if(selectedTalent != null){
            // The talent id is stored as text, and an empty string records that none was selected.
            val id: String = (selectedTalent!!.talent.id).toString()
            LifeManager.getInstance().properties.setValue("EXT",id)
        }else{
            LifeManager.getInstance().properties.setValue("EXT","")
        }

        finishPage()
    }

    override fun shouldHandleBack(): Boolean {
        return true
    }

    override fun useEventBus() = true

    override fun initData() {
        // The call order sets the display order of the rows, and a type with no matching rank adds
        // no row.
        addSummary("颜值", "CHR")
        addSummary("智力", "INT")
        addSummary("体质", "STR")
        addSummary("家境", "MNY")
        addSummary("快乐", "SPR")
        addSummary("享年", "AGE")
        addSummary("总评", "SUM")

        val adapter = SummaryAdapter(requireActivity())
        recycler_view.setAdapter(adapter)
        if (summaryData != null) {
            adapter.items = summaryData
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        mRootView.setBackgroundResource(R.mipmap.restart_window_bg)

        cl_restart_now = mRootView.findViewById(R.id.cl_restart_now)
        recycler_view = mRootView.findViewById(R.id.recycler_view)

        tv_talent1 = mRootView.findViewById(R.id.tv_talent1)
        tv_talent2 = mRootView.findViewById(R.id.tv_talent2)
        tv_talent3 = mRootView.findViewById(R.id.tv_talent3)

        iv_talent1 = mRootView.findViewById(R.id.iv_talent1)
        iv_talent2 = mRootView.findViewById(R.id.iv_talent2)
        iv_talent3 = mRootView.findViewById(R.id.iv_talent3)

        cl_talent1 = mRootView.findViewById(R.id.cl_talent1)
        cl_talent2 = mRootView.findViewById(R.id.cl_talent2)
        cl_talent3 = mRootView.findViewById(R.id.cl_talent3)

        talentTexts.add(tv_talent1)
        talentTexts.add(tv_talent2)
        talentTexts.add(tv_talent3)
        talentIcons.add(iv_talent1)
        talentIcons.add(iv_talent2)
        talentIcons.add(iv_talent3)
        mTvTalentParents.add(cl_talent1)
        mTvTalentParents.add(cl_talent2)
        mTvTalentParents.add(cl_talent3)

        val talentItems = LifeManager.getInstance().talents.chosen
        if(talentItems.size == 3){
            talentItems.forEachIndexed { index, talentItem ->
                talentTexts.get(index).text = talentItem.talent.describe()
                // Each talent row gets its own listener bound to this fragment.
                mTvTalentParents.get(index).setOnClickListener(SummaryItemClickListener(this))
            }
        }
        bindTalents()

        applyClickEffect(cl_restart_now)
        cl_restart_now.setOnClickListener(SummaryClickListener.INSTANCE)

        //RecycleView 显示的默认逻辑
        recycler_view.setLayoutManager(LinearLayoutManager(requireActivity()))

        // Adds a 6-pixel bottom gap under every item except the last.
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val layoutParams = view.getLayoutParams() as RecyclerView.LayoutParams
                val itemPosition = layoutParams.getViewLayoutPosition()
                if (itemPosition < summaryData.size - 1) {
                    outRect.set(0, 0, 0, 6)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_summary
    }

    //定义各种属性的描述语 传入key 和 key对应的label
    fun addSummary(label: String, type: String) {
        val lifeManager = LifeManager.getInstance()
        lifeManager.achievements.checkAndUnlock("SUMMARY", lifeManager.properties)
        val value = mapOf(
            "AGE" to lifeManager.properties.getValue("HAGE").toIntValue(),
            "CHR" to lifeManager.properties.getValue("HCHR").toIntValue(),
            "INT" to lifeManager.properties.getValue("HINT").toIntValue(),
            "STR" to lifeManager.properties.getValue("HSTR").toIntValue(),
            "MNY" to lifeManager.properties.getValue("HMNY").toIntValue(),
            "SPR" to lifeManager.properties.getValue("HSPR").toIntValue(),
            "SUM" to lifeManager.properties.getValue("SUM").toIntValue()
        )[type]!!
        val ranges = RankTable.ranges[type]!!
        var length = ranges.size

        Log.d("SummaryManager::","type: " + type + ", value: " + value)

        // 从后往前找第一个门槛为0或不高于当前值的评价
        var bean: SummaryBean? = null
        while (length > 0) {
            length--
            val range = ranges[length]
            if (range.min == 0 || value >= range.min) {
                bean = range
                break
            }
        }

        Log.d("SummaryFragment::","format:desc: " + label + ",  bean: " + bean)

        bean?.let {
            it.desc = label + ": " + value + " " + it.judge
        }
        if (bean != null) {
            summaryData.add(bean)
        }
    }

    //天赋栏的展示代码
    fun bindTalents(){
        // Needs to run again whenever selectedTalent changes. Only the selected row gets the
        // selected background, and only its icon is visible.
        LifeManager.getInstance().talents.chosen.forEachIndexed { index, talentItem ->
            //渲染背景颜色
            LifeManager.updateTalentItemBg(mTvTalentParents[index], talentItem == selectedTalent, talentItem.talent.grade)
            talentIcons[index].setVisibility(if (talentItem == selectedTalent) View.VISIBLE else View.GONE)
        }
    }
}
