package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.ConvertUtil
import org.jetbrains.anko.dip

/**
 * The square picture sizes of a big-picture post row (PostBigImgBindHelper): in the row's width (the screen less its
 * side margins) the first picture takes half, the other two a quarter each, 3dp apart.
 */
object FeedPicSize {
    private fun rowWidth() = ConvertUtil.screenWidth() - Dimen.dip24

    fun getOtherPicSize(): Int = (rowWidth() - AppHolder.getApplication().dip(3) * 2) / 4

    fun getFirstPicSize(): Int = rowWidth() - AppHolder.getApplication().dip(3) * 2 - getOtherPicSize() * 2
}
