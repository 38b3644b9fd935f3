package com.tencent.dorlevel.router.interceptor

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * Posted on the RxBus on each red point update: [type] 2 lights the red point of [path] with [ext],
 * [type] 1 clears it.
 */
class RedPointEvent(val path: String, val ext: String, val type: Int) : RxBaseEvent()
