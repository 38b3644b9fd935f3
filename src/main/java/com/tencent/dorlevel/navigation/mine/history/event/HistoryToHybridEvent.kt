/*
 * Event object pairing a BaseData item with a flag for whether to jump to its comments.
 */
package com.tencent.dorlevel.navigation.mine.history.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent
import com.tencent.dorlevel.view.data.BaseData

class HistoryToHybridEvent(val data: BaseData, val isJumpToComment: Boolean) : RxBaseEvent()
