/*
 * Binds a PostData into a feed post item view, then handles that post's IP tag row and its
 * exposure reports. Binding shows a corner label for one view type and passes fixed and
 * type-specific view ids to currentNode. It shows the tag row only when the post's feedId is in
 * the companion list showTagFeedIds, which every instance shares. checkIpTagFlag can add the post
 * to that list through TagJumpHelper and then re-bind the row. The tag's algorithm report is
 * limited by the post's isExposed flag, while the business report runs on every bind of a tagged
 * post.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.BasePostViewHolder
import com.tencent.dorlevel.list.adapter.wrapper.HeaderFooterWrapperAdapter
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior.IpTagClickBehavior
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior.PostNewBottomClickBehavior
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.helper.PostBottomBindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostBottomInteractionBindHelper
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.navigation.recommend.TagJumpHelper
import com.tencent.dorlevel.phegda.ChannelConfig
import com.tencent.dorlevel.phegda.PhegdaReportManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper

open class RecommendPostViewHolder(itemView: View) : BasePostViewHolder(itemView) {

    init {
        // The bottom-bar helper is handed to bindViews during construction, so it is in place
        // before onBindData runs.
        bindViews(PostBottomBindHelper())
    }

    companion object {
        /**
         * The list lives in the companion object, so one list is shared by all holders of this
         * class and its subclasses. Its contents outlive any single bind, and a feedId in it makes
         * the tag row show whenever that post is bound.
         */
        val showTagFeedIds = ArrayList<String>()
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        // Each add is skipped when the list is null, so a null list registers none of these
        // behaviors.
        behaviors?.add(PostNewBottomClickBehavior(this))

        behaviors?.add(PostBottomInteractionBindHelper.ClickBehavior())
        behaviors?.add(PostBottomInteractionBindHelper.ReportBehavior())

        behaviors?.add(IpTagClickBehavior(this))
    }

    override fun onBindData(data: PostData?) {
        super.onBindData(data)
        data?.run {
            // Only view type 1000 touches feed_label here, so for other types this method leaves
            // the label's visibility as it was.
            if (realItemViewType == 1000) {
                bindLabel(data)
            }
            bindClick(data)
            bindIpTagView(data)
            (bindViews(R.id.layout_item_post).layoutParams as? RecyclerView.LayoutParams)?.topMargin = 0
        }
    }

    open fun bindLabel(data: PostData) {
        bindViews(R.id.feed_label).let {
            it as ImageView
            // The drawable is loaded only when the mask is shown, so a hidden label keeps whatever
            // image it had before.
            it.setVisibility(data.showCornerMask)
            if (data.showCornerMask) {
                it.setImageDrawable(PlaceHolderHelper.getPlaceHolder(R.drawable.feed_label_post))
            }
        }
    }

    private fun bindClick(data: PostData) {
        // These four ids are passed on every bind, whatever the view type; bindContentClick then
        // adds the ids that depend on the type.
        currentNode(R.id.head)
        currentNode(R.id.negative_feedback)
        currentNode(R.id.feeds_tag_container)
        currentNode(R.id.item_follow_horizontal_rv_layout_container)
        bindContentClick(data)
    }

    open fun bindContentClick(data: PostData?) {
        // The when has no else branch, so a null data or any other view type adds no content ids.
        when (data?.realItemViewType) {
            1004, 1005 -> {
                currentNode(R.id.post_img_left)
                currentNode(R.id.post_img_middle)
                currentNode(R.id.post_img_right)
            }
            1003 -> currentNode(R.id.post_single_img)
            1000 -> currentNode(R.id.post_video_view)
        }
    }

    fun checkIpTagFlag() {
        // Nothing happens when extInfo is empty. The list update runs only under a
        // HeaderFooterWrapperAdapter, but the tag row is re-bound whenever extInfo is non-empty.
        if (data.extInfo.isNotEmpty()) {
            val adapter = adapter
            if (adapter is HeaderFooterWrapperAdapter<*>) {
                TagJumpHelper.insetTagFeedAction(showTagFeedIds, adapter.getAdapterDataList(),
                        data, adapterPosition)
            }
            bindIpTagView(data)
        }

    }



    /**
     * 绑定IP标签
     */
    private fun bindIpTagView(data: PostData) {
        val tagContainer = bindViews(R.id.feeds_tag_container) as LinearLayout
        val tagText = bindViews(R.id.feeds_tag_text) as TextView
        if (showTagFeedIds.contains(data.feedId)) {
            tagContainer.setVisibility(View.VISIBLE)
            // When extras is empty the tag name becomes empty, but the row is still shown.
            val tagInfo = data.extras.firstOrNull()
            val tagName = tagInfo?.extraId ?: ""
            // Names longer than 10 chars are cut. A 12-char name becomes its first 10 chars plus
            // "...", which is 13 chars, while a 10-char name is kept as it is.
            val reduceTagName = if (tagName.length > 10) tagName.substring(0, 10) + "..." else tagName
            val tagTip = StringOptimizer.obtainStringBuilder().apply {
                append("查看更多关于 ")
                append(reduceTagName)
                append(" 的精彩内容")
            }
            StringOptimizer.recycleStringBuilder(tagTip)
            tagText.setText(getSpannableString(reduceTagName, tagTip.toString()))
            val reportId = StringOptimizer.obtainStringBuilder().apply {
                append("1_")
                append(data.reportRetId)
            }
            StringOptimizer.recycleStringBuilder(reportId)

            // Receives the full tag name, not the shortened one that is displayed.
            reportIPLabelExposure(data, tagName, reportId.toString())
            // Unlike the algorithm report above, this report is not guarded by data.isExposed and
            // runs on every bind of a tagged feed.
            BizReportData().apply {
                pageId = "101"
                operObjType = "3"
                operObjId = "30442"
                exOper = data.extras.firstOrNull()?.extraId ?: ""
                objType = data.reportObjType
                retId = data.reportRetId
            }.let {
                ExposureReportUtils.report(it)
            }

        } else {
            tagContainer.setVisibility(View.GONE)
        }

    }

    override fun getExposureParam(): PvExposureParam? {


        // Every value comes from the currently bound data. Only the first argument, "30003", is
        // fixed.
        val objType = data.reportObjType
        val reportRetId = data.reportRetId
        val thirdId = data.thirdId
        val feedId = data.reportFourthId
        val toUin = data.reportToUin
        val reportExt2 = data.reportExt2
        val ext5 = data.ext5
        val sourceId = data.sourceId
        val reportPosition = data.reportPosition
        // The fourthId column is filled from reportFourthId, not from data.feedId.
        val pvExposureParam = PvExposureParam("30003", objType = objType,
                retId = reportRetId, thirdId = thirdId, fourthId = feedId,
                toUin = toUin, ext2 = reportExt2, sourceId = sourceId, objPos = reportPosition,
                ext5 = ext5)
        return pvExposureParam
    }

    private fun getSpannableString(key: String, content: String): CharSequence {
        val spannableString = SpannableString(content)
        val index = content.indexOf(key)
        // If key does not occur in content, the text is returned with no color spans.
        if (index == -1) return spannableString

        // The first span colors the whole text. The second span is laid over the key's range and
        // overrides it there, so for a key of length 5 at index 7, chars 7 to 11 get the second
        // color.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF666666")), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF01A0FF")), index, key.length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /** The IP tag's exposure for the bound post, when its tag row shows (at most once per post, as on a bind). */
    fun reportIPLabelExposure() {
        if (showTagFeedIds.contains(data.feedId)) {
            // Builds the same name and "1_" + reportRetId pair that bindIpTagView passes, so both
            // paths report identical values.
            reportIPLabelExposure(data, data.extras.firstOrNull()?.extraId ?: "", "1_" + data.reportRetId)
        }
    }

    private fun reportIPLabelExposure(data: PostData, tagName: String, algorithmExtend1: String) {
        // The flag is stored on the PostData object and not on the holder, so re-binding the same
        // post, or calling this from another path, reports only once.
        if (!data.isExposed) {
            data.isExposed = true
            RecommendUtil.reportSingleItem(actionType = 170, itemId = tagName,
                    positionId = data.reportPosition.toIntOrDefault(0), reportFeedType = data.postItemType,
                    dispatchId = data.dispatchId, extend1 = algorithmExtend1)
        }
    }

    fun reportPhegdaExposure() {
        // The report key is page_Id and feedId joined with "_", sent on the auto-play channel.
        PhegdaReportManager.reportData(data.page_Id + "_" + data.feedId, ChannelConfig.autoPlayChannelId, "3004")
    }
}
