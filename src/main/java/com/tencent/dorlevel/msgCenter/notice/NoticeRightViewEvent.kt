package com.tencent.dorlevel.msgCenter.notice

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * Rx bus event carrying a single Int, visiblity, chosen by the sender.
 */
class NoticeRightViewEvent(val visiblity: Int): RxBaseEvent() {
}
