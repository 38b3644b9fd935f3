package com.tencent.dorlevel.reader.ad

import com.tencent.dorlevel.event.rxbus.RxBaseEvent
import com.tencent.dorlevel.reader.ad.data.SecTailData

/** Written from its callers (StManager and its sources), missing from both versions: type 0, a section's tail entry is ready. */
class OpEvent(val type: Int, val data: SecTailData) : RxBaseEvent()
