/*
 * Serves as the start screen. initView sets the background, then wires the restart-now and
 * achievement views with click effects and listeners that receive this fragment. initData hands
 * the application context to a LifeViewModel owned by this instance, then asks it to fetch data.
 * init is called before fetchData.
 */
package com.calsalix.lib_restart.fragment

import android.util.Log
import android.view.View
import com.calsalix.lib_restart.LifeViewModel
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.base.RestartBaseFragment
import app.common.ext.applyClickEffect
import app.common.ext.applyIconClickEffect
import app.ui.listener.RestartMainAchievementListener
import app.ui.listener.RestartMainDrawListener

class RestartMainFragmentRestart : RestartBaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_restart_main
    }

    lateinit var restartNowView: View

    lateinit var achievementView: View
    /**
     * This instance is built directly with the fragment, so each new fragment gets its own view
     * model.
     */
    val viewModel = LifeViewModel()


    override fun initView() {
        mRootView.setBackgroundResource(R.mipmap.restart_window_bg)
        restartNowView = mRootView.findViewById(R.id.cl_restart_now)
        achievementView = mRootView.findViewById(R.id.iv_achievement)
        applyClickEffect(restartNowView)
        restartNowView.setOnClickListener(RestartMainDrawListener(this))
        applyIconClickEffect(achievementView)
        achievementView.setOnClickListener(RestartMainAchievementListener(this))
    }

    override fun initData() {
        Log.d("RestartMainFragment::", "initData: ")
        viewModel.init(requireActivity().applicationContext)
        viewModel.fetchData()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
