package com.tencent.dorlevel.navigation.feeds.banner

import com.tencent.dorlevel.view.data.BannerItemData
import com.tencent.dorlevel.view.data.BaseData

/**
 * A banner module of a feed (ItemViewManager type 1030, shown by BannerItemBuilder/BannerView): its
 * [title] and the banners it pages through; [extra] is the report extra of the module.
 */
class ComicBannerData(itemType: Int = TYPE_COMIC_BANNER) : BaseData(itemType) {
    var title: String = ""
    var bannerData: ArrayList<BannerItemData> = ArrayList()
    var extra: String = ""

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    companion object {
        const val TYPE_COMIC_BANNER = 1030
    }
}
