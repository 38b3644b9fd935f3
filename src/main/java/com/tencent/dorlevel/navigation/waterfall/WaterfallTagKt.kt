/*
 * Holds helpers for the tag waterfall page. One builds the TagReq from a channel and its chosen
 * item, and another tells whether a post fits a tab's show type. A third gives the report id for a
 * show type.
 */
package com.tencent.dorlevel.navigation.waterfall

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.ChannelItemData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

fun ChannelItemData?.toTagReq(channel: ChannelData?, dataFrom: Int): TagReq {
    // The tag name comes from the channel's coverUrl; when that is blank it falls back to
    // behavTabId and logs an error.
    var tabName = channel?.coverUrl ?: ""
    if (tabName.isBlank()) {
        tabName = channel?.behavTabId ?: ""
        val builder = StringOptimizer.obtainStringBuilder()
            .append("[waterfall] get tag origin name failed, use operate name: ")
            .append(channel?.behavTabId)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.error("TagReq", builder.toString())
    }

    val tabTitle: String
    val gameTitle: String
    // For type 2 the title is the tab title; for type 3 the title is the game title and the
    // subtitle is the tab title. A null item or any other type gets the default tab title and no
    // game title.
    when (this?.type) {
        2 -> {
            tabTitle = this.title
            gameTitle = ""
        }
        3 -> {
            gameTitle = this.title
            tabTitle = this.subtitle
        }
        else -> {
            tabTitle = "最热"
            gameTitle = ""
        }
    }

    return TagReq(tabName, tabTitle, gameTitle, dataFrom)
}

fun PostData.matchPostType(showType: Int?): Boolean {
    // Show type 2 keeps post types 1 and 6, and show type 3 keeps 3 and 4. Any other show type,
    // null included, keeps every post.
    return when (showType) {
        2 -> when (postType) {
            1, 6 -> true
            else -> false
        }
        3 -> when (postType) {
            3, 4 -> true
            else -> false
        }
        else -> true
    }
}

/** The report id of a tag page's show type (2: pictures, 3: videos and audio, else all posts), sent with [data]'s feedback. */
fun getShowTypeReportId(showType: Int, data: BaseData?): String = showType.toString()
