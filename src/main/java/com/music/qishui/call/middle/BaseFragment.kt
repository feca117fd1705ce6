/*
 * Base for the fragments hosted by BaseFragmentActivity. It inflates one shared layout and keeps
 * it in rootView. Once the view exists, it calls initView and then initData. Subclasses fill in
 * the empty hooks, and the hosting activity calls interceptBackPressed and handleNewIntent on
 * them.
 */
package com.music.qishui.call.middle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.music.qishui.R

abstract class BaseFragment : Fragment() {

    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_module_layout, container, false).also {
            // rootView is lateinit, so reading it before onCreateView has run throws.
            rootView = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    open fun initView() {

    }

    open fun initData() {

    }

    open fun interceptBackPressed(): Boolean {
        return false
    }

    open fun handleNewIntent() {

    }

}
