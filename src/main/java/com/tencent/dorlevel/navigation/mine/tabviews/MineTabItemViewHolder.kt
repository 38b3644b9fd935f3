/*
 * Fills a mine-tab list row from MineTabItemData, where the red-dot flag sets both the dot and the
 * subtitle colour. Clicks go to the base onItemClick, grey the subtitle and pass the dot to
 * MineTabCommonUtil, while the exposure parameters and the added click behavior tie the row into
 * the list framework.
 */
package com.tencent.dorlevel.navigation.mine.tabviews

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.mine.MineTabClickBehavior
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.navigation.mine.common.MineTabCommonUtil
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.view.getResources2

class MineTabItemViewHolder(itemView: View) : BaseFeedViewHolder<MineTabItemData>(itemView) {

    override fun onBindData(data: MineTabItemData?) {
        // Null data returns before touching any view, so a reused row keeps its previous content.
        if (data == null) {
            return
        }
        val redDot = findView<ImageView>(R.id.item_red_point)
        // With a red dot the dot shows and the subtitle is red; otherwise the dot is gone and the
        // subtitle is grey.
        val (redPointVisibility, subTitleColor) = if (data.isRedDot()) {
            View.VISIBLE to R.color.red
        } else {
            View.GONE to R.color.text_default_gray
        }
        findView<TextView>(R.id.title).text = data.title()
        findView<TextView>(R.id.subTitle).run {
            text = data.subtitle()
            setTextColor(resources.getColor(subTitleColor))
        }
        redDot.visibility = redPointVisibility
        ImageLoader.loadImage(findView<DraweeView<*>>(R.id.icon), Uri.parse(data.iconUrl()))

        itemView.setOnClickListener {
            onItemClick(it, this)
            // The subtitle turns grey on the click itself, without a rebind.
            findView<TextView>(R.id.subTitle).setTextColor(getResources2().getColor(R.color.text_default_gray))
            MineTabCommonUtil.isShowRedPoint(data, redDot, true)
        }
    }

    override fun getExposureParam(): PvExposureParam {
        // hitId "1" marks an exposure with the red dot, "2" one without it.
        return PvExposureParam(
            actionId = "39844",
            contentId = data.id(),
            contentType = data.title(),
            moduleId = data.moduleId(),
            hitId = if (data.isRedDot()) "1" else "2"
        )
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        // Added after the base behaviors; a null list is skipped.
        behaviors?.add(MineTabClickBehavior())
    }
}
