package com.tencent.dorlevel.list.framework.logic

import com.tencent.dorlevel.list.data.IChannelModel

/**
 * A page showing the list of one channel; its adapter and holders read the channel through it.
 */
interface IChannelPage {

    fun getPageId(): String

    fun getChannelModel(): IChannelModel?

    fun isPageShowing(): Boolean

    fun getChannelType(): Int

    fun getChannelName(): String

    /** The name the list behaviours are dispatched under: the channel name. */
    fun getPageName(): String = getChannelName()
}
