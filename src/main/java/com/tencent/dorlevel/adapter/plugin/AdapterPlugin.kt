package com.tencent.dorlevel.adapter.plugin

import com.tencent.dorlevel.view.data.BaseData

/**
 * 适配器插件
 */
interface AdapterPlugin<T : BaseData> : AdapterDataPlugin<T>, AdapterLifecyclePlugin<T>, AdapterViewHolderPlugin<T>, AdapterWriteBackPlugin<T>, BaseAdapterPlugin<T>
