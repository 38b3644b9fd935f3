package com.tencent.nijigen.navigation.mine.history.event

import com.tencent.nijigen.event.rxbus.RxBaseEvent
import com.tencent.nijigen.view.data.BaseData

/**
 * Posted on the Rx bus; the item and isJumpToComment travel together unchanged.
 */
class HistoryToHybridEvent(val data: BaseData, val isJumpToComment: Boolean) : RxBaseEvent()
