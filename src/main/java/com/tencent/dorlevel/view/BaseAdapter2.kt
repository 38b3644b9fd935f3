package com.tencent.dorlevel.view

import com.tencent.dorlevel.view.data.BaseData

/** The name callers use for [BaseAdapter]. */
typealias BaseAdapter2<T> = BaseAdapter<T>
