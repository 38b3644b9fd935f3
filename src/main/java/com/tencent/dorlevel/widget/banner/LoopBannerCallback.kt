package com.tencent.dorlevel.widget.banner

/**
 * Told by LoopBannerView of a click on a banner item and of the item that becomes selected
 * (positions are item indexes, wrap-around copies mapped to their real item).
 */
interface LoopBannerCallback {
    fun onItemClick(position: Int, item: BaseLoopBannerItem?)

    fun onBannerSelected(position: Int, item: BaseLoopBannerItem?)
}
