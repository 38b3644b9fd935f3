/*
 * Serves a page id, channel name and channel type fixed at construction through IChannelModel.
 */
package com.tencent.dorlevel.list.data

open class BaseChannelModel(
    private val pageId: String,
    private val channelName: String,
    private val channelType: Int
) : IChannelModel {

    override fun getPageId(): String = pageId

    override fun getChannelName(): String = channelName

    override fun getChannelType(): Int = channelType

    /**
     * Always null, whatever T the caller asks for.
     */
    override fun <T> getChannelData(): T? = null

}
