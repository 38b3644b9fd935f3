/*
 * Builds a feed row for one post in code with the Anko DSL and sets only layout and styling, not
 * content. On top sits a rounded cover image or an audio view, with a dark bottom mask, a hidden
 * label and a count laid over its bottom edge. Below come the title, a round avatar, a line
 * holding author, kol title and recommend reason, and a close button at the end. Every view gets
 * an id, so the RelativeLayout rules can place views by id. The companion's style and colours are
 * shared by all rows.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.FeedsConfigHelper
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * isAudioView chooses which view takes the id media_cover, and both get the same width and height,
 * so every rule below that refers to media_cover works for either kind of row.
 */
class PostMediaItemView(context: Context, isAudioView: Boolean = false) : BaseItemView(context) {
    companion object {
        /**
         * Used as both width and height of the avatar, so roundAsCircle gives a true circle rather
         * than an oval.
         */
        private val HEAD_SIZE = Dimen.dip16
        /**
         * Written as a TextView extension lambda so it can run as TITLE_TEXT_STYLE() inside a
         * textView block or be applied to any TextView passed in.
         */
        val TITLE_TEXT_STYLE: TextView.() -> Unit = {
            textSize = 15f
            textColorResource = R.color.feeds_title_color
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            // titles are bold unless the feeds config selects style 1
            if (FeedsConfigHelper.titleFontStyle != 1) {
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            setLineSpacing(lineSpacingExtra, 1.1f)
            includeFontPadding = false
        }
        /** Gives another item view's title the same look as this row's. */
        fun smallTitleSetting(view: TextView) = TITLE_TEXT_STYLE(view)

        /**
         * Resolved once when the companion loads and reused by every row instead of being looked
         * up per view.
         */
        private val NICK_NAME_COLOR = ResourceUtil.getColor(R.color.feeds_nick_color)
        private val REASON_COLOR = ResourceUtil.getColor(R.color.base_blue)

        /** Loads this companion (its colours and styles) ahead of the first row, as the start's feeds step asks. */
        fun preload() = Unit
    }

    init {
        if (!isAudioView) {
            // Theme 0 means no theme override; the cover is added first, so the mask, label and
            // count added later draw over it.
            ankoView({ SimpleDraweeView(it) }, 0) {
                id = R.id.media_cover
                hierarchy.roundingParams = RoundingParams.fromCornersRadius(Dimen.dip4.toFloat())
            }.lparams(matchParent, BaseItemView.coverHeight)
        } else {
            ankoView({ EpochAudioView(it) }, 0) {
                id = R.id.media_cover
            }.lparams(matchParent, BaseItemView.coverHeight)
        }
        // Shares the cover's bottom edge and is 50dp tall, so it shades only the lower strip where
        // the count sits.
        view {
            id = R.id.bottom_mask
            background = PlaceHolderHelper.getPlaceHolder(R.drawable.epoch_feed_bottom_mask)
        }.lparams(matchParent, Dimen.dip50) {
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.media_cover)
        }
        // Starts hidden and sits at the cover's bottom-start corner, 4dp up from the edge.
        imageView {
            id = R.id.feed_label
            visibility = View.GONE
        }.lparams(Dimen.dip25, Dimen.dip13) {
            addRule(RelativeLayout.ALIGN_START, R.id.media_cover)
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.media_cover)
            bottomMargin = Dimen.dip4
        }
        // Sits at the cover's bottom-end corner; the 3dp end and bottom padding keep the text off
        // the rounded corner.
        textView {
            id = R.id.count
            textColorResource = R.color.white
            gravity = Gravity.CENTER
            textSize = 11f
            compoundDrawablePadding = Dimen.dip1
            setPadding(0, 0, Dimen.dip3, Dimen.dip3)

        }.lparams(wrapContent, wrapContent) {
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.media_cover)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }
        textView {
            id = R.id.post_title
            TITLE_TEXT_STYLE()
        }.lparams(wrapContent, wrapContent) {
            below(R.id.media_cover)
            topMargin = Dimen.dip8
        }
        // Uses the same 5.5dp gap below the title as bottom_info, so the avatar and the author
        // line start at the same height.
        ankoView({ SimpleDraweeView(it) }, 0) {
            id = R.id.head
            val roundingParams = RoundingParams()
            roundingParams.roundAsCircle = true
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
            hierarchy.setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.avatar_placeholder))
            hierarchy.roundingParams = roundingParams
        }.lparams(HEAD_SIZE, HEAD_SIZE) {
            below(R.id.post_title)
            topMargin = Dimen.dip5_5
        }
        // Stretches between the avatar and the close button. Its children chain post_author, then
        // kol_title, then recommend_reason through END_OF, so a hidden kol title still leaves a
        // valid anchor for the reason label.
        relativeLayout {
            id = R.id.bottom_info
            gravity = Gravity.FILL
            textView {
                id = R.id.kol_title
                setTextColor(NICK_NAME_COLOR)
                textSize = 11f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                visibility = View.GONE
                compoundDrawablePadding = Dimen.dip1_5
                // The dot drawable at the start separates the kol title from the author name that
                // comes before it.
                setCompoundDrawablesRelativeWithIntrinsicBounds(PlaceHolderHelper.getPlaceHolder(R.drawable.new_feeds_separate_dot), null, null, null)
            }.lparams(wrapContent, wrapContent) {
                marginStart = Dimen.dip1_5
                addRule(RelativeLayout.END_OF, R.id.post_author)
            }
            textView {
                id = R.id.recommend_reason
                setTextColor(REASON_COLOR)
                textSize = 11f
                maxLines = 1
                visibility = View.GONE
                setPadding(Dimen.dip3, Dimen.dip1, Dimen.dip3, Dimen.dip1)
                backgroundResource = R.drawable.shape_color_label_background
            }.lparams(wrapContent, wrapContent) {
                marginStart = Dimen.dip3
                addRule(RelativeLayout.END_OF, R.id.kol_title)
            }
            textView {
                id = R.id.post_author
                setTextColor(NICK_NAME_COLOR)
                textSize = 11f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }.lparams(wrapContent, wrapContent) {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }.lparams(matchParent, wrapContent) {
            below(R.id.post_title)
            addRule(RelativeLayout.END_OF, R.id.head)
            // negative_feedback is declared further down; RelativeLayout resolves rules by id, so
            // declaration order does not matter here.
            addRule(RelativeLayout.START_OF, R.id.negative_feedback)
            marginStart = Dimen.dip5
            topMargin = Dimen.dip5_5
        }

        // Pinned to the parent's end under the title; the bottom_info row stops at its start edge.
        imageView {
            id = R.id.negative_feedback
            setImageDrawable(PlaceHolderHelper.getPlaceHolder(R.drawable.feeds_unlike_close_btn))
        }.lparams(wrapContent, wrapContent) {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.BELOW, R.id.post_title)
            topMargin = Dimen.dip3
        }
    }
}
