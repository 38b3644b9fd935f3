package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebRsp
import com.tencent.dorlevel.wns.protocols.PostProtocols
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function
import org.json.JSONArray

/**
 * Maps a collect-list response to CollectList, passing dataFrom to each item's conversion.
 */
internal class CollectListMapper(private val dataFrom: Int) : Function<FromServiceMsg<SCollectListWebRsp>, NativeTabNetworkUtil.CollectList> {
    override fun apply(t: FromServiceMsg<SCollectListWebRsp>): NativeTabNetworkUtil.CollectList {
        val data = t.data
        val manga = ArrayList<GroupMangaItemData>()
        data.favList.forEach {
            manga.add(FeedDataConverter.convertFav(it, dataFrom))
        }
        // The same items are also serialized, in list order, to a JSON array that travels with the
        // objects.
        val mangaArr = JSONArray().apply {
            manga.forEach { put(PostProtocols.toJson(it)) }
        }
        return NativeTabNetworkUtil.CollectList(data.ret, data.errmsg, data.total, data.isEnd, data.idList, data.allCollectUrl, manga, mangaArr, data.updateComicNum, data.isShowAll)
    }
}
