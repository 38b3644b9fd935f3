/*
 * Builds and fills picture cards for a RecyclerView list of OperationPicItemData. getItemView
 * inflates item_operate_pic and sizes it so that two cards share the screen width at a 4:3 aspect.
 * It keeps that size in itemWidth and itemHeight on the builder. boundDataToItem loads the image,
 * sets the description, picks the title background from the title text and then sends one business
 * report per bind.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.OperationPicItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class OperatePicItemBuilder : BaseItemBuilder<OperationPicItemData>() {

    /**
     * Written only by getItemView and kept between calls, so a later call on a screen of unknown
     * size reuses the last computed size, or 0 before any.
     */
    var itemWidth: Int = 0
    var itemHeight: Int = 0
    override fun getItemView(context: Context, parent: ViewGroup): View {

        // The first value of the pair is used as the screen width in pixels. When it is 0 or less
        // the size is not recomputed.
        val screenSize = ViewUtil.getScreenDisplay(context)
        if (screenSize.first > 0) {
            // For example, if the width is 1080 and dp2px(45F) returns 135, then (1080 - 135) / 2
            // = 472 with integer division, and the height is 472 * 3 / 4 = 354.
            itemWidth = (screenSize.first - ConvertUtil.dp2px(45F, context)) / 2
            itemHeight = (itemWidth * 3) / 4
        }

        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_operate_pic, parent, false)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        // The 4dp margins on each side belong to the 45dp that is taken off the width above.
        layoutParams.marginEnd = ConvertUtil.dp2px(4f, context)
        layoutParams.marginStart = ConvertUtil.dp2px(4f, context)

        view.layoutParams = layoutParams

        return view
    }

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: OperationPicItemData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {

        val operatePic = holder.findView(R.id.operatePic) as SimpleDraweeView
        operatePic.setImageURI(data.imgUrl)

        val tvTitle = holder.findView(R.id.title) as TextView
        val tvDesc = holder.findView(R.id.desc) as TextView
        tvDesc.text = data.desc
        // The tag_watch_tv background is used only for an exact match on the first literal. Every
        // other title, null included, gets tag_read_comic.
        if (data.title == "追番剧") {
            tvTitle.setBackgroundResource(R.drawable.tag_watch_tv)
        } else if (data.title == "看漫画") {
            tvTitle.setBackgroundResource(R.drawable.tag_read_comic)
        } else {
            tvTitle.setBackgroundResource(R.drawable.tag_read_comic)
        }

        // Page, element and test ids are fixed. obj_id is the holder's layout position at bind
        // time, and a null title is reported as an empty key.
        ReportManager.reportBizData(page_id = "101", kb_create_id = "10198765432101",
            ele_item_idx = "3", page_item_idx = "30001",
            obj_type = data.reportObjType,
            ret_id = data.reportRetId,
            obj_id = holder.layoutPosition.toString(),
            key = data.title ?: "",
            test_id = "1"
        )
    }
}
