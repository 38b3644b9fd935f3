package com.tencent.dorlevel

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tencent.dorlevel.page.IAndroidPagePlugin
import com.tencent.dorlevel.page.IFragmentPlugin
import com.tencent.dorlevel.utils.manager.FragmentVisibilityManager

/**
 * A fragment that carries page plugins and works out when it is really seen: resumed, not hidden
 * and, inside a pager, the page the user is on. Each change calls [onFragmentVisibilityChanged]; the
 * plugins are shown or hidden with it and told of hide changes.
 */
abstract class BasePluggableFragment : Fragment() {

    private val plugins = ArrayList<IAndroidPagePlugin>()

    // The manager reads a hint as "hidden" and a hidden flag as "hint", so the calls below cross over,
    // as in the hybrid fragment.
    private val visibilityManager = FragmentVisibilityManager { visible -> onFragmentVisibilityChanged(visible) }

    val isVisibleToUser: Boolean
        get() = isFragmentVisible()

    fun addPlugin(plugin: IAndroidPagePlugin) {
        plugins.add(plugin)
    }

    fun removePlugin(plugin: IAndroidPagePlugin) {
        plugins.remove(plugin)
    }

    fun isFragmentVisible(): Boolean = visibilityManager.isFragmentVisible()

    /** Called when the fragment becomes seen or unseen; the plugins are shown or hidden here. */
    open fun onFragmentVisibilityChanged(visible: Boolean) {
        plugins.toList().forEach {
            if (visible) it.onPageShow() else it.onPageHide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        visibilityManager.onCreate()
        plugins.toList().forEach { it.onCreate(savedInstanceState) }
    }

    override fun onResume() {
        super.onResume()
        visibilityManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        visibilityManager.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibilityManager.onHiddenChanged(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibilityManager.setUserVisibleHint(hidden)
        plugins.toList().forEach { (it as? IFragmentPlugin)?.onHiddenChanged(hidden) }
    }
}
