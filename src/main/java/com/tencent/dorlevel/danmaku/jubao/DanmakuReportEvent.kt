/*
 * An Rx bus event that carries an integer report type; its companion is empty.
 */
package com.tencent.dorlevel.danmaku.jubao

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class DanmakuReportEvent(val type: Int) : RxBaseEvent() {

    companion object
}
