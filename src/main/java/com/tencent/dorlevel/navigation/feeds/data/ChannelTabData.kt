/*
 * Wraps a ChannelData in a tab that exposes its name and data through IChannelModel. Equality and
 * hashing are keyed on the wrapped data's behavTabId.
 */
package com.tencent.dorlevel.navigation.feeds.data

import com.tencent.dorlevel.list.data.IChannelModel
import com.tencent.dorlevel.view.data.ChannelData

class ChannelTabData : TabData(), IChannelModel {

    var data: ChannelData? = null

    override fun getChannelName(): String {
        // Gives an empty string when data or its name is null.
        return data?.name ?: ""
    }

    override fun <T> getChannelData(): T? {
        return data as? T
    }

    override fun equals(other: Any?): Boolean {
        // Two tabs whose data is null, or whose behavTabId is null, compare equal.
        return other is ChannelTabData && other.data?.behavTabId == data?.behavTabId
    }

    override fun hashCode(): Int {
        return data?.behavTabId?.hashCode() ?: getTabId().hashCode()
    }
}
