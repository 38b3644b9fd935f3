/*
 * Serves as the shared base for feed item builders: each subclass supplies the row view and its
 * data binding, while the companion holds stateless helpers for tag text, type badges and search
 * reporting. loadImg gives subclasses one path for loading sized images through ImageUrlUtils and
 * loadImage.
 */
package com.tencent.nijigen.view.builder

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.nijigen.reporting.reportData
import com.tencent.nijigen.utils.ConvertUtil
import com.tencent.nijigen.utils.ImageUrlUtils
import com.tencent.nijigen.utils.loadImage
import com.tencent.nijigen.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.LaputaViewHolder

abstract class BaseItemBuilder<T : BaseData> {

    /**
     * These helpers keep no state and can be called without a builder instance.
     */
    companion object {
        val separationHeight = Dimen.dip0_5
        fun generateMangaTags(context: Context, tagStr: String): SpannableString {
            val spannableString = SpannableString(tagStr)
            val drawable = context.resources.getDrawable(R.drawable.search_tag_separator)
            // ImageSpan draws the drawable at its bounds, so a fixed 4dp by 12dp size is set once
            // and shared by every span below.
            drawable.setBounds(0, 0, ConvertUtil.dp2px(4f), ConvertUtil.dp2px(12f))
            // Replace the middle of every separator with the separator image
            var type = tagStr.findAnyOf(listOf("   "), 0, false)
            while (type != null) {
                // Each run of exactly three spaces at index i gets its span over i+1 to i+2, so
                // only the middle space is covered. In "A   B" the run is at 1 and the image
                // covers index 2.
                spannableString.setSpan(
                    ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                    type.first + 1,
                    type.first + type.second.length - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The search resumes after the whole run, so matches never overlap. Six spaces
                // give two separators, while five give one, with two plain spaces left over.
                type = tagStr.findAnyOf(listOf("   "), type.first + type.second.length, false)
            }
            return spannableString
        }

        fun setMangaTypeDrawable(context: Context, type: Int, textView: TextView) {
            // Any type other than the two named ones, unknown values included, falls back to the
            // comic background. Every branch clears the text, so the badge shows only its
            // background.
            when (type) {
                viewCache.animType -> {
                    textView.background = context.resources.getDrawable(R.drawable.label_anim_bg_color)
                    textView.text = ""
                }
                viewCache.novelType -> {
                    textView.background = context.resources.getDrawable(R.drawable.label_novel_bg_color)
                    textView.text = ""
                }
                else -> {
                    textView.background = context.resources.getDrawable(R.drawable.label_comic_bg_color)
                    textView.text = ""
                }
            }
        }

        /**
         * Click reports always send empty page, module and oper ids. operObjId is the only
         * argument with a non-empty default.
         */
        fun reportClickAboutSearch(
            tabName: String = "",
            third_id: String = "",
            operObjId: String = "30003",
            obj_type: String = "",
            ret_id: String = "",
            to_uin: String = "",
            fourth_id: String = "",
            exOper: String = "",
            location: String = ""
        ) {
            ReportManager2.reportData(page_ID = "", module_id = "", location = location, oper_id = "", oper_obj_id = operObjId, ex_oper = exOper, obj_type = obj_type, ret_id = ret_id, third_id = third_id, fourth_id = fourth_id, to_uin = to_uin, tab_name = tabName)
        }

        /**
         * Exposure reports carry ses_id and biz_subid in place of the click report's ex_oper and
         * fourth_id, and every argument defaults to empty.
         */
        fun reportExposureAboutSearch(
            tabName: String = "",
            third_id: String = "",
            oper_obj_id: String = "",
            biz_subid: String = "",
            obj_type: String = "",
            ret_id: String = "",
            to_uin: String = "",
            ses_id: String = "",
            location: String = ""
        ) {
            ReportManager2.reportData(page_ID = "", module_id = "", location = location, oper_id = "", oper_obj_id = oper_obj_id, ses_id = ses_id, biz_subid = biz_subid, obj_type = obj_type, ret_id = ret_id, third_id = third_id, to_uin = to_uin, tab_name = tabName)
        }
    }

    /**
     * The view must be inflated with attachToRoot false, as the activity tip builder does, so that
     * the list can attach it.
     */
    abstract fun getItemView(context: Context, parent: ViewGroup): View

    /**
     * Called on each bind with the holder from getItemView. Implementations overwrite every view
     * they use, because holders are reused between items.
     */
    abstract fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: T, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?)

    fun loadImg(draweeView: SimpleDraweeView, url: String, wight: Int, height: Int, autoPlay: Boolean = false, enableRegionDecode: Boolean = true) {
        // The placeholder ratio is width over height, so 300 by 400 gives 0.75. A zero height
        // yields 0 instead of an infinite or NaN ratio.
        val ratio = if (height == 0) 0f else (wight * 1f) / height
        loadImage(
            draweeView,
            ImageUrlUtils.toUrl(url),
            width = wight,
            height = height,
            autoPlay = autoPlay,
            placeholderRatio = ratio,
            enableRegionDecode = enableRegionDecode
        )
    }
}
