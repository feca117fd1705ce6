/*
 * Top-level helpers open a Fragment page by launching ModuleActivity with the fragment's class
 * name stored under the "fragmentName" extra. The three overloads differ only in where the
 * launching Context comes from: a Context itself, a host Fragment's Activity, or a View's Context.
 * Each returns quietly when that source is null and catches any exception from starting the
 * Intent. The JvmName lets Java callers reach them as static methods of FragmentLauncher.
 */
@file:JvmName("FragmentLauncher")

package app.call.navigation

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.music.qishui.call.middle.BaseFragment
import com.music.qishui.call.middle.ModuleActivity

/*
 * 启动模块化 Fragment 的辅助方法。
 *
 * 将“构造 Intent + putExtra(fragmentName) + startActivity”的模板代码
 * 收敛到统一入口。
 *
 * 参数 configure 用于追加额外的 Intent 参数，可以省略。
 */

/**
 * 用现有 Context 启动新的模块化 Fragment 页面。
 */
fun startActivity(
    context: Context?,
    fragment: BaseFragment,
    configure: ((Intent) -> Unit)? = null
) {
    if (context == null) {
        return
    }
    // Only the fragment's class name is read here, and the instance itself goes no further.
    val fragmentName = fragment.javaClass.name
    try {
        val intent = Intent(context, ModuleActivity::class.java)
        intent.putExtra("fragmentName", fragmentName)
        // configure runs after fragmentName is set, so an extra it writes under the same key
        // replaces it.
        configure?.invoke(intent)
        ContextCompat.startActivity(context, intent, null)
    } catch (e: Exception) {
        // 启动失败时静默忽略
    }
}

/**
 * 用 Fragment 所在的 Activity 启动新的模块化 Fragment 页面。
 */
fun startActivity(
    hostFragment: Fragment?,
    fragment: BaseFragment,
    configure: ((Intent) -> Unit)? = null
) {
    val activity = hostFragment?.activity ?: return
    val fragmentName = fragment.javaClass.name
    try {
        val intent = Intent(activity, ModuleActivity::class.java)
        intent.putExtra("fragmentName", fragmentName)
        configure?.invoke(intent)
        ContextCompat.startActivity(activity, intent, null)
    } catch (e: Exception) {
        // 启动失败时静默忽略
    }
}

/**
 * 用 View 的 Context 启动新的模块化 Fragment 页面。
 */
fun startActivity(
    view: View?,
    fragment: BaseFragment,
    configure: ((Intent) -> Unit)? = null
) {
    val context = view?.context ?: return
    val fragmentName = fragment.javaClass.name
    try {
        val intent = Intent(context, ModuleActivity::class.java)
        intent.putExtra("fragmentName", fragmentName)
        configure?.invoke(intent)
        ContextCompat.startActivity(context, intent, null)
    } catch (e: Exception) {
        // 启动失败时静默忽略
    }
}
