/*
 * Fills one post history row from a PostData. bindView first writes the author avatar, nickname
 * and time, then the title when needTitle is set, then the tags, comment count and like count, and
 * last sizes the separator line. Each step finds its views by id through the holder, so the layout
 * bound here must contain all of those ids. The helper keeps no per-row state, and its only shared
 * field is needTitle, which is read on every bind. The steps overwrite what a recycled holder
 * showed before, except the title when needTitle is false and the name when nick is null.
 */
package com.tencent.dorlevel.navigation.mine.history.helper

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.BindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.dorlevel.navigation.mine.history.viewholder.BasePostHistoryViewHolder
import com.tencent.dorlevel.publisher.audio.LabelFactory
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.utils.view.removeRedundantEmptyLines
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.UserNameView
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import org.jetbrains.anko.textColorResource

class PostBindHelper: BindHelper<PostData> {
    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        bindHeader(data, holder)
        if (needTitle) {
            bindTitle(data, holder)
        }
        bindBottom(data, holder)
        bindSeparation(data, holder)
    }

    /**
     * This is read on each bindView call. Setting it to false leaves the title view with whatever
     * text it already held.
     */
    var needTitle = true
    private fun bindSeparation(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        val params = holder.findView<View>(R.id.su_post_separation).layoutParams
        (params as? ViewGroup.MarginLayoutParams)?.let {
            if (data.showSeparator) {
                it.height = Dimen.dip0_5
                it.topMargin = Dimen.dip12
            } else {
                it.height = 0
                it.topMargin = Dimen.dip8
            }
        }
    }

    private fun bindTitle(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        val view: TextView = holder.findView(R.id.su_post_title)
        // A whitespace-only title also falls back to the content.
        val title = if (data.title.isBlank()) data.content else data.title
        view.text = FeedImageBinder.formatText(
            data.dataFrom,
            title.removeRedundantEmptyLines(),
            data.createTime
        )
    }

    private fun bindHeader(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        bindAvatar(data, holder)
        bindNickName(data, holder)

        // createTime is in seconds and formatDuration takes milliseconds. Multiplying by 1000L keeps
        // the product a Long, so a value such as 1,700,000,000 s does not overflow Int.
        holder.findView<TextView>(R.id.su_post_author_brief).text =
            TimeUtils.formatDuration(data.createTime * 1000L)
    }

    private fun bindBottom(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        bindTags(data, holder)


        holder.findView<TextView>(R.id.su_post_comments).text = ConvertUtil.number2StringForPlayNumber(data.commentCount)

        val priseView = holder.findView<TextView>(R.id.su_post_bottom_prise)
        priseView.text = ConvertUtil.number2StringForPlayNumber(data.priseCount)
        // The red icon appears only when hasPrise is exactly 1. Any other value shows the grey one.
        priseView.setCompoundDrawablesWithIntrinsicBounds(
            if (data.hasPrise == 1) R.drawable.su_icon_page_weak_interactive_like_red else R.drawable.su_icon_page_weak_interactive_like_gary, 0, 0, 0
        )
        priseView.tag = holder.findView<View>(R.id.su_post_prise_anim)
        // The text colour uses the same hasPrise == 1 test as the icon, so the colour and the icon
        // always switch together.
        priseView.textColorResource = if (data.hasPrise == 1)
            R.color.like_after_text_color
        else
            R.color.like_before_text_color




    }

    private fun bindTags(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        // When the first tag has type 6, it is shown alone as topic text and any further tags are
        // not shown. Otherwise every tag becomes a label. An empty tag list takes the else branch
        // and leaves a visible but empty container.
        if (data.tags.firstOrNull()?.type == 6) {
            holder.findView<AutoBreakLayout>(R.id.su_post_tag_container).visibility = View.GONE

            val topicView = holder.findView<TextView>(R.id.su_post_tag_topic)
            topicView.visibility = View.VISIBLE
            topicView.text = data.tags.firstOrNull()?.name
        } else {
            holder.findView<TextView>(R.id.su_post_tag_topic).visibility = View.GONE

            val tagView = holder.findView<AutoBreakLayout>(R.id.su_post_tag_container)
            tagView.visibility = View.VISIBLE
            // This clears the labels from an earlier bind of a recycled holder. Without it, labels
            // would pile up on each bind.
            tagView.removeAllViews()
            data.tags.forEachIndexed { index, it ->
                val tagLabel = LabelFactory.createLabel(tagView.context, it.name, isFirst = (index == 0))
                // Each label carries its tag object and a shared id. Click handling is attached
                // only when the holder is a BasePostHistoryViewHolder, so in other holders the
                // labels get no click handler here.
                tagLabel.tag = it
                tagLabel.id = R.id.label
                (holder as? BasePostHistoryViewHolder)?.bindLabelClick(tagLabel)
                tagView.addView(tagLabel)
            }
        }
    }

    private fun bindAvatar(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        val head = data.author.head
        val userFlag = data.author.userFlag

        val headView = holder.findView<View>(R.id.su_post_cover)
        // The avatar is requested at 34dp, converted to pixels, for both width and height.
        ImageLoader.load(headView.findViewById(R.id.su_head) as DraweeView<*>,
            ImageUrlUtils.toImageUrl(
                head
            ), ConvertUtil.dp2px(HEAD_AVATAR_SIZE), ConvertUtil.dp2px(HEAD_AVATAR_SIZE)
        )
        val coverView = headView.findViewById<View>(R.id.su_head_cover)
        coverView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // A new drawable is made on each bind, so a tag shown for a previous author does not carry
        // over. For example, userFlag 6 gives 6 and 2 = 2, so the tag is drawn at (13dp, 15dp).
        // userFlag 5 gives 0, so the cover has no tag.
        val drawable = HeadCoverDrawable()
        // bit 2 of the user flag shows the tag on the avatar cover
        if (2 == (userFlag and 2)) {
            drawable.setTagPosition(Point(ConvertUtil.dp2px(HEAD_TAG_X), ConvertUtil.dp2px(HEAD_TAG_Y)))
            drawable.setShowTag(true)
        }
        coverView.background = drawable
    }

    private fun bindNickName(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        // When nick is null, the name view is not set at all.
        data.author.nick?.let { nickName ->
            val userNameView = holder.findView<UserNameView>(R.id.su_post_author_name)
            userNameView.setUserInfo(
                UserNameView.UserInfo2(
                    nickName,
                    data.medalInfo.medal_lv_img,
                    data.medalInfo.medal_detail_url,
                    data.author.uin.toString())
            )
            // a click on the name is the holder's view click (the name view's spans serve the medal)
            userNameView.setOnClickListener { holder.onItemShown(userNameView, holder) }
        }
    }

    companion object {
        /**
         * These sizes and positions are in dp and are converted to pixels with ConvertUtil.dp2px
         * on each bind.
         */
        private const val HEAD_AVATAR_SIZE = 34f
        private const val HEAD_TAG_X = 13f
        private const val HEAD_TAG_Y = 15f
    }
}
