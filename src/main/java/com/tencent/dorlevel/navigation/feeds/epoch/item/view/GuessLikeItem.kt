/*
 * Builds one fixed guess-like row: a rounded cover image on the left, a small text badge laid over
 * the cover's bottom-start corner, and a two-line text column to the right of the cover. The init
 * block adds the three children in order. The badge gets its text here. The cover image, the title
 * and the second line get only ids, so code holding this view must find them by id to fill them.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.widget.RelativeLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.tencent.dorlevel.R

import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class GuessLikeItem(ctx: Context) : _RelativeLayout(ctx) {
    init {
        // The cover is added before the badge, so the badge, as the later child, is drawn on top
        // of it.
        guessLikeCover()
        guessLikeLabel()
        guessLikeProcess()
    }

    /**
     * The box is the constant sizes in dp; at density 2 that is 88 by 118 px. CENTER_CROP fills
     * the box and crops whatever overflows.
     */
    private fun _RelativeLayout.guessLikeCover() = ankoView({ SimpleDraweeView(it) }, theme = 0) {
        id = R.id.guess_like_cover
        // The radius and border go from dp to px; at density 2 that gives an 8 px corner radius
        // and a 2 px white border.
        val radii = RoundingParams.fromCornersRadius(dip(4).toFloat())
        radii.setBorder(Color.WHITE, dip(1).toFloat())
        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        hierarchy.roundingParams = radii
    }.lparams( dip(CHASING_COVER_WIDTH), dip(CHASING_COVER_HEIGHT) )

    private fun _RelativeLayout.guessLikeLabel() = textView {
        id = R.id.guess_like_label
        textSizeDimen = R.dimen.textSize9sp
        textColor = Color.WHITE
        gravity = Gravity.CENTER
        backgroundColorResource = Dimen.labelBackgroundColor
        setText(R.string.chasing_like_comic_label)
    }.lparams( dip(CHASING_LABEL_WIDTH), dip(CHASING_LABEL_HEIGHT) ) {
        // These two rules pin the badge's start and bottom edges to the cover's, so the 25 by 13
        // dp badge sits inside the cover's bottom-start corner.
        addRule(RelativeLayout.ALIGN_START, R.id.guess_like_cover)
        addRule(RelativeLayout.ALIGN_BOTTOM, R.id.guess_like_cover)
    }

    private fun _RelativeLayout.guessLikeProcess() = verticalLayout {
        textView {
            id = R.id.guess_like_title
            textSizeDimen = R.dimen.textSize13sp
            // One line with an end ellipsis keeps a long title from growing the row's height.
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            textColorResource = R.color.base_gray_333333
            typeface = Typeface.DEFAULT_BOLD
        }

        textView {
            id = R.id.guess_like_process
            textSizeDimen = R.dimen.textSize13sp
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            textColorResource = R.color.base_gray_666666
        }.lparams {
            // This margin spaces the second line below the title.
            topMargin = Dimen.lineSpacing
        }

    }.lparams(width = matchParent) {
        // With RIGHT_OF and match-parent width, the column spans from the cover's right edge to
        // the parent's right edge, less both margins.
        addRule(RelativeLayout.RIGHT_OF, R.id.guess_like_cover)
        leftMargin = Dimen.itemSpacing
        rightMargin = Dimen.edgeMargin
        addRule(RelativeLayout.CENTER_VERTICAL)
    }

    companion object {
        /**
         * All four sizes are in dp and pass through dip at each use.
         */
        private const val CHASING_COVER_WIDTH = 44
        private const val CHASING_COVER_HEIGHT = 59
        private const val CHASING_LABEL_WIDTH = 25
        private const val CHASING_LABEL_HEIGHT = 13
    }
}
