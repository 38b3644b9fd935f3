/*
 * Shows the comic feed tab: it routes each tapped item to a hybrid page or to the manga reader,
 * supplies the fixed values its feeds base class asks for, and times the tab from creation to load
 * end under one monitor key.
 */
package com.tencent.dorlevel.navigation.feeds.fragments

import android.os.Bundle
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.feeds.ACFeedsFragment
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.utils.MonitorUtil
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.view.data.GroupMangaItemData
import org.json.JSONObject

class ComicFeedsFragment: ACFeedsFragment() {

    companion object {
        fun newInstance(): ComicFeedsFragment{
            return ComicFeedsFragment()
        }
    }

    /**
     * Starts the timer that loadingFinish ends; both use the key "tab-feed-comic", so renaming
     * only one of them breaks the pairing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MonitorUtil.startMonitor("tab-feed-comic")
    }

    /**
     * A missing context or item does nothing; an invalid item opens its url, a valid out-source
     * item opens its quickJumpUrl, and any other valid item opens the reader.
     */
    override fun onFavItemClick(data: GroupMangaItemData?) {
        val hostContext = context ?: return
        data ?: return
        if(data.isValid()) {
            if(data.isOutSource()) {
                HybridHelper.openHybridActivity(hostContext,data.quickJumpUrl)

            } else {
                // If the context is not backed by an activity, the reader is not opened.
                val parentActivity = hostContext.toActivity() ?: return
                val comicId = data.mangaId
                val sourceType = data.reportFeedType
                val userAreaId = data.sectionId
                val feedsId = data.pageId
                // The last argument is JSON text with the entry source and the current time in
                // milliseconds.
                MangaReaderActivity.openReader(parentActivity,comicId, sourceType,userAreaId,feedsId,JSONObject().apply {
                    put("from","from_recommend")
                    put("timeStamp",System.currentTimeMillis())
                }.toString())
            }
        } else {
            HybridHelper.openHybridActivity(hostContext,data.url)
        }

    }

    override fun getBizType(): Int = 1

    override fun getCollectPullFlag(): Int = 13

    override fun getReportObjType(): String =  "4"

    override fun getReportPageId(): String = "155"

    override fun getFeedsPullType(): Int = 1

    /**
     * Covers idType 0 to 19, e.g. 3 gives "20473"; any other value gives an empty string.
     */
    override fun getOperationId(idType: Int): String {
        return when (idType) {
            0 -> "10051"
            1 -> "20471"
            2 -> "20472"
            3 -> "20473"
            4 -> "20474"
            5 -> "20475"
            6 -> "20476"
            7 -> "20477"
            8 -> "20478"
            9 -> "20479"
            10 -> "30166"
            11 -> "30167"
            12 -> "30168"
            13 -> "30169"
            14 -> "30170"
            15 -> "30171"
            16 -> "30172"
            17 -> "29772"
            18 -> "29773"
            19 -> "30294"
            else -> ""
        }
    }
    override fun loadingFinish() {
        super.loadingFinish()
        MonitorUtil.endMonitor("tab-feed-comic", true)
    }

}
