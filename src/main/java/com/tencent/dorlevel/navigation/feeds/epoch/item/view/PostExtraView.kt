package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.view.View

/** The extra area of a text post row (PostTextItemView): an empty view at the row's top-start corner. */
class PostExtraView(context: Context) : View(context)
