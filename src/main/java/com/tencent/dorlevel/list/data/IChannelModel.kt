/*
 * Serializable contract giving a channel's page id, name, type and caller-typed optional data.
 */
package com.tencent.dorlevel.list.data

import java.io.Serializable

interface IChannelModel : Serializable {

    fun getPageId(): String

    fun getChannelName(): String

    fun getChannelType(): Int

    fun <T> getChannelData(): T?

    companion object {
    }
}
