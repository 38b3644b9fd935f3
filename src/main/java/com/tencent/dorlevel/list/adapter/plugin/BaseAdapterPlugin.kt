package com.tencent.dorlevel.list.adapter.plugin

import com.tencent.dorlevel.view.data.BaseData

/** The name the list adapters use for [com.tencent.dorlevel.adapter.plugin.BaseAdapterPlugin]. */
typealias BaseAdapterPlugin<T> = com.tencent.dorlevel.adapter.plugin.BaseAdapterPlugin<T>
