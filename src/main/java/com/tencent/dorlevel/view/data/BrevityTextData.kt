package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.wns.protocols.community.SFeeds

/**
 * A text post shown in brief under a user search result (item type 92): its title text, and for
 * the last one shown, a "more" entry.
 */
/* Reported like a PostData without media ("1"). */
class BrevityTextData : BaseData(92) {
    var postId = ""

    var text = ""

    var detailUrl = ""

    var authorUin = ""

    var showMore = false

    /** The author's uin: the "more" entry opens the author's profile. */
    val id: String
        get() = authorUin

    /** The post's detail page. */
    val url: String
        get() = detailUrl

    companion object {
        fun convertFrom(data: SFeeds, showMore: Boolean): BaseData {
            return BrevityTextData().apply {
                postId = data.id ?: ""
                authorUin = data.author.toString()
                detailUrl = data.url ?: ""
                text = if (data.title.isNullOrEmpty()) data.content ?: "" else data.title
                this.showMore = showMore
            }
        }
    }

    override fun getReportObjType(): String = "1"

    override fun getReportRetId(): String = postId

    override fun getReportToUin(): String = authorUin
}
