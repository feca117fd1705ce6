package com.music.qishui.call.middle

import android.content.Intent
import android.view.KeyEvent
import com.music.qishui.R

abstract class BaseFragmentActivity : BaseActivity() {

    /**
     * This holds the fragment shown in the container, and activity results and new intents are
     * forwarded to it.
     */
    var currentFragment: BaseFragment? = null

    abstract fun createFragment(): BaseFragment?

    override fun initViews() {
        // A null result leaves the container empty and no transaction runs.
        currentFragment = createFragment()
        currentFragment?.also {
            // commitAllowingStateLoss lets the replace go through even after state is saved, at
            // the cost of losing it on restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, it)
                .commitAllowingStateLoss()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed on to the current fragment by hand, after the activity's own
        // handling.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Both branches call super, so the key event reaches the activity whichever value
        // interceptBackPressed returns.
        if (currentFragment != null) {
            if (!currentFragment!!.interceptBackPressed()) {
                return super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        currentFragment?.also {
            it.handleNewIntent()
        }
    }

}
