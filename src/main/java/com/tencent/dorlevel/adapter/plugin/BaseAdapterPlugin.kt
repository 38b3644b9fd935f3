package com.tencent.dorlevel.adapter.plugin

import com.tencent.dorlevel.view.data.BaseData

/**
 * Empty marker type that the ViewHolder and write-back plugins extend.
 */
interface BaseAdapterPlugin<T : BaseData>
