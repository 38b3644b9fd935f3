package com.tencent.dorlevel.page

/**
 * Holds the modules of a page; a [BasePageModule] added to it gets it as its manager.
 */
interface IComponentHost {
    fun addModule(module: IPageModule)
}
