/*
 * Renders one circle row and supplies its exposure report. Binding sets the name with keyword
 * highlighting, the info text, an optional background color, the follow-button handler, separator
 * visibility and a cover image. The registered lifecycle behaviors add info and click handling.
 * getExposureParam reads reporting fields from the bound data, so data must be bound before
 * exposure is reported.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.CircleClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.CircleInfoBehavior
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.view.data.CircleData
import com.tencent.dorlevel.view.reportValueOf

class CircleViewHolder(itemView: View) : BaseFeedViewHolder<CircleData>(itemView) {

    /**
     * The base class's behaviors go first, then the info and click behaviors are appended; a null
     * list gets nothing added.
     */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(CircleInfoBehavior())
        behaviors?.add(CircleClickBehavior())
    }

    override fun onBindData(data: CircleData?) {
        // A null item leaves every view as it was last bound.
        data?.let {
            itemView.findViewById<TextView>(R.id.name).text = StringUtil.setHighLightText(it.name, it.keyword)
            itemView.findViewById<TextView>(R.id.info).text = it.info
            val color = ColorUtil.parseColor(it.colorString)
            // The background changes only when parseColor returns a color; otherwise the view
            // keeps the color it already had.
            if (color != null) itemView.findViewById<View>(R.id.layout_item_circle).setBackgroundColor(color)
            itemView.findViewById<SUBaseButton>(R.id.follow).setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {
                override fun onBaseButtonClick(v: View) {
                    // The qualified this is needed because a plain this here would be the listener
                    // object, not the holder.
                    onButtonClick(v, this@CircleViewHolder)
                }
            })
            itemView.findViewById<View>(R.id.itemSeparation).visibility = if (it.hideSeparation) View.GONE else View.VISIBLE

            // An empty or whitespace-only URL falls back to the bundled default circle drawable.
            val url = if (it.imgUrl.isNotBlank()) {
                ImageUrlUtils.toUri(it.imgUrl)
            } else {
                ImageLoader.DrawableUriUtil.resToUri(R.drawable.img_circle_default)
            }
            val height = ConvertUtil.dp2px(112f, context)
            val width = ConvertUtil.dp2px(63f, context)
            // Both sizes go from dp to pixels for this screen and are passed height first, then
            // width.
            ImageLoader.load(itemView.findViewById<DraweeView<*>>(R.id.img), url, height, width)
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        val channelName = reportValueOf(listContext?.getChannelName())
        // The keyword, not a separate id, is reported as the object id.
        val imgId = data.keyword
        val imgType = data.reportObjType
        val reportId = data.reportRetId
        val position = data.reportPosition

        return PvExposureParam(operId = "30003", objType = imgType,
                retId = reportId, objId = imgId,
                position = position, pageName = channelName)
    }

    companion object {

    }
}
