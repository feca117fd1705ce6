/*
 * Shows whichever BaseFragment subclass the intent's fragmentName extra names, built by
 * reflection.
 */
package com.music.qishui.call.middle

class ModuleActivity:BaseFragmentActivity() {

    var fragmentName: String? = null


    override fun createFragment(): BaseFragment? {
        // A fragment that already exists is reused rather than built again.
        currentFragment ?: run {
            try {
                fragmentName = intent.getStringExtra("fragmentName")

                // A missing extra, an unknown class or a wrong type is printed, leaving
                // currentFragment null.
                currentFragment = Class.forName(fragmentName!!).newInstance() as BaseFragment
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return currentFragment
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
