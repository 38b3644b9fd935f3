package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.SGetDescriptionRsp
import com.tencent.dorlevel.wns.protocols.community.SGetTopicTopDataRsp
import com.tencent.dorlevel.wns.protocols.community.SGetTopicTopRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The ranking lists (GetTopicTop / GetTopicTopData): the ranking tabs, the top posts of a tag's
 * ranking, and the ranking page's description.
 */
object FeedsRankingData {

    /** A ranking tab; two tabs are the same tab when their ids are. */
    class RankingTabInfo(val id: Long, val tagName: String) {
        override fun equals(other: Any?): Boolean = other is RankingTabInfo && other.id == id

        override fun hashCode(): Int = id.hashCode()

        override fun toString(): String = "RankingTabInfo(id=$id, tagName=$tagName)"
    }

    /**
     * The ranking of one tag.
     *
     * @param topId id of the ranking
     * @param rankingTitle its name
     * @param rankingDesc when it was last updated (HH:mm)
     * @param dataList its top posts
     */
    class TagRankingListInfo(val topId: Long, val rankingTitle: String, val rankingDesc: String, val dataList: ArrayList<BaseData>) {
        /** Where the whole ranking opens; set by the page that shows it. */
        var jumpUrl: String = ""
    }

    /** The ranking page's description, once asked for. */
    var rankingDescContent: String = ""

    private var rankTabs: ArrayList<RankingTabInfo> = ArrayList()

    /** Stands for "no ranking" in the stream; never handed to a callback. */
    private val noRanking = TagRankingListInfo(0L, "", "", ArrayList())

    /** The ranking page of a channel (no name: of all channels). */
    fun buildUrl(channelId: Long, channelName: String): String =
        "https://pages.example/gc/pages/app/ugc/tag-rank.html?channelId=$channelId&channelName=${android.net.Uri.encode(channelName)}"

    fun setRankTabData(tabs: ArrayList<RankingTabInfo>) {
        rankTabs = tabs
    }

    fun getRankTabData(): ArrayList<RankingTabInfo> = rankTabs

    /** Asks for the ranking tabs; [callback] gets a non-empty list on the main thread. */
    fun loadRankingTabs(callback: (ArrayList<RankingTabInfo>) -> Unit): Disposable =
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(RankTabRequest), SGetTopicTopRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .map(RankTabsFunction)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RankTabSuccessConsumer(callback), RankTabErrorConsumer)

    /** Asks for the top posts of [tagName]'s ranking; [callback] runs on the main thread when there is one. */
    fun loadTagRankingList(dataFrom: Int, tagName: String, callback: (TagRankingListInfo) -> Unit): Disposable =
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(RankDataByTagParams(tagName)), SGetTopicTopDataRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .map { RankDataByTagFunction(tagName, dataFrom).apply(it) ?: noRanking }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it !== noRanking) callback(it) }, RankTabErrorConsumer)

    /** Asks for the ranking page's description into [rankingDescContent]. */
    fun loadRankingDesc(): Disposable =
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(RankingDescRequest), SGetDescriptionRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RankingDescSuccessConsumer, RankingDescErrorConsumer)
}
