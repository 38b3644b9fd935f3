/*
 * An RxBus event marking a feeds tab change, carrying an isAnim flag.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class FeedsTabChangeEvent(val isAnim: Boolean) : RxBaseEvent()
