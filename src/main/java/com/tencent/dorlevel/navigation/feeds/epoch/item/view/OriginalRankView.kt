/*
 * Builds the view tree for one ranking card with Anko's DSL. A rounded background image fills a
 * frame. A vertical column drawn over it holds a bold white title, a smaller subtitle line and a
 * row of five overlapping circular cover images. createView creates every child, gives each an id
 * and returns the outer frame. Text comes from fixed string resources, but no image source is set
 * on any image view here.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class OriginalRankView : AnkoComponent<ViewGroup> {

    /**
     * Each call builds a new, independent tree. The frameLayout created inside with(ui) is added
     * to ui, and that same frame is returned.
     */
    override fun createView(ui: AnkoContext<ViewGroup>): View {
        return with(ui) {
            val bgView = frameLayout {
                id = R.id.original_rank_item
                // Width fills the parent and height wraps content, so the card's height comes from
                // the column of text and covers rather than from the background.
                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)

                // The background is matchParent both ways, so it stretches to whatever height the
                // column gives the frame. CENTER_CROP fills that area without distortion by
                // cropping the overflow.
                ankoView({ SimpleDraweeView(it) }, theme = 0) {
                    id = R.id.original_rank_item_bg
                    hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(context.dip(4).toFloat()))
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    // Fresco shows this drawable until an actual image is loaded into the view.
                    hierarchy.setPlaceholderImage(resources.getDrawable(R.drawable.original_rank_bg))
                }.lparams(width = matchParent, height = matchParent)

                // The column is declared after the background, so it is drawn above it inside the
                // frame.
                verticalLayout {

                    textView {
                        id = R.id.original_rank_title
                        // Keeping the title to one line with an end ellipsis stops long text from
                        // wrapping and pushing the cover row down.
                        ellipsize = TextUtils.TruncateAt.END
                        maxLines = 1

                        textSizeDimen = R.dimen.textSize16sp
                        textColor = Color.WHITE
                        typeface = Typeface.DEFAULT_BOLD
                        setText(R.string.original_rank_title)
                    }.lparams(width = wrapContent, height = wrapContent) {
                        leftMargin = EpochItemDimens.contentMarginLeft
                        topMargin = EpochItemDimens.titleMarginTop
                    }

                    textView {
                        id = R.id.original_rank_update_time
                        ellipsize = TextUtils.TruncateAt.END
                        maxLines = 1
                        textSizeDimen = R.dimen.textSize13sp
                        textColorResource = R.color.sub_title_color
                        setText(R.string.original_rank_update_time)
                    }.lparams(width = wrapContent, height = wrapContent) {
                        leftMargin = EpochItemDimens.contentMarginLeft
                        topMargin = EpochItemDimens.subTitleMarginTop
                    }

                    // Circular covers with a white border, shared by all cover views
                    val roundingParams = RoundingParams.fromCornersRadius(context.dip(4).toFloat())
                    roundingParams.setBorder(Color.WHITE, context.dip(1).toFloat())
                    roundingParams.setRoundAsCircle(true)
                    // The five covers form a symmetric fan around the 50dp centre cover. A 42dp
                    // cover sits on each side of it and a 34dp cover sits outside each of those.
                    // Each side cover is pulled inward by a negative margin so neighbours overlap.
                    // Children added later are drawn on top, so declaring the outer covers first
                    // leaves the centre cover above all the others.
                    relativeLayout {
                        // RIGHT_OF names the third cover, which is declared further down.
                        // RelativeLayout resolves sibling rules after all children are added, so
                        // declaration order affects only drawing order, not position.
                        ankoView({ SimpleDraweeView(it) }, theme = 0) {
                            id = R.id.original_rank_cover_fifth
                            hierarchy.setRoundingParams(roundingParams)
                        }.lparams(width = context.dip(34), height = context.dip(34)) {
                            addRule(RelativeLayout.RIGHT_OF, R.id.original_rank_cover_third)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            // The negative left margin shifts this cover left by
                            // smallCoverOverlap, so it overlaps the right edge of the third cover.
                            leftMargin = -EpochItemDimens.smallCoverOverlap
                        }

                        ankoView({ SimpleDraweeView(it) }, theme = 0) {
                            id = R.id.original_rank_cover_forth
                            hierarchy.setRoundingParams(roundingParams)
                        }.lparams(width = context.dip(34), height = context.dip(34)) {
                            addRule(RelativeLayout.LEFT_OF, R.id.original_rank_cover_second)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            // This mirrors the fifth cover: the negative right margin slides it
                            // under the second cover's left edge.
                            rightMargin = -EpochItemDimens.smallCoverOverlap
                        }

                        ankoView({ SimpleDraweeView(it) }, theme = 0) {
                            id = R.id.original_rank_cover_third
                            hierarchy.setRoundingParams(roundingParams)
                        }.lparams(width = context.dip(42), height = context.dip(42)) {
                            addRule(RelativeLayout.RIGHT_OF, R.id.original_rank_cover_first)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            leftMargin = -EpochItemDimens.middleCoverOverlap
                        }

                        ankoView({ SimpleDraweeView(it) }, theme = 0) {
                            id = R.id.original_rank_cover_second
                            hierarchy.setRoundingParams(roundingParams)
                        }.lparams(width = context.dip(42), height = context.dip(42)) {
                            addRule(RelativeLayout.LEFT_OF, R.id.original_rank_cover_first)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            rightMargin = -EpochItemDimens.middleCoverOverlap
                        }

                        // This cover anchors the whole row. Every other cover is placed relative
                        // to it, either directly or through a neighbour. Changing its id without
                        // updating those rules would break the layout of the row.
                        ankoView({ SimpleDraweeView(it) }, theme = 0) {
                            id = R.id.original_rank_cover_first
                            hierarchy.setRoundingParams(roundingParams)
                        }.lparams(width = context.dip(50), height = context.dip(50)) {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }

                    }.lparams(width = matchParent, height = wrapContent) {
                        // These margins set the vertical space above and below the row. With
                        // wrapContent height, the row is as tall as the 50dp centre cover.
                        topMargin = EpochItemDimens.coverListMarginTop
                        bottomMargin = EpochItemDimens.coverListMarginBottom
                    }

                }
            }

            // The frame becomes the value of with(ui) and is therefore the result of createView.
            bgView
        }
    }

    companion object {
    }
}
