/*
 * Shows the draw-card page on the restart background, exposing the ten-draw tip whose clicks go to
 * DrawCardClickListener, and closes the page whenever a RestartEvent is posted on the event bus.
 */
package com.calsalix.lib_restart.fragment

import android.view.View
import app.talent.LifeManager
import app.talent.RestartEvent
import app.ui.listener.DrawCardClickListener
import app.common.ext.setVisible
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.base.RestartBaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrawCardFragmentRestart : RestartBaseFragment() {

    companion object{
        const val defaultCode = 0
    }

    /**
     * Turns on event bus use; onRestartEvent receives events only while this fragment is
     * registered.
     */
    override fun useEventBus() = true

    override fun initData() {
        LifeManager.getInstance()
    }

    override fun initView() {
        mRootView.setBackgroundResource(R.mipmap.restart_window_bg)
        val tvTenTips = mRootView.findViewById<View>(R.id.tv_bleed_ten)
        tvTenTips.setVisible()
        tvTenTips.setOnClickListener(DrawCardClickListener(this))
    }

    override fun getLayoutId() = R.layout.fragment_draw_card

    /**
     * Delivered on the main thread because finishPage changes the UI; any RestartEvent closes
     * this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestartEvent(event: RestartEvent) {
        finishPage()
    }
}
