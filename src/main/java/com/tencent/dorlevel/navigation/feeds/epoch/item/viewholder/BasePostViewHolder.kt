/*
 * Binds a feed post row: on each bind it turns the item type into a small code, fills the title
 * and author, places a shared IP tag view into the row whose feed id matches, then hands the post
 * to each registered bind helper. One IP tag view lives in the companion and is shared by every
 * holder, so it is moved between rows instead of being made per row. Binding the matching row
 * attaches the tag, and recycling that row detaches it. Bind helpers are added before binding.
 * They also get the row's recycle, dismiss and write-back events, and the click ids they name are
 * wired to the holder's behaviours.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.feedlist.holder.FeedAdapterHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.list.framework.logic.IListWriteBackHandler
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.navigation.feeds.epoch.item.behavior.FeedbackClickBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.behavior.PostExposureBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.behavior.PostReportBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.IpTagView
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.BindHelper
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.display
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.view.data.PostData
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.wrapContent

open class BasePostViewHolder(itemView: View) : BaseFeedViewHolder<PostData>(itemView), IListWriteBackHandler {
    /** Set when a press on the row's picture opens the post's detail page. */
    var isTransitionAnimation = false

    companion object {
        /**
         * One tag view shared by every post holder; a View has at most one parent, so at any
         * moment it sits in one row at most.
         */
        private var ipTagView: View? = null
        /**
         * Feed id of the post whose row should show the IP tag; only a holder whose bound feedId
         * equals it touches the tag view.
         */
        private var currentShowIpTagFeed = ""

        /**
         * Replaces the shared tag view; if it is left null, the next matching bind creates an
         * IpTagView with that holder's context.
         */
        fun setIpTagView(view: View?) {
            ipTagView = view
        }
    }

    /**
     * Stays -1 until the first bind, then holds 0 to 3 as set by initType.
     */
    protected var type = -1

    /** The row's bind helpers (the single-row posts'), each run on every bind after the title and author. */
    private val bindHelpers = ArrayList<BindHelper<PostData>>()

    /**
     * Nothing stops the same helper being added twice, and each copy then runs on every bind and
     * event. Click ids that the row lacks are skipped by currentNode.
     */
    fun addBindHelper(helper: BindHelper<PostData>) {
        bindHelpers.add(helper)
        helper.getBindClickViewIds().forEach { currentNode(it) }
    }

    /** The same as [addBindHelper]. */
    fun bindViews(helper: BindHelper<PostData>) = addBindHelper(helper)

    fun bindViews(viewId: Int): View = findView(viewId)

    /** A click on the view of this id, where the row has it, goes to the holder's behaviours. */
    fun currentNode(viewId: Int) {
        itemView.findViewById<View>(viewId)?.let { bindClick(it) }
    }

    override fun onBindData(data: PostData?) {
        // A null post leaves the row as it was. Helpers run last, so they see the type, title and
        // author already set.
        data?.also {
            initType(it.realItemViewType)
            bindTitle(it)
            bindUserInfo(it)
            bindIpTag(it)
            bindClick()
            bindHelpers.forEach { helper -> helper.bindView(it, this) }
        }
    }

    /**
     * Empty hook that subclasses override to wire their own clicks during each bind.
     */
    open fun bindClick() {
    }

    private fun bindIpTag(data: PostData) {
        if (currentShowIpTagFeed == data.feedId) {
            initIpTagView()
            ensureTagView()
            // Shows the first IP info's text, or an empty string when that list is empty.
            itemView.findViewById<TextView>(R.id.tag_text).text = data.ipInfoList.firstOrNull()?.text
                    ?: ""
            itemView.findViewById<View>(R.id.post_ip_tag).visibility = View.VISIBLE
        }
    }

    private fun initIpTagView() {
        if (ipTagView == null) {
            ipTagView = IpTagView(context)
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        removeTagView()
        bindHelpers.forEach { it.onRecycled(this) }
    }

    private fun removeTagView() {
        // The tag is detached only if it still sits in this row's item_view; if a later bind has
        // moved it to another row, that row keeps it.
        if (currentShowIpTagFeed == data.feedId) {
            LogUtil.debug(ClassNameUtils.getName(this@BasePostViewHolder), "need removeTagView ${data.feedId}")
            val tagViewParent = ipTagView?.parent as? ViewGroup
            if (tagViewParent == itemView.findViewById<ViewGroup>(R.id.item_view)) {
                tagViewParent?.removeView(ipTagView)
            }
        }
    }

    private fun ensureTagView() {
        LogUtil.debug(ClassNameUtils.getName(this@BasePostViewHolder), "need ensureTagView ${data.feedId}")
        val tagViewParent = ipTagView?.parent as? ViewGroup
        val itemView = itemView.findViewById<ViewGroup>(R.id.item_view)
        // Adding a view that still has a parent makes addView throw, so the tag is first taken off
        // its old row, and its height is reset to wrap content for the new parent.
        if (tagViewParent != itemView) {
            ipTagView?.layoutParams?.height = wrapContent
            tagViewParent?.removeView(ipTagView)
            itemView.addView(ipTagView)
        }
    }

    private fun bindTitle(data: PostData) {
        // A blank title, such as one of only spaces, falls back to the subtitle.
        itemView.findViewById<TextView>(R.id.post_title).text =
                if (data.title.isBlank()) {
                    data.subtitle
                } else {
                    data.title
                }
    }

    private fun bindUserInfo(data: PostData) {
        // The avatar is requested at 16dp square, converted to pixels for this context.
        itemView.findViewById<DraweeView<*>>(R.id.head)
                .display(ImageUrlUtils.toUri(data.postAuthor.head), ConvertUtil.dp2px(16f, context), ConvertUtil.dp2px(16f, context))
        itemView.findViewById<TextView>(R.id.post_author).text = data.postAuthor.nick
    }

    private fun initType(realType: Int) {
        // For example, realItemViewType 1004 gives 2, and a code not listed here, such as 1002,
        // gives 3.
        type = when (realType) {
            1000 ->//图文
                0
            1001 ->//视频
                1
            1003, 1004, 1005 ->//免跳
                2
            else -> 3
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        // With a null list nothing is added. The cast needs this holder to also be a
        // FeedAdapterHolder, or it throws ClassCastException.
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(PostExposureBehavior(this))
        behaviors?.add(PostReportBehavior())
        behaviors?.add(FeedbackClickBehavior(this as FeedAdapterHolder))
        // The bind helpers hear when the row leaves the screen.
        behaviors?.add(object : IListLifecycleBehavior {
            override fun onDismiss(viewHolder: RecyclerView.ViewHolder, isScrolled: Boolean) {
                bindHelpers.forEach { it.onViewHolderDismiss(this@BasePostViewHolder, isScrolled) }
            }
        })
    }

    /** A list write-back (a like, a comment) goes to the bind helpers. */
    override fun onListWriteBack(data: ListWriteBackData) {
        bindHelpers.forEach { it.onDataWriteBack(data, this) }
    }

    override fun getExposureParam(): PvExposureParam? {
        // Built from the report fields of the post bound last, so it follows the latest bind.
        return PvExposureParam("30003", objType = data.reportObjType, retId = data.reportRetId,
                thirdId = data.reportSecondId, toUin = data.reportToUin, objPos = data.reportPosition,
                ext5 = data.ext5)
    }
}
