/*
 * Event pairing an integer event code with a TipsData; its companion object is empty.
 */
package com.tencent.dorlevel.navigation.mine.history.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent
import com.tencent.dorlevel.view.data.TipsData

class MergeTipsEvent(val event: Int, val data: TipsData) : RxBaseEvent() {

    companion object
}
