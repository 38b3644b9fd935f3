/*
 * Provides the base for item builders: subclasses create an item's view and bind a data object of
 * type T into a LaputaViewHolder, and a recycler-side adapter calls them. The companion object
 * holds shared helpers. generateMangaTags and setMangaTypeDrawable style manga tag text and type
 * labels. A family of report functions sends search exposure and click events through
 * ReportManager.reportBizData, all with the same two leading identifiers. getSize reads a width
 * and height out of an image URL, so a caller can pass them to loadImg before the image itself is
 * fetched.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.LaputaViewHolder

abstract class BaseItemBuilder<T : BaseData> {
    companion object {
        /**
         * Three spaces separate tags in a tag string, and generateMangaTags draws a separator
         * image over the middle space of each run.
         */
        const val TAG_PLACEHOLDER = "   "
        const val MAX_MANGA_TAG_CHAR_COUNT = 8
        const val SINGLE_IMG_SCALE = 3f


        const val KOL_USER = 2


        const val SEARCH_BUSINESS_ID = 0

        val separationHeight = Dimen.dip0_5

        /** Work types of a manga item: 100 animation, 8 light novel (as MangaHistoryViewHolder labels them). */
        const val MANGA_ANIMATION = 100
        const val MANGA_LIGHT_NOVEL = 8

        /**
         * Scans for each three-space run, ignoring case is off, and attaches one ImageSpan to its
         * middle character; all spans share the same 4dp by 12dp drawable instance. Example: "A
         * B" matches at index 1, so endIndex is 3 and the span covers [2, 3); the next search
         * starts at 4 and finds nothing.
         */
        fun generateMangaTags(context: Context, tagStr: String): SpannableString {
            val spannable = SpannableString(tagStr)
            val separatorDrawable = context.resources.getDrawable(R.drawable.search_tag_separator)
            separatorDrawable.setBounds(0, 0, ConvertUtil.dp2px(4f), ConvertUtil.dp2px(12f))
            var index = tagStr.findAnyOf(listOf(TAG_PLACEHOLDER), 0, false)
            var endIndex: Int? = null
            while (index != null) {
                endIndex = index.first + index.second.length - 1
                spannable.setSpan(ImageSpan(separatorDrawable, ImageSpan.ALIGN_BASELINE),
                        index.first + 1,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Resuming one past the matched run keeps the runs from overlapping, so "A      B"
                // (six spaces) gets two separators, not four.
                index = tagStr.findAnyOf(listOf(TAG_PLACEHOLDER), endIndex + 1, false)
            }
            return spannable
        }

        /**
         * Any type other than MANGA_ANIMATION or MANGA_LIGHT_NOVEL falls through to the comic
         * background and label. Each label text starts with a space.
         */
        fun setMangaTypeDrawable(context: Context, type: Int, textView: TextView) {
            if (type == MANGA_ANIMATION) {
                textView.background = context.resources.getDrawable(R.drawable.label_anim_bg)
                textView.text = " 动画"
            } else if (type == MANGA_LIGHT_NOVEL) {
                textView.background = context.resources.getDrawable(R.drawable.label_novel_bg)
                textView.text = " 轻小说"
            } else {
                textView.background = context.resources.getDrawable(R.drawable.label_comic_bg)
                textView.text = " 漫画"
            }
        }

        /**
         * Sends "3" in the fifth argument slot, while the click reporters send "2" there. Unlike
         * the other reporters, it fills the fourth_id slot.
         */
        fun reportExposureAboutSearch(
            tabName:String = "",
            third_id: String = "",
            oper_obj_id: String = "30115",
            obj_type: String = "",
            ret_id: String = "",
            to_uin: String = "",
            fourth_id: String = ""

        ) {
            ReportManager.reportBizData("130", "1319876543201",
                null, null, "3", oper_obj_id,
                null, null, null, obj_type, ret_id, null,
                third_id, fourth_id, to_uin, 0L, null, 0, null,
                null, null, null, null, tabName)
        }
        /**
         * Unlike the overload below, this variant passes ses_id and biz_subid, and sets no object
         * position.
         */
        fun reportClickAboutSearch(
                tabName:String = "",
                third_id: String = "",
                oper_obj_id: String = "",
                biz_subid: String = "",
                obj_type: String = "",
                ret_id: String = "",
                to_uin: String = "",
                ses_id: String = ""
        ) {

            ReportManager.reportBizData("130", "1319876543201",
                null, null, "2", oper_obj_id,
                ses_id, null, biz_subid, obj_type, ret_id, null,
                third_id, null, to_uin, 0L, null, 0, null,
                null, null, null, null, tabName)
        }

        /**
         * The shape most item builders call: object type / ret id / uin of the clicked item, two
         * extension values, and the item's position ([type] or [layoutPosition]) as the object position.
         */
        fun reportClickAboutSearch(
                tabName: String,
                third_id: String,
                operObjId: String? = "",
                objType: String = "",
                retId: String = "",
                toUin: String? = "",
                ext1: String? = "",
                ext2: String? = "",
                type: String = "",
                extInfo: String = "",
                layoutPosition: String = ""
        ) {
            // Null operObjId, toUin, ext1 and ext2 become empty strings. obj_pos prefers type:
            // with type "" and layoutPosition "4", "4" is sent.
            ReportManager.reportBizData("130", "1319876543201",
                null, null, "2", operObjId ?: "",
                null, null, null, objType, retId, null,
                third_id, null, toUin ?: "", 0L, null, 0, null,
                ext1 ?: "", ext2 ?: "", extInfo, null, tabName, null, null,
                obj_pos = if (type.isNotEmpty()) type else layoutPosition)
        }

        /** Exposure of a feed item in search results: as [reportExposureAboutSearch], with the item's position [objType] as object position. */
        fun reportStaticExposure(tabName: String, third_id: String, oper_obj_id: String, obj_type: String, ret_id: String, to_uin: String, objType: String = "") {
            ReportManager.reportBizData("130", "1319876543201",
                null, null, "3", oper_obj_id,
                null, null, null, obj_type, ret_id, null,
                third_id, null, to_uin, 0L, null, 0, null,
                null, null, null, null, tabName, null, null,
                obj_pos = objType)
        }

        /** Click on a feed item in search results: as [reportClickAboutSearch], with the item's position [objType] as object position. */
        fun reportStaticClick(tabName: String, third_id: String, oper_obj_id: String, biz_subid: String, obj_type: String, ret_id: String, to_uin: String, objType: String = "") {
            ReportManager.reportBizData("130", "1319876543201",
                null, null, "2", oper_obj_id,
                null, null, biz_subid, obj_type, ret_id, null,
                third_id, null, to_uin, 0L, null, 0, null,
                null, null, null, null, tabName, null, null,
                obj_pos = objType)
        }

        /** Exposure of a search result item with its object type, ret id, an extension value and its position. */
        fun reportStatic(tabName: String, third_id: String, objType: String = "", retId: String = "", extra: String = "", position: String = "") {
            // Unlike the others, it leaves operator object id and target uin null and passes only
            // extra as an extension value.
            ReportManager.reportBizData("130", "1319876543201",
                null, null, "3", null,
                null, null, null, objType, retId, null,
                third_id, null, null, 0L, null, 0, null,
                extra, null, null, null, tabName, null, null,
                obj_pos = position)
        }

        /**
         * Caps the "WxH" segment that getSize accepts at seven characters, for example "640x480".
         */
        private const val thumbMaxLength = 7
    }

    /**
     * Subclasses fill holder's views from data. The click and scroll listeners may be null, and
     * itemStyle may be null too.
     */
    abstract fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: T,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    )

    /**
     * Creates the item's root view. Binding happens separately, in boundDataToItem.
     */
    abstract fun getItemView(context: Context, parent: ViewGroup): View

    /**
     * A no-op by default. Builders that react to an item's visibility changing override it.
     */
    open fun handleItemVisbleChanged(holder: RecyclerView.ViewHolder) {}

    /**
     * Takes the text between the first "_" and the first "/0" and splits it on "x". For
     * ".../a_640x480/0", this returns 640 to 480. A segment longer than seven characters, one
     * without exactly two parts, or a URL missing either marker yields 0 to 1. An unparsable width
     * becomes 0 and an unparsable height becomes 1.
     */
    fun getSize(url: String): Pair<Int, Int> {
        val start = url.indexOf("_")
        val end = url.indexOf("/0")
        if (start != -1 && end != -1) {
            val charSequence = url.subSequence(start + 1, end)
            if (charSequence.length <= thumbMaxLength) {
                val size = charSequence.split("x")
                if (size.size == 2) {
                    return (size.first().toIntOrDefault(0) to size.last().toIntOrDefault(1))
                }
            }
        }
        return 0 to 1
    }

    fun loadImg(draweeView: SimpleDraweeView,
                url: String,
                wight: Int,
                height: Int,
                autoPlay: Boolean = false,
                enableRegionDecode: Boolean = true) {
        val screenOffset = if (height == 0) 0f else wight.toFloat() / height
        // Only url, the two dimensions and autoPlay reach ImageLoader, with the URL converted to a
        // Uri by UrlUtil.
        ImageLoader.loadImage(draweeView, UrlUtil.toUri(url), wight, height, autoPlay = autoPlay)
    }
}
