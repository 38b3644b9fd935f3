/*
 * Declares the ad operations a page module can handle, which ImmersiveModuleManager forwards to
 * each registered implementation.
 */
package com.tencent.dorlevel.immersivevideo.contract

import com.tencent.dorlevel.ad.ImmersiveAdData
import com.tencent.dorlevel.page.IPageModule

interface IImmersiveAdPlugin : IPageModule {
    fun deleteAdData(adData: ImmersiveAdData)
    fun setSingleMode(isSingleMode: Boolean)
    fun insertAdDataAfterPost(adData: ImmersiveAdData)
}
