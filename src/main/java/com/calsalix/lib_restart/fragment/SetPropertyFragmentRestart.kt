/*
 * Runs the attribute-allocation screen, where a pool of points is spread over four attribute rows,
 * each holding 0 to 10 points. initData sets the pool to 20 plus the extraPoints of every chosen
 * talent, zeroes all four rows and redraws them. refreshProperty indexes into the view lists that
 * initView fills, so initView has to have run before initData. Each plus or minus button carries
 * its row index as a string tag, and onClick turns that tag back into an index for changePoint.
 * changePoint keeps the pool and the row values in step and redraws every row after each change. A
 * RestartEvent received while the screen is open closes the page.
 */
package com.calsalix.lib_restart.fragment

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.base.RestartBaseFragment
import app.common.ext.applyClickEffect
import app.common.ext.applyIconClickEffect
import app.common.ext.toIntValue
import app.talent.LifeManager
import app.talent.RestartEvent
import app.ui.listener.SetPropertyConfirmListener
import app.ui.listener.SetPropertyInitListener
import java.util.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetPropertyFragmentRestart : RestartBaseFragment(), View.OnClickListener {

    lateinit var tv_talent1: TextView
    lateinit var tv_talent2: TextView
    lateinit var tv_talent3: TextView

    lateinit var mTvAvailableValue: TextView
    lateinit var layout_property1: View
    lateinit var layout_property2: View
    lateinit var layout_property3: View
    lateinit var layout_property4: View
    lateinit var ll_property_set: LinearLayout

    lateinit var tv_start: View
    lateinit var tv_random: View

    /**
     * These three lists are filled in child order of ll_property_set, so position i in each list
     * belongs to row i, which is also key i in pointValues.
     */
    val mValueView = ArrayList<TextView>()
    val mAddView = ArrayList<View>()
    val mMinusView = ArrayList<View>()

    /**
     * initData replaces this with 20 plus the talents' extraPoints, and it is the ceiling that
     * availablePoints can return to.
     */
    var totalPoints = 20 // 总共可以分配的点数
    @JvmField
    var availablePoints = 20 // 当前可分配的点数
    @JvmField
    val pointValues = HashMap<Int, Int>() // 存储每个属性的点数

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRestartEvent(event: RestartEvent) {
        finishPage()
    }

    /**
     * 初始化加减序列。
     */
    override fun initData() {
        // Example: chosen talents with extraPoints 1, 0 and 2 give 3 + 20 = 23 points for both the
        // total and the pool.
        var points = 0
        for (talent in LifeManager.getInstance().talents.chosen) {
            points += talent.talent.extraPoints
        }
        points += 20
        totalPoints = points
        availablePoints = points

        // Every key must exist before any refresh or click, because refreshProperty and
        // changePoint unwrap these values with !!.
        pointValues[0] = 0
        pointValues[1] = 0
        pointValues[2] = 0
        pointValues[3] = 0

        for(key in pointValues.keys) refreshProperty(key)
    }

    //初始化界面
    override fun initView() {
        mRootView.setBackgroundResource(R.mipmap.restart_window_bg)

        tv_talent1 = mRootView.findViewById(R.id.tv_talent1)
        tv_talent2 = mRootView.findViewById(R.id.tv_talent2)
        tv_talent3 = mRootView.findViewById(R.id.tv_talent3)

        tv_start = mRootView.findViewById(R.id.tv_start)
        tv_random = mRootView.findViewById(R.id.tv_random)

        layout_property1 = mRootView.findViewById(R.id.layout_property1)
        layout_property2 = mRootView.findViewById(R.id.layout_property2)
        layout_property3 = mRootView.findViewById(R.id.layout_property3)
        layout_property4 = mRootView.findViewById(R.id.layout_property4)
        ll_property_set = mRootView.findViewById(R.id.ll_property_set)

        val talentItems = LifeManager.getInstance().talents.chosen
        // Talent labels are only filled when exactly three talents are chosen; otherwise they keep
        // their layout text.
        if(talentItems.size == 3){
            tv_talent1.setText(talentItems.get(0).talent.describe())
            tv_talent2.setText(talentItems.get(1).talent.describe())
            tv_talent3.setText(talentItems.get(2).talent.describe())
        }
        mTvAvailableValue = mRootView.findViewById(R.id.tv_available_value)
        layout_property1.findViewById<TextView>(R.id.tv_property_desc).text = "颜值"
        layout_property2.findViewById<TextView>(R.id.tv_property_desc).text = "智力"
        layout_property3.findViewById<TextView>(R.id.tv_property_desc).text = "体质"
        layout_property4.findViewById<TextView>(R.id.tv_property_desc).text = "家境"
        // Tags are stored as strings, and onClick converts them back with toIntValue to find the
        // row.
        for(i in 0 until ll_property_set.childCount){
            val view = ll_property_set.getChildAt(i)
            mValueView.add(view.findViewById(R.id.tv_property_value))
            val addView = view.findViewById<View>(R.id.iv_property_add)
            applyIconClickEffect(addView)
            addView.setOnClickListener(this)
            addView.setTag(i.toString())
            mAddView.add(addView)

            val minusView = view.findViewById<View>(R.id.iv_property_minus)
            applyIconClickEffect(minusView)
            minusView.setOnClickListener(this)
            minusView.setTag(i.toString())
            mMinusView.add(minusView)
        }

        applyClickEffect(tv_start)
        tv_start.setOnClickListener(SetPropertyConfirmListener(this))

        //初始化几个自定义点击事件
        applyClickEffect(tv_random)
        tv_random.setOnClickListener(SetPropertyInitListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_set_property
    }

    companion object {
        @JvmField
        public val DEFAULT_INDEX = 0;
    }

    /**
     * Returns false and changes nothing when the step is refused: an add needs a non-empty pool
     * and a row below 10, and a minus needs some points handed out and a row above 0. Only an
     * empty pool shows a toast. Example: with 1 point left, an add on row 2 takes the pool to 0,
     * and the full redraw then disables every plus button.
     */
    public fun changePoint(isAdd : Boolean, index : Int) : Boolean {
        if(isAdd){
            if(availablePoints <= 0){
                Toast.makeText(requireActivity(),"没有可分配的点数!",Toast.LENGTH_SHORT).show()
                return false
            }
            val cur = pointValues.get(index)
            if(cur!! >= 10 ){
                return false
            }
            pointValues.set(index, cur + 1)
            availablePoints--;
            // Every row is redrawn, not just index, because each row's button state depends on the
            // shared pool.
            for(key in pointValues.keys){
                refreshProperty(key)
            }
        } else{
            if( availablePoints >= totalPoints){
                return false
            }
            val curPoint = pointValues.get(index)!!
            if(curPoint <= 0 ){
                return false
            }
            pointValues.set(index,curPoint - 1)
            availablePoints++
            for(key in pointValues.keys){
                refreshProperty(key)
            }
        }
        return true
    }

    /**
     * Rewrites pointValues only; availablePoints and the views are left as they are.
     */
    fun randomizePoints(){
        Log.d("SetPropertyFragment::","onRandomClick: ")
        //抽取随机属性点
        var remaining = totalPoints
        // Rows 0..2 each take a draw of 0..10 that fits in what remains.
        for (i in 0 until 4) {
            if (i < 3) {
                // The bound min(remaining, 10) + 1 yields a draw from 0 up to the smaller of 10
                // and what is left. Example: with 20 points, draws of 7, 5 and 3 leave 5 for row
                // 3.
                val rand = Random().nextInt(minOf(remaining, 10) + 1) // 随机分配 0 到 10 的点数
                if (remaining - rand >= 0) {
                    remaining -= rand
                    pointValues[i] = rand
                }
            } else {
                // The last row takes whatever remains so the whole total is used. If that exceeds
                // 10, the whole draw starts over; for example, draws of 2, 3 and 1 from 20 leave
                // 14, which triggers a redraw.
                pointValues[i] = remaining // 确保总点数被分配完
                if((pointValues.get(i))!! > 10 ){
                    randomizePoints()
                }
            }
        }
    }

    fun refreshProperty(pos : Int){
        val valueView = mValueView.get(pos)
        val curValue = pointValues.get(pos)!!
        valueView.text = curValue.toString()
        mTvAvailableValue.text = availablePoints.toString()

        // These enable rules match the checks in changePoint, so a disabled button marks a step
        // that changePoint would refuse.
        var isAddEnable = (availablePoints > 0) && (curValue < 10);
        var addView = mAddView.get(pos)
        addView.setEnabled(isAddEnable)

        var isMinusEnable = (availablePoints < totalPoints) && (curValue > 0)
        var minusView = mMinusView.get(pos)
        minusView.setEnabled(isMinusEnable)
    }

    //区分点击对象
    public override fun onClick(view: View?) {
        if(view != null){
            val tag = view.getTag()
            // Every row uses the same button ids, so the id only picks add or minus, and the tag
            // picks the row.
            if(view.getId() == R.id.iv_property_add){
                Log.d("SetPropertyFragment::","onClick: add " + tag)
                changePoint(true, tag.toIntValue())
            }
            else if (view.getId() == R.id.iv_property_minus){
                Log.d("SetPropertyFragment::","onClick: minus " + tag)
                changePoint(false, tag.toIntValue())
            }
        }
    }

    override fun shouldHandleBack(): Boolean {
        return true
    }

    override fun useEventBus() = true
}
