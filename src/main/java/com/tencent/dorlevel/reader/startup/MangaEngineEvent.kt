/*
 * RxBus event carrying a type code, the next start-up state and two optional arguments.
 */
package com.tencent.dorlevel.reader.startup

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class MangaEngineEvent(val type: Int, val state: MangaStartupState?, val arg1: Any? = null, val arg2: Any? = null) : RxBaseEvent()
