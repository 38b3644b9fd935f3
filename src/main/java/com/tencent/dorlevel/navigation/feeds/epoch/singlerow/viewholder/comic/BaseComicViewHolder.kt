/*
 * Binds one ComicFeedItemData into a single-row feed card. onBindData runs the separator, header,
 * bottom strip, click and label steps in turn, and skips all of them when the data is null.
 * Whenever recommendType is 100, the item is treated as an animation: this swaps the corner label,
 * the tag text and colors, and the wording of the count, and it hides the content button.
 * comicType picks which header layout is shown, and getExposureParam turns the item's report
 * fields into a PvExposureParam. Click handling and exposure reporting come from the behaviors
 * added in onRegisterLifecycleBehavior.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.comic

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.DraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior.ComicContentClickBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior.ComicItemClickBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior.ComicItemExposureReportBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior.ComicNewBottomClickBehavior
import com.tencent.dorlevel.phegda.ChannelConfig
import com.tencent.dorlevel.phegda.PhegdaReportManager
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import org.jetbrains.anko.textColorResource

open class BaseComicViewHolder(itemView: View) : BaseFeedViewHolder<ComicFeedItemData>(itemView) {
    /**
     * With null data nothing is rebound, so a recycled row keeps the views from its previous item.
     */
    override fun onBindData(data: ComicFeedItemData?) {
        data?.let {
            bindSeparation(this@BaseComicViewHolder, it)
            bindHeader(this@BaseComicViewHolder, it)
            bindNewBottom(this@BaseComicViewHolder, it)
            bindClick()
            bindLabel(it)
        }
    }

    /**
     * The corner image is set on every bind, so a recycled row never keeps the other type's label.
     */
    private fun bindLabel(data: ComicFeedItemData) {
        val labelImage= findView<View>(R.id.feed_label) as ImageView
        // type 100 marks an animation
        val resId = if (data.recommendType == 100) {
            R.drawable.comic_anim_label_bg
        } else {
            R.drawable.comic_manga_label_bg
        }
        labelImage.setImageResource(resId)
    }

    /**
     * A page_Id of "101" also sends a report through PhegdaReportManager each time this is called,
     * keyed as page_Id + "_" + id.
     */
    override fun getExposureParam(): PvExposureParam? {
        if (data.page_Id == "101") {
            PhegdaReportManager.reportData(
                    data.page_Id + "_" +  data.id, ChannelConfig.autoPlayChannelId,
                    "3004")
        }
        // The mapping is not one to one by name: reportSecondId becomes thirdId, ext6 becomes
        // ext4, reportPosition becomes objPos, and sourceId becomes exOper. A null contentId is
        // sent as an empty objId.
        val obj_type = data.reportObjType
        val objectId = data.contentId ?: ""
        val actor_mid = data.reportToUin
        val cmd = data.sourceId
        val os = data.itemState.toString()
        val ext5 = data.ext5
        val ext6 = data.ext6
        val ad_id = data.reportPosition
        val seq = data.reportSecondId
        return PvExposureParam(
                "30003"
                , objType = obj_type
                , objId = objectId
                , thirdId = seq
                , toUin = actor_mid
                , exOper = cmd
                , ext3 = os
                , ext5 = ext5
                , ext4 = ext6
                , objPos = ad_id)
    }

    /**
     * Without a separator the height drops to 0 and the top margin shrinks from dip12 to dip8. If
     * the layout params are not MarginLayoutParams, the view is left as it is.
     */
    open fun bindSeparation(holder: BaseFeedViewHolder<ComicFeedItemData>, data: ComicFeedItemData) {
        val params = holder.findView<View>(R.id.item_separation).layoutParams as? ViewGroup.MarginLayoutParams
        params?.run {
            if (data.showSeparator) {
                height = BaseItemBuilder.separationHeight
                topMargin = Dimen.dip12
            } else {
                height = 0
                topMargin = Dimen.dip8
            }
        }
    }

    /**
     * A null or empty commentHead hides the whole header. Otherwise comicType chooses between the
     * user layout (type 1) and the icon-plus-text layout (types 2 to 5).
     */
    private fun bindHeader(holder: BaseFeedViewHolder<ComicFeedItemData>, data: ComicFeedItemData) {
        if (data.commentHead.isNullOrEmpty()) {
            holder.findView<View>(R.id.titleHeadFLayout).setVisibility(View.GONE)
        } else {
            holder.findView<View>(R.id.titleHeadFLayout).setVisibility(View.VISIBLE)
            val userRecommendLayout = holder.findView<View>(R.id.userRecommendRLayout) as RelativeLayout
            val normalRecommendLayout = holder.findView<View>(R.id.normalRecommendRLayout) as RelativeLayout
            // The layout not in use is made INVISIBLE rather than GONE, so it still takes up
            // space. A comicType outside 1..5 leaves both layouts with whatever visibility a
            // recycled row last had.
            when (data.comicType) {
                1 -> bindHeaderWithKOL(userRecommendLayout, normalRecommendLayout, holder)
                2 -> {
                    userRecommendLayout.setVisibility(View.INVISIBLE)
                    normalRecommendLayout.setVisibility(View.VISIBLE)
                    (holder.findView<View>(R.id.typeIcon) as ImageView).setImageResource(R.drawable.icon_new)
                    (holder.findView<View>(R.id.normalTypeRecommendReason) as TextView).setText(data.commentHead)
                }
                3 -> {
                    userRecommendLayout.setVisibility(View.INVISIBLE)
                    normalRecommendLayout.setVisibility(View.VISIBLE)
                    (holder.findView<View>(R.id.typeIcon) as ImageView).setImageResource(R.drawable.icon_prise)
                    (holder.findView<View>(R.id.normalTypeRecommendReason) as TextView).setText(data.commentHead)
                }
                4 -> {
                    userRecommendLayout.setVisibility(View.INVISIBLE)
                    normalRecommendLayout.setVisibility(View.VISIBLE)
                    (holder.findView<View>(R.id.typeIcon) as ImageView).setImageResource(R.drawable.icon_redheart)
                    (holder.findView<View>(R.id.normalTypeRecommendReason) as TextView).setText(data.commentHead)
                }
                5 -> {
                    userRecommendLayout.setVisibility(View.INVISIBLE)
                    normalRecommendLayout.setVisibility(View.VISIBLE)
                    (holder.findView<View>(R.id.typeIcon) as ImageView).setImageResource(R.drawable.icon_look_together)
                    (holder.findView<View>(R.id.normalTypeRecommendReason) as TextView).setText(data.commentHead)
                }
            }
        }
    }

    /**
     * For example, recommendType 100 gives isAnim true, so the tag reads as animation and
     * comic_content_btn is hidden. Any other value shows the button.
     */
    open fun bindNewBottom(holder: BaseFeedViewHolder<ComicFeedItemData>, data: ComicFeedItemData) {
        val isAnim = data.recommendType == 100
        bindTag(isAnim, data, holder)
        holder.findView<View>(R.id.comic_content_btn).setVisibility(!isAnim)
    }

    /**
     * Reads data and context from this holder rather than from its parameters. The avatar comes
     * from recommendReason and is loaded at 32dp square, while commentUin fills the name.
     */
    private fun bindHeaderWithKOL(userRecommendLayout: View,
                                  normalRecommLayout: View,
                                  headHolder: BaseFeedViewHolder<ComicFeedItemData>) {
        userRecommendLayout.setVisibility(View.VISIBLE)
        normalRecommLayout.setVisibility(View.INVISIBLE)

        val cover = headHolder.findView<View>(R.id.cover);
        val nameView = headHolder.findView<View>(R.id.name) as TextView
        val headImage = cover.findViewById<DraweeView<*>>(R.id.head)
        ImageLoader.loadImage(headImage, ImageUrlUtils.toUri(data.recommendReason),
                ConvertUtil.dp2px(32F, context),
                ConvertUtil.dp2px(32F, context))
        val headCoverView = cover.findViewById<View>(R.id.head_cover)
        headCoverView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val drawable = HeadCoverDrawable()
        // The cover drawable draws a 1dp opaque white border over the avatar.
        drawable.borderWidth = ConvertUtil.dp2px(1F, context).toFloat()
        drawable.borderColor = Color.argb(255, 255, 255, 255)
        headCoverView.setBackground(drawable)
        nameView.setText(data.commentUin)

        (headHolder.findView<View>(R.id.recommendReason) as TextView).setText(data.commentHead)
    }

    /**
     * Fills the bottom strip: the type tag, the subtitle and the read or play count, with a
     * separator between the last two.
     */
    private fun bindTag(isAnim: Boolean, data: ComicFeedItemData, holder: BaseFeedViewHolder<ComicFeedItemData>) {
        val tagText = holder.findView<View>(R.id.tagText) as TextView
        val subTitleText = holder.findView<View>(R.id.subtitleText) as TextView
        val readCount = holder.findView<View>(R.id.readCountText) as TextView
        val separator =  holder.findView<View>(R.id.labelSeparator2)

        tagText.text = if (isAnim) "动画" else "漫画"
        tagText.setBackgroundResource(if (isAnim) R.drawable.shape_labels_anim_bg
        else R.drawable.shape_labels_comic_bg)
        tagText.textColorResource = if (isAnim) R.color.feeds_label_anim_text_color else R.color.feeds_label_comic_text_color

        val subTitle = data.getSubTitle()
        subTitleText.text = subTitle
        subTitleText.setVisibility(subTitle.isBlank().not())
        // The separator appears only when both neighbours are shown. For example, a blank subtitle
        // or a readCount of 0 hides it.
        separator.setVisibility(!subTitle.isBlank() && data.readCount > 0)

        readCount.setVisibility(data.readCount > 0)
        // The count is formatted by number2String, followed by a play suffix for animations or a
        // read suffix for comics. With a readCount of 0 the text is still set, but the view is
        // hidden.
        val builder = StringOptimizer.obtainStringBuilder()
                .append(ConvertUtil.number2String(data.readCount))
                .append(if (isAnim) "次播放" else "次阅读")
        StringOptimizer.recycleStringBuilder(builder)
        readCount.text = builder.toString()
    }

    /**
     * Subclasses that override this must bind these two ids themselves, or they lose the feedback
     * and content-button clicks.
     */
    open fun bindClick() {
        bindViewClick(R.id.negative_feedback)
        bindViewClick(R.id.comic_content_btn)
    }

    //override only add behaviors
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        // The base class's behaviors are registered first and these four are appended after them.
        // A null list gets none of these four.
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(ComicContentClickBehavior())
        behaviors?.add(ComicNewBottomClickBehavior(this))
        behaviors?.add(ComicItemClickBehavior())
        behaviors?.add(ComicItemExposureReportBehavior())
    }

    companion object {

    }

    /**
     * The reason text is shown only when feedRecommendReason is non-empty, and its color and
     * background are reset on every call.
     */
    fun bindReason(data: ComicFeedItemData) {
        val feedRecommendReason = findView<View>(R.id.recommend_reason) as TextView
        feedRecommendReason.setVisibility(data.feedRecommendReason.length > 0)
        feedRecommendReason.text = data.feedRecommendReason
        feedRecommendReason.textColorResource = R.color.feeds_post_label_color
        feedRecommendReason?.setBackgroundResource(R.drawable.feeds_label_bg)
    }
}
