/*
 * Publishes the expandable-tag type code, tag and channel name through RxBus as one event,
 * wrapping each set of values in a ChannelExpandableTagEvent.
 */
package com.tencent.dorlevel.navigation.waterfall.epoch.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.navigation.waterfall.ExpandableTagListView

class ChannelExpandableTagEvent(val type: Int, val tag: ExpandableTagListView.Tag, val channelName: String) : RxBaseEvent() {
    companion object {
        /**
         * Builds and posts in one step, so callers never hold the event object.
         */
        fun emit(type: Int, tag: ExpandableTagListView.Tag, channelName: String) {
            RxBus.post(ChannelExpandableTagEvent(type, tag, channelName))
        }
    }
}
