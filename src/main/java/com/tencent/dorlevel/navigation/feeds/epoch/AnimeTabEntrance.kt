package com.tencent.dorlevel.navigation.feeds.epoch

import android.os.Bundle
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.feeds.ACFeedsFragment
import com.tencent.dorlevel.utils.MonitorUtil
import com.tencent.dorlevel.view.data.GroupMangaItemData

/**
 * The anime page of the AC feeds (FeedsActivity's "anime" type): the animation works' tab (business
 * type 2, report page 156, as ACFeedsFragment tells the anime page apart), with the user's collected
 * animations on top.
 */
class AnimeTabEntrance : ACFeedsFragment() {

    companion object {
        fun newInstance(): AnimeTabEntrance {
            return AnimeTabEntrance()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MonitorUtil.startMonitor("tab-feed-anime")
    }

    /** A collected work opens its page: an out-source one its quick-jump address, else its url. */
    override fun onFavItemClick(data: GroupMangaItemData?) {
        val hostContext = context ?: return
        data ?: return
        HybridHelper.openHybridActivity(hostContext, if (data.isOutSource()) data.quickJumpUrl else data.url)
    }

    override fun getBizType(): Int = 2

    /** The collect list's filter: the comic page's 13 with its comic bit (1) given for the animation bit (2). */
    override fun getCollectPullFlag(): Int = 14

    /** "5", the report type of a video work (GroupMangaItemData). */
    override fun getReportObjType(): String = "5"

    override fun getReportPageId(): String = "156"

    override fun getFeedsPullType(): Int = 2

    /** The anime page reports no operation ids of its own. */
    override fun getOperationId(idType: Int): String = ""

    override fun loadingFinish() {
        super.loadingFinish()
        MonitorUtil.endMonitor("tab-feed-anime", true)
    }
}
