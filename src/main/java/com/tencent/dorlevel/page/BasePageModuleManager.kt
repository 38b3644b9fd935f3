package com.tencent.dorlevel.page

import android.os.Bundle

/**
 * Holds the modules of a page and hands each of them the page's lifecycle: the manager is added
 * to the fragment as a plugin and passes every callback on, in the order the modules were added.
 */
open class BasePageModuleManager : IComponentHost, IFragmentPlugin {

    protected val modules = mutableListOf<IPageModule>()

    override fun addModule(module: IPageModule) {
        modules.add(module)
        if (module is BasePageModule) {
            module.setModuleManager(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        modules.forEach { it.onCreate(savedInstanceState) }
    }

    override fun onPageShow() {
        modules.forEach { it.onPageShow() }
    }

    override fun onPageHide() {
        modules.forEach { it.onPageHide() }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        modules.forEach { it.onHiddenChanged(hidden) }
    }

    override fun onDestroy() {
        modules.forEach { it.onDestroy() }
    }
}
