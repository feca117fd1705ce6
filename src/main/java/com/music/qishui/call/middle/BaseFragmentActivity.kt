/*
 * Hosts a single BaseFragment that the subclass picks through createFragment and places in
 * fragment_container. It passes activity results, back-key presses and new intents on to that
 * fragment. currentFragment links the two; when createFragment returns null, nothing is added and
 * all of this forwarding is skipped.
 */
package com.music.qishui.call.middle

import android.content.Intent
import android.view.KeyEvent
import com.music.qishui.R

abstract class BaseFragmentActivity : BaseActivity() {

    var currentFragment: BaseFragment? = null

    abstract fun createFragment(): BaseFragment?

    override fun initViews() {
        // The fragment is built here, so createFragment runs whenever initViews does.
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        currentFragment = createFragment()
        currentFragment?.also {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, it)
                .commitAllowingStateLoss()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is offered to the current fragment first; when interceptBackPressed
        // returns true it is handled there and the activity does not go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentFragment != null) {
            if (currentFragment!!.interceptBackPressed()) {
                return true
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
