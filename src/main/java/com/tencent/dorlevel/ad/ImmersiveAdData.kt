package com.tencent.dorlevel.ad

import com.qq.e.ads.nativ.NativeUnifiedADData
import com.tencent.dorlevel.view.data.PostData

/**
 * Lets a NativeUnifiedADData sit in a post list as a PostData item; isPhotoImmersive defaults to
 * true.
 */
class ImmersiveAdData(
        val gdtData: NativeUnifiedADData,
        val insertPostId: String,
        var isPhotoImmersive: Boolean = true
) : PostData()
