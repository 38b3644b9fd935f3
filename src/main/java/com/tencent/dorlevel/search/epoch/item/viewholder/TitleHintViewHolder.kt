/*
 * Binds a title-hint row: it sets the summary text and the summary's bottom padding, shows or
 * hides a right button, and wires that button's click, which the registered behavior handles. The
 * row reports no exposure.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.SearchTitleHintRightButtonClickBehavior
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.data.TitleHintData

class TitleHintViewHolder(itemView: View) : BaseFeedViewHolder<TitleHintData>(itemView) {

    override fun onBindData(data: TitleHintData?) {
        data ?: return
        itemView.run {
            findViewById<TextView>(R.id.summary).text = data.summary

            // Left, top and right padding are kept as they are. Only the bottom is replaced,
            // converted from dp, so a paddingBottom of 8 becomes 8dp in pixels.
            findViewById<TextView>(R.id.summary).setPadding(
                    findViewById<TextView>(R.id.summary).paddingLeft,
                    findViewById<TextView>(R.id.summary).paddingTop,
                    findViewById<TextView>(R.id.summary).paddingRight,
                    ViewUtil.instance.dip2px(itemView.context, data.paddingBottom.toFloat()))

            // Visibility follows data.rightButtonVisible, and the click is bound on every bind
            // whether or not the button is visible.
            findViewById<TextView>(R.id.right_button).run {
                setVisibility(data.rightButtonVisible)
                bindClick(this)
            }
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(SearchTitleHintRightButtonClickBehavior())
    }

    override fun getExposureParam(): PvExposureParam? {
        // Returning null means this row produces no exposure report.
        return null
    }
}
