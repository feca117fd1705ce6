/*
 * Holds shared state for the restart screens: a companion-level context set by init, the default
 * MMKV store and a selection counter, while fetchData forwards to the imported loader.
 */
package com.calsalix.lib_restart

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talent.fetchData as loadGameData
import com.tencent.mmkv.MMKV

@SuppressLint("StaticFieldLeak")
class LifeViewModel : ViewModel() {
    companion object{
        var appContext: Context? = null
    }

    val storage: MMKV = MMKV.defaultMMKV()
    private val retryCount = MutableLiveData(0)

    @JvmField
    val selectedCount = MutableLiveData(0)

    fun init(context: Context) {
        appContext = context
    }

    fun fetchData() = loadGameData()

    /**
     * Defaults to 0 when RETRY_COUNT was never stored.
     */
    fun getRetryCount(): Int = storage.decodeInt("RETRY_COUNT", 0)
}
