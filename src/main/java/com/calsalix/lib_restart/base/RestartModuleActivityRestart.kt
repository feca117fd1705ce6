/*
 * Hosts one RestartBaseFragment in fl_root, created by reflection, and asks it first about each
 * back press.
 */
package com.calsalix.lib_restart.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calsalix.lib_restart.R

/**
 * Hosts one page of the game: the fragment whose class name comes in the extra "module_name".
 */
class RestartModuleActivityRestart : AppCompatActivity() {

    var fragment: RestartBaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_restart_public_activity)
        // Without the extra, nothing is placed and fragment stays null.
        val name = intent.getStringExtra("module_name") ?: return
        // After a recreation, the fragment manager has already restored the page, so it is looked
        // up here rather than created twice.
        fragment = supportFragmentManager.findFragmentById(R.id.fl_root) as? RestartBaseFragment
        if (fragment == null) {
            // The named class needs a public no-argument constructor.
            fragment = Class.forName(name).newInstance() as RestartBaseFragment
            supportFragmentManager.beginTransaction().replace(R.id.fl_root, fragment!!).commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When fragment is null, back finishes the activity as usual.
        if (fragment?.shouldHandleBack() == true) {
            return
        }
        super.onBackPressed()
    }
}
