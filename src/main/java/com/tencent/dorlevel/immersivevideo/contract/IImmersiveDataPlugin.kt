/*
 * Declares a page module callback that ImmersiveModuleManager forwards when post items are
 * inserted.
 */
package com.tencent.dorlevel.immersivevideo.contract

import com.tencent.dorlevel.page.IPageModule
import com.tencent.dorlevel.view.data.PostData

interface IImmersiveDataPlugin : IPageModule {
    fun onDataInserted(items: List<PostData>)
}
