/*
 * Binds one row of a list through one helper per part, called in order: left icon and title,
 * right-hand subtitle, red-point badge, bottom divider, then click handling. The icon is loaded
 * from iconUrl when that is non-empty, with a per-id default icon as the placeholder. Otherwise it
 * comes from the bundled resource iconRes. The badge goes through
 * MineTabCommonUtil.isShowRedPoint, which is called with false on bind and again with true on
 * click. Exposure reporting uses the row's fields and tags rows that have a red point with "1" and
 * all others with "2".
 */
package com.tencent.dorlevel.navigation.mine.tabviews

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.mine.MineTabClickBehavior
import com.tencent.dorlevel.navigation.mine.common.MineTabCommonUtil
import com.tencent.dorlevel.navigation.mine.common.MineTabConst
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import org.jetbrains.anko.windowManager

class MineTabListItemViewHolder(itemView: View) : BaseFeedViewHolder<MineTabItemData>(itemView) {

    override fun onBindData(data: MineTabItemData?) {

        data?.let {
            bindIconAndTitle(it)

            // Passes the holder's context so the helper can read the display width from its window
            // manager.
            bindRightText(context, it)

            bindRedPoint(it)

            bindBottomDiver(it)

            bindClick(it)
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(MineTabClickBehavior())
    }

    private fun bindIconAndTitle(data: MineTabItemData) {
        val draweeView = itemView.findViewById<SimpleDraweeView>(R.id.item_left_img)
        if (data.iconUrl.isNotEmpty()) {
            // The placeholder is set before loading starts, so the default icon for this id shows
            // until the remote image is in place.
            draweeView.hierarchy.setPlaceholderImage(MineTabConst.getDefaultIconById(data.id))
            ImageLoader.load(draweeView, Uri.parse(data.iconUrl), 0, 0, null, false)
        } else {
            // no remote icon: fall back to a bundled resource
            draweeView.setImageURI(Uri.parse("res://${draweeView.context.packageName}/${data.iconRes}"))
        }

        itemView.findViewById<TextView>(R.id.item_left_text).text = data.title
    }

    private fun bindClick(data: MineTabItemData) {
        itemView.setOnClickListener {
            // The badge view is looked up at click time, and the call uses true rather than the
            // bind-time false, so a click can change the badge's state after the item has been
            // handled.
            onItemClick(it, this)
            MineTabCommonUtil.isShowRedPoint(data, itemView.findViewById(R.id.item_red_point), true)
        }
    }

    private fun bindRightText(ctx: Context, data: MineTabItemData) {
        val rightText = itemView.findViewById<TextView>(R.id.item_right_text)
        LogUtil.debug("TAG", "${ctx.windowManager.defaultDisplay.width}")
        // Compares the raw display width in pixels: 1080 keeps the subtitle visible and 720 hides
        // it. The text is still set in both cases.
        rightText.visibility = if (ctx.windowManager.defaultDisplay.width >= SMALL_WIDTH) {
            View.VISIBLE
        } else {
            View.GONE
        }
        rightText.text = data.subTitle
    }

    private fun bindRedPoint(data: MineTabItemData) {
        // Uses the same badge view and utility as the click handler, but with false.
        MineTabCommonUtil.isShowRedPoint(data, itemView.findViewById(R.id.item_red_point), false)
    }

    private fun bindBottomDiver(data: MineTabItemData) {
        // showDivider false removes the divider and frees its space.
        itemView.findViewById<View>(R.id.item_bottom_divider).visibility = if (!data.showDivider) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun getExposureParam(): PvExposureParam {
        val data = data
        // Field for field the same as the configuration item's report, except that tagId follows
        // hasRedPoint instead of isNew.
        return PvExposureParam(
                itemModuleId = "39844",
                elementId = data.id,
                elementStr = data.title,
                elementType = data.type,
                tagId = if (data.hasRedPoint) "1" else "2"
        )
    }

    /**
     * SMALL_WIDTH is in pixels, because bindRightText compares it with Display.width.
     */
    companion object {
        // screens narrower than this hide the right-hand text
        const val SMALL_WIDTH = 980
    }
}
