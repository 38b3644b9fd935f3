/*
 * Bus event signalling no more data, tagged with an integer id.
 */
package com.tencent.dorlevel.widget.pullrefresh

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class NoMoreDataEvent(val eventId: Int) :
    RxBaseEvent()
