/*
 * Builds in code the view tree for one comic entry in a feed. A rounded cover sits on top, with an
 * optional label over its bottom-start corner. A title sits below the cover, then a row with a
 * subtitle and an optional recommendation reason, next to a dismiss-style image button. Every
 * child is placed by RelativeLayout rules that point at sibling ids, so renaming or removing an id
 * breaks the positions of the views that refer to it.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ComicItemView(context: Context) : BaseItemView(context) {
    companion object {
        // Rounded cover with loading and error drawables
        val coverStyle: SimpleDraweeView.() -> Unit = {
            hierarchy.roundingParams = RoundingParams.fromCornersRadius(Dimen.dip4.toFloat())
            aspectRatio = 1.78f
            hierarchy?.setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
            hierarchy?.setFailureImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l))
        }
        /**
         * Read once when the companion object is first used, then shared by every instance.
         */
        private val reasonColor = ResourceUtil.getColor(R.color.base_blue)
    }

    init {
        ankoView({ SimpleDraweeView(it) }, theme = 0) {
            id = R.id.media_cover
            coverStyle.invoke(this)
        }.lparams(width = matchParent, height = BaseItemView.coverHeight)

        // Anchoring both the start and bottom edges to the cover makes the label overlay the
        // cover's corner, and the bottom margin lifts it 4 dp off the edge. It starts GONE, so it
        // takes no space until it is shown.
        imageView {
            id = R.id.feed_label
            visibility = View.GONE
        }.lparams(width = Dimen.dip25, height = Dimen.dip13) {
            addRule(RelativeLayout.ALIGN_START, R.id.media_cover)
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.media_cover)
            bottomMargin = Dimen.dip4
        }

        textView {
            id = R.id.comic_title
            ItemViewStyle.titleStyle.invoke(this)
        }.lparams(width = wrapContent, height = wrapContent) {
            addRule(RelativeLayout.BELOW, R.id.media_cover)
            topMargin = Dimen.dip8
        }

        // START_OF refers to negative_feedback, which is declared later. RelativeLayout resolves
        // these rules after all children are added, so the order of declaration does not matter.
        relativeLayout {
            id = R.id.bottom_info
            gravity = Gravity.FILL

            textView {
                id = R.id.recommend_reason
                setTextColor(reasonColor)
                textSize = 11f
                maxLines = 1
                visibility = View.GONE
                setPadding(Dimen.dip3, Dimen.dip1, Dimen.dip3, Dimen.dip1)
                backgroundResource = R.drawable.shape_color_label_background
            }.lparams(width = wrapContent, height = wrapContent) {
                marginStart = Dimen.dip3
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }

            textView {
                id = R.id.subtitleText
                textColorResource = R.color.feeds_nick_color
                textSize = 11f
                maxLines = 1
                // Only the subtitle ellipsizes; the reason is limited to one line but is not given
                // an ellipsis.
                ellipsize = TextUtils.TruncateAt.END
            }.lparams(width = wrapContent, height = wrapContent) {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.START_OF, R.id.recommend_reason)
            }
        }.lparams(width = matchParent, height = wrapContent) {
            addRule(RelativeLayout.BELOW, R.id.comic_title)
            addRule(RelativeLayout.START_OF, R.id.negative_feedback)
            topMargin = Dimen.dip5
        }

        imageView {
            id = R.id.negative_feedback
            setImageDrawable(PlaceHolderHelper.getPlaceHolder(R.drawable.feeds_unlike_close_btn))
        }.lparams {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.BELOW, R.id.comic_title)
            topMargin = Dimen.dip3
        }
    }
}
