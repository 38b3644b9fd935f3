/*
 * Builds, in code, the layout of a text-only post card: a title, up to four lines of content, a
 * view count and a divider, then a footer row with a round avatar, the author name and a praise
 * label with an animation view over it. Each child is placed by relative-layout rules that point
 * at sibling ids, and these ids chain each row below the one before it. The init block only
 * creates and positions the views; it sets no text or images.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.RelativeLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view

class PostTextItemView(context: Context) : BaseItemView(context) {
    companion object {}

    init {
        // headerSize is used for both the avatar's width and height, so the circular rounding
        // gives a true circle.
        val headerSize = dimen(R.dimen.base_feeds_bottom_header_size)
        val gray999999 = resources.getColor(R.color.base_gray_999999)
        val orange = resources.getColor(R.color.feeds_nick_color)
        textView {
            id = R.id.post_title
            // Title styling comes from PostMediaItemView's helper, so a change there also changes
            // this card's title.
            PostMediaItemView.smallTitleSetting(this)
        }.lparams {
            topMargin = Dimen.dip10
            leftMargin = Dimen.dip13
            rightMargin = Dimen.dip13
        }
        textView {
            id = R.id.post_content
            textSize = 13F
            textColorResource = R.color.item_text_color
            maxLines = 4
            ellipsize = TextUtils.TruncateAt.END
        }.lparams {
            // Content hangs below the title, and the view count, divider and footer rows chain
            // down in turn, so removing or changing an id breaks the position of every row below
            // it.
            addRule(RelativeLayout.BELOW, R.id.post_title)
            topMargin = Dimen.dip2
            leftMargin = Dimen.dip13
            rightMargin = Dimen.dip13
        }
        textView {
            id = R.id.post_view_count
            setTextColor(gray999999)
            textSize = 11F
        }.lparams {
            addRule(RelativeLayout.BELOW, R.id.post_content)
            topMargin = Dimen.dip8
            leftMargin = Dimen.dip13
        }
        view {
            id = R.id.divider
            setBackgroundResource(R.color.base_gray_DDDDDD)
        }.lparams(matchParent, 1) {
            addRule(RelativeLayout.BELOW, R.id.post_view_count)
            topMargin = Dimen.dip8
            leftMargin = Dimen.dip13
            rightMargin = Dimen.dip13
        }
        ankoView({ SimpleDraweeView(it) }, 0) {
            id = R.id.head
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            hierarchy.setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.avatar_placeholder))
            hierarchy.roundingParams = RoundingParams().apply {
                roundAsCircle = true
            }
        }.lparams(headerSize, headerSize) {
            addRule(RelativeLayout.BELOW, R.id.divider)
            topMargin = Dimen.dip10
            leftMargin = Dimen.dip13
        }
        // This view gets default layout params and no rules or id, so it is laid out from the
        // parent's top-start corner rather than in the row chain.
        ankoView({ PostExtraView(it) }, 0) {}
        textView {
            id = R.id.post_author
            setTextColor(orange)
            textSize = 11F
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }.lparams {
            addRule(RelativeLayout.BELOW, R.id.divider)
            // Places the author in the footer row, just after the avatar; the praise label is
            // pinned to the parent's end edge in the same row.
            addRule(RelativeLayout.RIGHT_OF, R.id.head)
            topMargin = Dimen.dip10
            marginStart = Dimen.dip5
        }

        textView {
            id = R.id.prise
            gravity = Gravity.CENTER
            setTextColor(orange)
            textSize = 11F
        }.lparams {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.BELOW, R.id.divider)
            topMargin = Dimen.dip10
            rightMargin = Dimen.dip5
        }


        ankoView({ SimpleDraweeView(it) }, 0) {
            id = R.id.prise_anim
            // applies to the enclosing layout, not to the drawee view
            gravity = Gravity.CENTER_VERTICAL
        }.lparams(Dimen.dip22, Dimen.dip22) {
            // The view starts at the praise label's start edge, and the negative left margin
            // shifts the 22-dip animation 4 dip further left so it overlaps the label's leading
            // edge.
            addRule(RelativeLayout.ALIGN_START, R.id.prise)
            topMargin = Dimen.dip2
            leftMargin = -Dimen.dip4
            addRule(RelativeLayout.BELOW, R.id.divider)
        }
    }
}
