/*
 * Builds one WeexPreloader when the object is initialized, and every call returns that same
 * single-item list.
 */
package com.tencent.dorlevel.hybrid.impl

import com.tencent.hybrid.preload.IPreloader
import com.tencent.hybrid.preload.IPreloaderFactory
import com.tencent.vas.weex.preload.WeexPreloader

object HybridPreloaderFactory: IPreloaderFactory {
    private val preloadList = listOf<IPreloader>(WeexPreloader())
    override fun getPreloaders(): List<IPreloader> {
        return preloadList
    }
}
