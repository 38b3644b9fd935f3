/*
 * Lets plugins typed to the adapter's own data type be attached to or detached from it; both
 * defaults do nothing.
 */
package com.tencent.dorlevel.list.adapter

import com.tencent.dorlevel.adapter.plugin.BaseAdapterPlugin
import com.tencent.dorlevel.view.data.BaseData

interface IPluggableAdapter<T : BaseData> {

    /**
     * 添加Plugin
     */
    fun addAdapterPlugin(plugin: BaseAdapterPlugin<T>) {}

    /**
     * 移除Plugin
     */
    fun removeAdapterPlugin(plugin: BaseAdapterPlugin<T>) {}
}
