/*
 * Binds one row of a recycler list for a CollectInteractData item by overriding hooks of
 * BaseInteractItemBuilder. The base class runs the binding and click wiring. This subclass
 * supplies the inflated layout, the user and comment source, a fixed description string and the
 * look of the post area. It clears the icon row before the base binding runs. After the base click
 * wiring, it makes the icon row open a hybrid page whose URL comes from config and the item's
 * target id.
 */
package com.tencent.dorlevel.msgCenter.interact.collect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.msgCenter.interact.BaseInteractItemBuilder
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.MyCircularFrameLayout
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo

class InteractCollectItemBuilder : BaseInteractItemBuilder<CollectInteractData>() {
    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.item_interactive_agree, parent, false)
    }

    /**
     * An empty user list falls back to myUserInfo. A null list yields null, because isEmpty() ==
     * true is false for null. A non-empty list gives its first user.
     */
    override fun getUserInfo(data: CollectInteractData): STUserInfo? =
        if (data.stateUserList?.isEmpty() == true)
            data.myUserInfo
        else data.stateUserList?.first()

    override fun getCommentFrom(data: CollectInteractData): STCommentFrom? = data.commentFrom

    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: CollectInteractData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        // Cleared first because the holder may be reused from another row, and icons added for
        // that row would otherwise stay when this one is bound.
        holder.findView<LinearLayout>(R.id.icon_list).removeAllViews()
        super.boundDataToItem(
            context,
            holder,
            data,
            mOnViewClickListener,
            mRVScrollListen,
            businessId,
            tabName,
            third_id,
            itemStyle
        )
    }

    override fun getDescString(context: Context, data: CollectInteractData): String {
        return context.getString(R.string.msg_collect_post)
    }

    override fun initTitle(context: Context, data: CollectInteractData, holder: LaputaViewHolder) {
        setTitle(context, data, holder)
    }

    override fun initUserIcon(context: Context, data: CollectInteractData, holder: LaputaViewHolder) {
        setUserIcon(context, data, holder)
    }

    /**
     * Hides the comment view and gives the post container a white background with a 12 dip bottom
     * margin. It also rounds the agree layout and gives it its own background.
     */
    override fun initContentBackground(
        context: Context,
        data: CollectInteractData,
        holder: LaputaViewHolder
    ) {
        holder.findView<View>(R.id.comment).visibility = View.GONE
        updatePostContainerBackground(
            holder.findView<View>(R.id.post_container) as LinearLayout,
            ContextCompat.getDrawable(context, R.color.white),
            marginBottom = Dimen.dip12
        )
        (holder.findView<View>(R.id.post_agree_layout) as MyCircularFrameLayout).apply {
            setCorner(ConvertUtil.dp2pxFloat(4f), 4)
            background = ContextCompat.getDrawable(context, R.color.msg_comment_bg)
            (this.layoutParams as? LinearLayout.LayoutParams)?.apply {
                // Only applied when the layout params are LinearLayout params; otherwise the
                // existing bottom margin is kept.
                bottomMargin = 0
            }
        }
    }

    override fun bindClick(
        context: Context,
        data: CollectInteractData,
        holder: LaputaViewHolder,
        mOnViewClickListener: OnViewClickListener?
    ) {
        super.bindClick(context, data, holder, mOnViewClickListener)
        val unReadPoint = holder.findView<View>(R.id.unReadPoint)
        // The unread dot is looked up once at bind time, so this listener clears the dot of the
        // row it was bound for and then opens the list page.
        holder.findView<LinearLayout>(R.id.icon_list).setOnClickListener {
            cancelRedPoint(data, unReadPoint)
            this@InteractCollectItemBuilder.toListActivity(context, data)
        }
    }

    override fun clickItem(context: Context, data: CollectInteractData, commentFrom: STCommentFrom?, unReadPoint: View) {
        super.clickItem(context, data, commentFrom, unReadPoint)
        // Sent after the base click handling. Only the object id carries data, and it falls back
        // to an empty string when targetId is null.
        ReportManager2.report(
            operObjId = "",
            pageId = "",
            objType = "",
            objId = data.targetId ?: ""
        )
    }

    companion object {
        private const val TAG = "InteractCollectItemBuilder"
    }

    private fun getConfigUserListUrl() : String {
        // Yields an empty string when either the config entry or its url is missing.
        return HybridHelper.getUrlConfig("interact", "collect")?.url ?: ""
    }

    /**
     * Logs the resulting URL at debug level and opens it in a hybrid activity.
     */
    override fun toListActivity(context: Context, data: CollectInteractData) {
        val url = getConfigUserListUrl().replace("", data.targetId.toString())
        val builder = StringOptimizer.obtainStringBuilder()
            .append("url:")
            .append(url)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        HybridHelper.openHybridActivity(context, url)
    }
}
