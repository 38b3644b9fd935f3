/*
 * RxBaseEvent subclass carrying one needShow flag, false unless given.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class LostUserGuideEvent constructor(val needShow: Boolean = false) : RxBaseEvent()
