/*
 * Holds one comic feed entry as mutable fields and derives from them the values that the view and
 * reporting code read. A recommendType of 100 acts as a switch across several overrides: it
 * selects the view type, report object type, second id, ext2 value and cover image. Image and
 * TagLibItem are serializable nested value types that hold the picture list and tag list. Set
 * recommendType and imgList before the first getReportExt2 call, because that value is cached.
 */
package com.tencent.dorlevel.view.data

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.STagInfo
import java.io.Serializable

class ComicFeedItemData : BaseAlgorithmData(19) {

    var id: String = ""
    var bgImgStyle: Int = 0
    var title: String = ""
    var authorName: String? = ""
    var cloudUrl: String? = ""
    var comicType: Int = 0
    var commentHead: String? = ""
    var contentId: String? = ""
    var coverImg: String? = ""
    var desc: String? = ""
    var jumpUrl: String? = ""
    var commentNick: String? = ""
    var commentUin: String? = ""
    var recommendReason: String? = ""
    var sectionId: String? = ""
    var snapshotImg: String? = ""
    var tags: String? = ""
    var contentName: String? = ""
    var reportFeedTypeName: String? = ""
    /**
     * Empty means not computed yet. getReportExt2 fills it once, and it is returned as is from
     * then on.
     */
    private var cachedReportExt2 = ""
    var vid: String? = null
    var index: Int = 0
    var duration: Int = 0
    var sensitive: Int = 0
    var isAlgorithm: Int = 0
    var sectionSize: Int = 0
    var isShortVideo: Int = 0
    var readCount: Long = 0
    var reportFeedType: Int = 0
    var isOrigin: Int = 0
    var showType: Int = 0
    var recommendType: Int = 0
    var imgList: MutableList<Image> = mutableListOf()
    var tagLibList: MutableList<TagLibItem> = mutableListOf()
    val tagList: MutableList<STagInfo> = mutableListOf()
    var showVideoPlayBtn = true

    /**
     * Each branch passes its field through FeedDataConverter.convert. showType 1 and any unlisted
     * value both use authorName.
     */
    fun getSubTitle(): String = when (showType) {
        1 -> FeedDataConverter.convert(authorName)
        2 -> FeedDataConverter.convert(vid)
        3 -> FeedDataConverter.convert(cloudUrl)
        4 -> FeedDataConverter.convert(coverImg)
        else -> FeedDataConverter.convert(authorName)
    }

    override fun getRealItemViewTypeForItemType(): Int {
        // When itemType is 19, recommendType 100 maps to 1024 and any other value maps to 1022.
        // Other item types are returned unchanged.
        if (itemType == 19) {
            return when (recommendType) {
                100 -> 1024
                else -> 1022
            }
        }
        return itemType
    }

    class Image(val url: String, val ratio: Float) : Serializable {

        override fun toString(): String {
            return StringOptimizer.obtainStringBuilder()
                    .append("url: ")
                    .append(url)
                    .append(" ratio: ")
                    .append(ratio)
                    .apply {
                        StringOptimizer.recycleStringBuilder(this)
                    }.toString()
        }
    }

    class TagLibItem(val id: Int, val name: String) : Serializable {

        override fun toString(): String {
            return StringOptimizer.obtainStringBuilder()
                    .append("id:")
                    .append(id)
                    .append(" name:")
                    .append(name)
                    .append(' ')
                    .apply {
                        StringOptimizer.recycleStringBuilder(this)
                    }
                    .toString()
        }
    }

    // region reportArgs
    override fun getReportObjType(): String = if (recommendType == 100) {
        "5"
    } else {
        "4"
    }

    /**
     * The report ret id is the raw feed id, which defaults to an empty string.
     */
    override fun getReportRetId(): String = id

    override fun getReportToUin(): String = commentUin ?: ""

    override fun getReportFourthId(): String = "\u63a8\u8350"

    override fun getReportSecondId(): String = when (recommendType) {
        // For recommendType 100, a single section (sectionSize 1) reports reportFeedTypeName, and
        // any other size reports tags. A null in the chosen field yields an empty string.
        100 -> (if (sectionSize == 1) reportFeedTypeName else tags) ?: ""
        else -> desc ?: ""
    }

    override fun getReportExt2(): String {
        // The cached value is never empty once set, so later changes to recommendType or imgList
        // do not change the result.
        if(cachedReportExt2.isEmpty()){
            cachedReportExt2 = if (recommendType == 100) {
                "1"
            } else {
                // Only two or more images give "3". A single image or an empty list gives "1".
                if (imgList.size > 1) {
                    "3"
                } else {
                    "1"
                }
            }
        }
        return cachedReportExt2
    }

    // endregion

    override fun getCoverImage(): String? {
        return if (recommendType == 100) {
            snapshotImg
        } else {
            // An empty imgList gives null rather than throwing.
            imgList.getOrNull(0)?.url
        }
    }

    override fun toString(): String {
        return StringOptimizer.obtainStringBuilder()
                .append("id: ")
                .append(id)
                .append(" title: ")
                .append(title)
                .apply {
                    StringOptimizer.recycleStringBuilder(this)
                }.toString()
    }

    override fun getDispatchId(): Int {
        // A numeric algorithm id wins, so "42" returns 42. A null or non-numeric id falls through
        // to the dataFrom table.
        algorithmInfo?.getID()?.toIntOrNull()?.let {
            return it
        }
        return when (dataFrom) {
            0 -> 6806550
            1 -> 6806678
            2 -> 6806499
            4 -> 6806545
            // Any unmapped dataFrom returns 0.
            11 -> 6806548
            else -> 0
        }
    }

    /**
     * Prefixes the id with "4_", so id "abc" gives "4_abc".
     */
    override fun getSourceId(): String = StringOptimizer.obtainStringBuilder()
            .append("4_")
            .append(id)
            .apply {
                StringOptimizer.recycleStringBuilder(this)
            }.toString()

    companion object
}
