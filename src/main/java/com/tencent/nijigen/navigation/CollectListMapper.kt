/*
 * Converts a WNS collect-list response into the app's CollectList. Each favourite is mapped to an
 * adapter item tagged with the given dataFrom. The items are also serialised to a JSON array, and
 * both forms are returned together with the response's paging, id and display fields.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.nijigen.view.toAdapterData
import com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebRsp
import com.tencent.nijigen.wns.protocols.toJson
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function
import org.json.JSONArray

internal class CollectListMapper(private val dataFrom: Int) : Function<FromServiceMsg<SCollectListWebRsp>, NativeTabNetworkUtil.CollectList> {
    override fun apply(t: FromServiceMsg<SCollectListWebRsp>): NativeTabNetworkUtil.CollectList {
        val data = t.data
        val manga = ArrayList<GroupMangaItemData>()
        data.favList.forEach {
            manga.add(it.toAdapterData(dataFrom))
        }
        val mangaArr = JSONArray().apply {
            // The JSON array is built from the already converted items, so it holds the same
            // entries in the same order as manga.
            manga.forEach { put(it.toJson()) }
        }
        return NativeTabNetworkUtil.CollectList(data.ret, data.errmsg, data.total, data.isEnd, data.idList, data.allCollectUrl, manga, mangaArr, data.updateComicNum, data.isShowAll)
    }
}
