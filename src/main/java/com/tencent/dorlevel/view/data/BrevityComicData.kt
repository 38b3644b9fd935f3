/*
 * Maps a comic search result into a list item that holds display fields and reporting identifiers.
 * convertFrom builds and fills an instance from the protocol record plus the search keyword. The
 * report overrides then read the filled fields back out.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.wns.protocols.community.ComicSourceInfo
import com.tencent.dorlevel.wns.protocols.community.SSearchComicVideoInfo

class BrevityComicData : BaseData(88) {
    var url = ""

    var coverUrl = ""

    var id = ""

    var comicType = 1

    var tags = ArrayList<String>()

    var keyword = ""

    var hotValue = 0L

    var name = ""

    var comicSource: ComicSourceInfo? = null

    fun isOutSource() = comicSource?.comic_source == 2

    override fun getReportObjType(): String {
        return if (comicType == 2) {
            "5"
        } else {
            "4"
        }
    }

    override fun getReportRetId(): String {
        return id
    }

    override fun getReportToUin() = ""

    companion object {
        fun convertFrom(data: SSearchComicVideoInfo, keyword: String): BaseData {
            return BrevityComicData().apply {
                id = data.id
                coverUrl = data.coverImg
                name = data.name
                // Protocol type 8 becomes 3, any type of 100 or above becomes 2, and every other
                // type becomes 1. For example, type 120 gives 2, which getReportObjType reports as
                // "5".
                comicType = if (data.type == 8) {
                    3
                } else if (data.type >= 100) {
                    2
                } else {
                    1
                }
                tags = data.tagList
                url = data.strJumpUrl
                hotValue = data.readPicCount
                comicSource = data.comicSource

                this.keyword = keyword
            }
        }
    }
}
