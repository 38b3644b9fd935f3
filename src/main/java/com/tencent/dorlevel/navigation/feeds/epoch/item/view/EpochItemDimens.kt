package com.tencent.dorlevel.navigation.feeds.epoch.item.view

/**
 * The community ranking card's spacing (OriginalRankView): its title and update time placed as the comic
 * ranking card (ComicRankView) places its own, and its row of covers, each smaller pair of covers sliding
 * under the one beside it.
 */
object EpochItemDimens {
    val contentMarginLeft = Dimen.dip13
    val titleMarginTop = Dimen.dip26_5
    val subTitleMarginTop = Dimen.dip3
    val middleCoverOverlap = Dimen.dip8
    val smallCoverOverlap = Dimen.dip6
    val coverListMarginTop = Dimen.dip15
    val coverListMarginBottom = Dimen.dip20
}
