package com.tencent.dorlevel.ad

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * An immersive screen's ad news on the RxBus: [type] 0 an ad loaded ([data] its ImmersiveAdData), 1 an ad
 * to take out ([data] the ad), 2 the ad placing strategy arrived.
 */
class ImmersiveAdEvent(val type: Int, val data: Any?) : RxBaseEvent()
