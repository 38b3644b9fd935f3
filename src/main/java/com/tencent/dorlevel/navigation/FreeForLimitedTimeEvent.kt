package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * Posted by FreeForLimitedTimeUtil whenever its limited-free or new-user tip data changes.
 */
class FreeForLimitedTimeEvent : RxBaseEvent()
