/*
 * Binds the bottom area of a post feed item: the avatar, the flag badge, the title, the subtitle,
 * the recommend reason, the user title label and the negative-feedback button.
 * FeedStyleConfig.variant picks the style. Variant 0 shows a plain title and toggles the
 * visibility of the reason and label views. Any other variant puts the recommend reason in front
 * of the title as a drawable span, and variant 1 also re-anchors the subtitle container.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.helper

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.DraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.nijigen.navigation.feeds.view.RecommendReasonDrawable
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.VerticalImageSpan
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.builder.BasePostItemBuilder
import com.tencent.dorlevel.view.data.PostData

open class PostNewBottomBindHelper : BindHelper<PostData> {

    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        ImageLoader.load(holder.findView<DraweeView<*>>(R.id.head), ImageUrlUtils.getImageUrl(data.baseInfo.faceUrl), BasePostItemBuilder.Placeholders.placeholder(), BasePostItemBuilder.Placeholders.placeholder())
        // Tests bit 2 of flags: with flags 3 the badge shows, and with flags 1 it is hidden.
        holder.findView<View>(R.id.head_flag).setVisibility(2 == (data.baseInfo.flags and 2))
        holder.findView<TextView>(R.id.post_title_bottom).apply {
            visibility = View.VISIBLE
            // Outside variant 0, the title gets the recommend reason as a leading drawable tag.
            text = if (FeedStyleConfig.variant == 0) {
                data.title.toString()
            } else {
                val title = data.title.toString()
                val tag = data.feedRecommendReason
                setContentAndTag(title, tag, context)
            }
        }
        holder.findView<TextView>(R.id.subtitleText).let {
            val subtitle = data.baseInfo.subtitle
            // 样式一下，副标题需要重新定向至子title左侧
            if (FeedStyleConfig.variant == 1) {
                val container = holder.findView<View>(R.id.subtitleContainer)
                // Changes the existing params in place and assigns them back so the new START_OF
                // rule takes effect.
                val params = container.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.START_OF, R.id.title_container)
                container.layoutParams = params
            }
            // A null, empty or whitespace-only subtitle hides the view.
            if (subtitle.isNullOrBlank()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = data.baseInfo.subtitle
            }
        }

        holder.findView<TextView>(R.id.recommend_reason).apply {
            // In other variants the text is still set, but visibility stays as the layout or an
            // earlier bind left it.
            if (FeedStyleConfig.variant == 0) {
                setVisibility(data.feedRecommendReason.isNotEmpty())
            }
            text = data.feedRecommendReason
        }
        bindUserTitleView(data, holder)

        holder.findView<View>(R.id.negative_feedback)
                .setVisibility(true)
    }

    private fun bindUserTitleView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        holder.findView<TextView>(R.id.kol_title).apply {
            // With no title infos this falls back to an empty string, so the label counts as
            // empty.
            val title = data.titleInfos.firstOrNull()?.title ?: ""
            // With a reason "Hot" and view type 1003, the label is hidden even when the title is
            // non-empty.
            val isShowSpecialEffectOnly = data.feedRecommendReason.isNotEmpty() && data.realItemViewTypeForItemType == 1003
            val show = if (isShowSpecialEffectOnly) false else title.isNotEmpty()
            if (FeedStyleConfig.variant == 0) {
                setVisibility(show)
            }
            text = title
        }
    }

    private fun setContentAndTag(content: String, tag: String, context: Context): SpannableString {
        // With tag "Hot" and content "Abc" this builds "Hot Abc", and the span covers indices 0 to
        // 3, so the space stays as a gap. An empty tag adds no space and gives a zero-length span.
        val sb = StringBuffer()
        sb.append(tag)
        if (tag.isNotEmpty()) {
            sb.append(' ')
        }
        sb.append(content)
        val fullTitle = SpannableString(sb)
        // the tag text is covered by a drawable rendering the recommend reason
        val recommendReason = RecommendReasonDrawable(context, tag)
        val imageSpan = VerticalImageSpan(recommendReason, 2)
        fullTitle.setSpan(imageSpan, 0, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return fullTitle
    }
}
