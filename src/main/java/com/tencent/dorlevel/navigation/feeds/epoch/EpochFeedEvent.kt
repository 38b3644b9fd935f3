package com.tencent.dorlevel.navigation.feeds.epoch

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * An RxBus event to the feed lists: [eventType] 1 asks the visible list to scroll to its top and
 * refresh (posted by the error view's retry button).
 */
class EpochFeedEvent(val eventType: Int) : RxBaseEvent()
