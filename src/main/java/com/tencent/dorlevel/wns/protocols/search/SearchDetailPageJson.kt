package com.tencent.dorlevel.wns.protocols.search

import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.view.data.RecommendModuleItemData
import org.json.JSONObject

/*
 * The detail page's bundle JSON (id, name, coverImg, bgImgStyle) of a feed work. Moved from
 * nijigen/wns/protocols/search/Jce2Json.kt. RecommendModuleItemData names the work's title
 * "title" and has no bgImgStyle, so its bundle has no bgImgStyle key.
 * (The file sits outside wns/protocols/search/ because that folder is built as JCE structs only;
 * its package is the one its callers import.)
 */

fun GroupMangaItemData.toJson4DetailPage(): JSONObject {
    return JSONObject().also {
        it.put("id", mangaId)
        it.put("name", name)
        it.put("coverImg", coverUrl)
        it.put("bgImgStyle", bgImgStyle)
    }
}

/**
 * For feed items the detail-page "id" is contentId, not the feed item's own id, and "name" is
 * contentName.
 */
fun ComicFeedItemData.toJson4DetailPage(): JSONObject {
    return JSONObject().also {
        it.put("id", contentId)
        it.put("name", contentName)
        it.put("coverImg", coverImg)
        it.put("bgImgStyle", bgImgStyle)
    }
}

fun RecommendModuleItemData.toJson4DetailPage(): JSONObject {
    return JSONObject().also {
        it.put("id", id)
        it.put("name", title)
        it.put("coverImg", coverUrl)
    }
}
