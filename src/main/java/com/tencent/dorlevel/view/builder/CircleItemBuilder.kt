/*
 * Binds a circle entry: highlighted name, info text, an optional background colour, a separator
 * line and a 112dp by 63dp cover image. All the work happens in boundDataToItem, which looks up
 * child views by id on each bind and ends with the search report. This builder attaches no click
 * handler.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.CircleData
import com.tencent.dorlevel.widget.LaputaViewHolder

class CircleItemBuilder : BaseItemBuilder<CircleData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View = LayoutInflater.from(context).inflate(
            R.layout.base_circle_item, parent, false)

    override fun boundDataToItem(context: Context,
                                 holder: LaputaViewHolder,
                                 data: CircleData,
                                 mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String,
                                 third_id: String,
                                 itemStyle: ItemStyle?) {
        val nameView = holder.findView(R.id.name) as TextView
        nameView.text = StringUtil.setHighLightText(data.name, data.keyword)

        val infoView = holder.findView(R.id.info) as TextView
        infoView.text = data.info

        // parseColor can return null. When it does, the background colour is not set at all.
        val layoutColor = ColorUtil.parseColor(data.colorString)
        if (layoutColor != null) {
            holder.findView<View>(R.id.layout_item_circle).setBackgroundColor(layoutColor)
        }

        // Both branches set visibility explicitly so that a recycled holder does not keep the
        // separator state of the item it showed before.
        if (data.hideSeparation) {
            holder.findView<View>(R.id.itemSeparation).visibility = View.GONE
        } else {
            holder.findView<View>(R.id.itemSeparation).visibility = View.VISIBLE
        }

        val imageUrl: String = data.imgUrl
        // isNotBlank treats whitespace-only urls like empty ones, so a url of "  " falls through
        // to the bundled default image. Both branches request the same 112x63 dp size.
        if (imageUrl.isNotBlank()) {
            val draweeView = holder.findView(R.id.img) as DraweeView<*>
            val url = ImageUrlUtils.formatUrl(imageUrl)
            ImageLoader.load(draweeView, url, ConvertUtil.dp2px(112f, context), ConvertUtil.dp2px(63f, context))
        } else {
            val draweeView = holder.findView(R.id.img) as DraweeView<*>
            ImageLoader.load(draweeView, ImageLoader.DrawableUriUtil.resToUri(R.drawable.img_circle_default),
                    ConvertUtil.dp2px(112f, context), ConvertUtil.dp2px(63f, context))
        }

        // The report is sent only for businessId 0, and only after all the views are filled.
        if (businessId == 0) {
            reportClickAboutSearch(tabName, third_id,
                    objType = data.reportObjType, retId = data.reportRetId, type = data.position.toString())
        }
    }
}
