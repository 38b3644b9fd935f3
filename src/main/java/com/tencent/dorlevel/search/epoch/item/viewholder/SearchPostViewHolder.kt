/*
 * Binds a PostData search result into a feed item. onBindData sets the separator, the header
 * (avatar, nickname with the search word highlighted, medal, time, follow button), then the
 * subclass's container, then the comment and praise bar and tags, and finally hides the comment
 * view and the tag stub. Views are looked up with findView on each bind, so each pass resets the
 * state that holder reuse may have left behind. Report and default lifecycle behaviours are added
 * to the list's behaviour list, and exposure parameters are built from the post's report fields.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.drawee.view.DraweeView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.business.anim.AnimeUtil
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.DefaultListLifecycleBehavior
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.publisher.audio.LabelFactory
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.SearchChannel
import com.tencent.dorlevel.search.epoch.item.behavior.SearchPostReportBehavior
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.SimpleTextView
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import com.tencent.dorlevel.widget.richtextview.FollowCommentRichTextViewWrapper
import org.jetbrains.anko.textColorResource

abstract class SearchPostViewHolder(itemView: View) : BaseFeedViewHolder<PostData>(itemView) {

    /**
     * After super's entries it appends the search report behaviour and then the default behaviour;
     * a null list gets nothing added.
     */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(SearchPostReportBehavior())
        behaviors?.add(DefaultListLifecycleBehavior())
    }

    override fun onBindData(data: PostData?) {
        // A null post returns before any view is touched, so the views keep whatever the previous
        // bind set.
        if (data == null) {
            return
        }
        bindSeparation(data)
        bindHeader(data)
        // The subclass's container is bound after the header and before the bottom bar.
        bindContainer(data)
        bindOldBottom(data)
        findView<FollowCommentRichTextViewWrapper>(R.id.commentView_one).visibility = View.GONE
        findView<View>(R.id.feeds_tag_container_stub).visibility = View.GONE
    }

    fun getSearchWord(): String {
        // Uses the host's SearchChannel searchWord if the host settings are a SearchChannel and
        // the word is non-null; otherwise it uses the post's title. For example, settings that are
        // not a SearchChannel give data.title.
        return (host?.settings as? SearchChannel)?.searchWord ?: data.title
    }

    override fun onListWriteBack(data: ListWriteBackData) {
        super.onListWriteBack(data)
        // host?.isEnabled is passed through as is and is null when there is no host.
        AnimeUtil.onListPraiseWriteBack(data, this.data, host?.isEnabled, findView<TextView>(R.id.prise))
    }

    private fun bindSeparation(data: PostData) {
        (findView<View>(R.id.item_separation).layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // With a separator, the view gets separationHeight and a dip12 top margin. Without
            // one, it collapses to height 0 but keeps a dip8 margin. If the layout params are not
            // MarginLayoutParams, nothing changes.
            if (data.showSeparator) {
                height = BaseItemBuilder.separationHeight
                topMargin = Dimen.dip12
            } else {
                height = 0
                topMargin = Dimen.dip8
            }
        }
    }

    private fun bindHeader(data: PostData) {
        findView<View>(R.id.post_header).visibility = View.VISIBLE
        bindAvatar(data)
        bindNickName(data)
        bindPostHeaderDate(data)
        bindFollow(data)
        bindHeaderClick()
    }

    private fun bindAvatar(data: PostData) {
        val avatar = data.userInfo.head
        val flags = data.userInfo.userFlag
        with(findView<View>(R.id.cover)) {
            // The avatar is requested at 34dp square.
            ImageLoader.load(findViewById<DraweeView<*>>(R.id.head), ImageUrlUtils.toUri(avatar), ConvertUtil.dp2px(34f), ConvertUtil.dp2px(34f))
            findViewById<View>(R.id.head_cover).apply {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // A new HeadCoverDrawable is built on every bind. Its offset and rounding are set
                // only when bit 0x2 of userFlag is set: flags 3 gives 3 and 2 = 2 and is styled,
                // while flags 1 gives 0 and the drawable's defaults stay.
                background = HeadCoverDrawable().apply {
                    (0x2 and flags).takeIf { it == 2 }?.let {
                        offset = Point(ConvertUtil.dp2px(13f), ConvertUtil.dp2px(15f))
                        setRound(true)
                    }
                }
            }
        }
    }

    private fun bindNickName(data: PostData) {
        (findView(R.id.name) as TextView).text = StringUtil.setHighLightText((data.userInfo.nick ?: ""), getSearchWord())
        (findView(R.id.iv_medal) as SimpleDraweeView).run {
            // For a blank medal URL the view is hidden and its listener cleared; the return leaves
            // bindNickName from the inline run block.
            if (data.medalInfo.medal_lv_img.isBlank()) {
                visibility = View.GONE
                setOnClickListener(null)
                return
            }
            visibility = View.VISIBLE
            val sizePx = ConvertUtil.dp2px(19f)
            // The medal image is loaded at 19dp square and made clickable only when a URL is
            // present.
            ImageLoader.load(this, Uri.parse(data.medalInfo.medal_lv_img), sizePx, sizePx, null, true)
            bindClick(this)
        }
    }

    private fun bindPostHeaderDate(data: PostData) {
        (findView(R.id.brief_layout) as LinearLayout).visibility = View.VISIBLE
        (findView(R.id.user_title) as TextView).visibility = View.GONE
        (findView(R.id.brief) as SimpleTextView).apply {
            // createTime is multiplied by 1000 before formatting, so it is taken as seconds; 90
            // becomes 90000.
            text = TimeUtils.formatDuration(data.createTime * 1000)
            setTextSize(12f)
            setTextColor(Color.rgb(153, 153, 153))
        }
    }

    private fun bindFollow(data: PostData) {
        // The user's own post hides the follow area with INVISIBLE, so it keeps its layout space.
        if (data.userInfo.uin == AccountUtil.getUid()) {
            findView<View>(R.id.follow_wrapper).visibility = View.INVISIBLE
        } else if (data.userInfo.followStatus == 0) {
            // Only followStatus 0 shows the button; every other status falls through to the
            // INVISIBLE branch below.
            findView<View>(R.id.follow_wrapper).visibility = View.VISIBLE
            (findView(R.id.follow) as SUBaseButton).apply {
                // followStatus is always 0 in this branch, so the button is never selected here and
                // shows the text for state 0.
                setSelected(data.userInfo.followStatus != 0)
                text = context.resources.getString(data.getFollowStateTextString(data.userInfo.followStatus))
                setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {
                    override fun onBaseButtonClick(v: View) {
                        // A tap forwards the follow wrapper and this holder to onItemShown.
                        onItemShown(findView<View>(R.id.follow_wrapper), this@SearchPostViewHolder)
                    }
                })
            }
        } else {
            findView<View>(R.id.follow_wrapper).visibility = View.INVISIBLE
        }
    }

    private fun bindHeaderClick() {
        // The avatar, nickname and time text share click handling through bindViewClick.
        bindViewClick(R.id.cover)
        bindViewClick(R.id.name)
        bindViewClick(R.id.brief)
    }

    //老的容器底部区域
    private fun bindOldBottom(data: PostData) {
        (findView(R.id.comments) as TextView).apply {
            // The comment and praise counts both go through number2StringForPlayNumber.
            text = ConvertUtil.number2StringForPlayNumber(data.commentCount)
            bindClick(this)
        }
        (findView(R.id.prise) as TextView).apply {
            text = ConvertUtil.number2StringForPlayNumber(data.priseCount)
            // Only hasPrise == 1 selects the liked drawable here and the liked colour below; any
            // other value shows the not-liked pair.
            setCompoundDrawablesWithIntrinsicBounds(if (data.hasPrise == 1) R.drawable.like_after_normal else R.drawable.like_before_normal, 0, 0, 0)
            // The animation view is stored in the praise view's tag before the click is bound.
            tag = findView<View>(R.id.prise_anim)//点赞动画视图
            bindViewClick(R.id.prise)
            textColorResource = if (data.hasPrise == 1) R.color.like_after_text_color else R.color.like_before_text_color
        }
        bindTags(data)
    }

    private fun bindTags(data: PostData) {
        // When the first tag has type 6, only that first tag is shown as a topic text and the
        // label container is hidden. An empty tag list gives null here, so it takes the else
        // branch and shows an empty container.
        if (data.tags.firstOrNull()?.type == 6) {
            (findView(R.id.tag_container) as AutoBreakLayout).visibility = View.GONE
            (findView(R.id.tag_topic_type) as TextView).apply {
                visibility = View.VISIBLE
                text = data.tags.first().name
                bindClick(this)
            }
        } else {
            (findView(R.id.tag_topic_type) as TextView).visibility = View.GONE
            (findView(R.id.tag_container) as AutoBreakLayout).apply {
                visibility = View.VISIBLE
                // Labels are re-added on each bind, so clearing first keeps them from piling up on
                // a reused holder.
                removeAllViews()
                data.tags.forEachIndexed { index, it ->
                    LabelFactory.createLabel(context, it.name, isFirst = 0 == index).apply {
                        tag = it
                        bindClick(this)
                        addView(this)
                    }
                }
            }
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        val reportObjType = data.reportObjType
        val reportRetId = data.reportRetId
        val reportFourthId = data.reportFourthId
        val reportToUin = data.reportToUin
        val reportExt2 = data.reportExt2
        val reportSecondId = data.reportSecondId
        val sourceId = data.sourceId
        val position = data.reportPosition
        // operId is fixed, and objId takes reportSecondId. The other fields are copied one for one
        // from the post's report values.
        return PvExposureParam(operId = "30003", objType = reportObjType, retId = reportRetId, objId = reportSecondId, fourthId = reportFourthId, sourceId = sourceId, position = position, ext2 = reportExt2, toUin = reportToUin)
    }

    /**
     * Subclasses fill the middle body of the item; it is called during onBindData between the
     * header and the bottom bar.
     */
    abstract fun bindContainer(data: PostData)
}
