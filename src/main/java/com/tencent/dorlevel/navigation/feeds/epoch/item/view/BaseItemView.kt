package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import com.tencent.dorlevel.utils.ViewUtil
import org.jetbrains.anko._RelativeLayout

/**
 * The recommend feed's item views: a padded relative layout whose children the subclasses add
 * with anko.
 */
open class BaseItemView(context: Context) : _RelativeLayout(context) {
    companion object {
        /** A full-width cover at 1.78:1 (the covers' aspect ratio) inside the item's padding. */
        val coverHeight: Int
            get() = ((ViewUtil.instance.screenWidth - 2 * Dimen.dip13) / 1.78f).toInt()
    }

    init {
        setPadding(Dimen.dip13, Dimen.dip10, Dimen.dip13, Dimen.dip10)
    }
}
