package com.calsalix.lib_restart.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

/**
 * A page of the game: inflates its layout, binds the views, then loads its data. Each page is
 * shown alone by RestartModuleActivityRestart, so closing the page closes that activity.
 */
abstract class RestartBaseFragment : Fragment() {

    lateinit var mRootView: View

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initData() {}

    /** Pages that subscribe to the event bus answer true. */
    open fun useEventBus() = false

    /** True keeps the user on the page when back is pressed. */
    open fun shouldHandleBack() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mRootView = inflater.inflate(getLayoutId(), container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws when an object registers twice, and onViewCreated runs again whenever
        // the view is recreated.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // initView binds the views before initData fills them.
        initView()
        initData()
    }

    override fun onDestroyView() {
        // Paired with the registration in onViewCreated, so no event reaches a page whose views
        // are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    fun finishPage() {
        // Does nothing while the page is not attached to an activity.
        activity?.finish()
    }
}
