package com.tencent.dorlevel.navigation.feeds.epoch.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * Asks LostUserGuideHelper to fetch its data again and decide whether the tip shows.
 *
 * @param isFollowTab the follow tab has just been selected
 */
class LostUserGuideTipsEvent(val isFollowTab: Boolean = false) : RxBaseEvent()
