/*
 * Base model for a list item: it holds the item type, display flags and report identifiers, and is
 * Serializable except for the transient config. Report values come from open getter methods that
 * subclasses override, and read-only properties forward to those getters. Setting dataFrom also
 * resets showSeparator, and the page id is derived from dataFrom. toJson and fromJson copy only
 * four fields to and from a JSONObject.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.data.ReportParamFactory
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

abstract class BaseData(var itemType: Int) : Serializable {

    /**
     * Each read calls getRealItemViewTypeForItemType, so the value follows itemType or a subclass
     * override rather than anything assigned here.
     */
    var realItemViewType = 0
        get() = getRealItemViewTypeForItemType()

    open fun getRealItemViewTypeForItemType(): Int {
        return itemType
    }

    companion object {
        const val FOLLOWED_1D = 1
        const val FOLLOWED_2D = 2
        const val NOT_FOLLOWED = 0
        const val STATE_NORMAL = 0
        const val STATE_PUSH_CONTENT_OPERATION = 1
    }

    var fullSpan: Boolean = false
    var itemState: Int = 0

    var showSeparator: Boolean = true
    var showCornerMask: Boolean = true
    var feedRecommendReason: String = ""
    var position: Int = -1
    /**
     * Only the setter updates showSeparator, so the initial -1 leaves showSeparator at its default
     * of true.
     */
    open var dataFrom: Int = -1
        set(value) {
            field = value
            // no separator for data coming from sources 1 and 16
            showSeparator = dataFrom != 1 && dataFrom != 16
        }
    open var sesId: String = ""
    open var secId: String = ""
    open var thirdId: String = ""
    var exOper = ""
    var ext1 = ""
    var ext5: String = ""
    var ext6: String = ""

    /**
     * Kept out of Java serialization, so it is not carried across a serialize and deserialize
     * round trip.
     */
    @Transient
    var config: JSONObject = JSONObject()

    open fun getReportSecondId(): String {
        return secId
    }
    open fun getReportFourthId(): String {
        return ""
    }
    /**
     * Converts the zero-based position to one-based text: position 0 gives "1", and the unset
     * value -1 gives an empty string.
     */
    fun getReportPosition(): String {
        return if (position > -1) {
            (position + 1).toString()
        } else ""
    }

    open fun getPage_Id(): String {
        // The page id is derived from dataFrom, so it changes when dataFrom changes.
        return ReportParamFactory.getPageId(dataFrom)
    }

    open fun getPostItemType(): Int {
        return 0
    }

    open fun getDispatchId(): Int {
        return 0
    }

    /**
     * Only NOT_FOLLOWED picks the unfollow drawable; FOLLOWED_1D, FOLLOWED_2D and any unknown
     * state all get the follow drawable.
     */
    fun getFollowStateDrawableId(followState: Int): Int {
        return when (followState) {
            NOT_FOLLOWED -> R.drawable.btn_unfollow_bg
            FOLLOWED_1D -> R.drawable.btn_follow_bg
            FOLLOWED_2D -> R.drawable.btn_follow_bg
            else -> R.drawable.btn_follow_bg
        }
    }

    /**
     * As with the drawable, every state except NOT_FOLLOWED shows the followed text.
     */
    fun getFollowStateTextString(followState: Int): Int {
        return when (followState) {
            NOT_FOLLOWED -> R.string.btn_text_follow
            FOLLOWED_1D -> R.string.btn_text_has_follow
            FOLLOWED_2D -> R.string.btn_text_has_follow
            else -> R.string.btn_text_has_follow
        }
    }

    /**
     * Every state except NOT_FOLLOWED gets the follow color.
     */
    fun getFollowStateTextColor(followState: Int): Int {
        return when (followState) {
            NOT_FOLLOWED -> R.color.feeds_unfollow_color
            FOLLOWED_1D -> R.color.feeds_follow_color
            FOLLOWED_2D -> R.color.feeds_follow_color
            else -> R.color.feeds_follow_color
        }
    }

    /**
     * Subclasses must supply these three report values; the matching properties below read them.
     */
    abstract fun getReportToUin(): String

    abstract fun getReportObjType(): String

    abstract fun getReportRetId(): String

    open fun getSourceId(): String {
        return ""
    }

    open fun getReportExt2(): String {
        return ""
    }

    open fun updateFollowState(followFlag: Boolean) {
    }

    open fun getCoverImage(): String? {
        return null
    }

    // The report values above, as the properties most callers read them.
    val page_Id: String @JvmName("propPage_Id") get() = getPage_Id()
    val reportToUin: String @JvmName("propReportToUin") get() = getReportToUin()
    val reportObjType: String @JvmName("propReportObjType") get() = getReportObjType()
    val reportRetId: String @JvmName("propReportRetId") get() = getReportRetId()
    val reportPosition: String @JvmName("propReportPosition") get() = getReportPosition()
    val reportSecondId: String @JvmName("propReportSecondId") get() = getReportSecondId()
    val reportFourthId: String @JvmName("propReportFourthId") get() = getReportFourthId()
    val reportExt2: String @JvmName("propReportExt2") get() = getReportExt2()
    val sourceId: String @JvmName("propSourceId") get() = getSourceId()
    val postItemType: Int @JvmName("propPostItemType") get() = getPostItemType()
    val dispatchId: Int @JvmName("propDispatchId") get() = getDispatchId()

    open fun dataType(): Int = itemType

    /**
     * Goes through realItemViewType, so it returns what getRealItemViewTypeForItemType returns.
     */
    open fun showType(): Int = realItemViewType

    open fun pageId(): String = getPage_Id()

    @Throws(JSONException::class)
    fun toJson(json: JSONObject) {
        json.put("ext5", ext5)
        json.put("ext6", ext6)
        json.put("feedRecommendReason", feedRecommendReason)
        json.put("showCornerMask", showCornerMask)
    }

    /**
     * Missing keys are not ignored: optString gives an empty string and optBoolean gives false, so
     * current values are overwritten.
     */
    fun fromJson(json: JSONObject) {
        ext5 = json.optString("ext5")
        ext6 = json.optString("ext6")
        feedRecommendReason = json.optString("feedRecommendReason")
        showCornerMask = json.optBoolean("showCornerMask")
    }
}
