/*
 * Builds the shared layout of a related-video item: a cover image with rounded corners and a
 * duration label laid over it, each given a fixed id. BaseRelatedVideoViewHolder later finds these
 * views by id, sizes the cover and fills the label. That holder also looks up a post_title view,
 * which this base class does not create. setTitleTextStyle gives subclasses one common title
 * style.
 */
package com.tencent.dorlevel.av.business.ugc.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView

abstract class BaseRelatedVideoItemView(context: Context) : _RelativeLayout(context) {
    companion object {}

    init {
        id = R.id.item_view
        ankoView({ SimpleDraweeView(it) }, theme = 0) {
            id = R.id.media_cover
            hierarchy.roundingParams = RoundingParams.fromCornersRadius(Dimen.dip4.toFloat())
        }.lparams(width = matchParent)
        textView {
            id = R.id.duration
            textColorResource = R.color.white
            gravity = Gravity.CENTER
            textSize = 11f
        }.lparams {
            // Aligning the bottom and end edges to the cover puts the label over the cover's
            // bottom-end corner, inset by dip5 from both edges.
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.media_cover)
            addRule(RelativeLayout.ALIGN_END, R.id.media_cover)
            marginEnd = Dimen.dip5
            bottomMargin = Dimen.dip5
        }
    }

    /**
     * Keeps the title to two lines ending in an ellipsis; textSize uses the TextView float setter,
     * so the default 13 is in sp.
     */
    protected fun setTitleTextStyle(textView: TextView, textColorResource: Int, textSize: Float = 13.0f) {
        textView.textSize = textSize
        textView.textColorResource = textColorResource
        textView.maxLines = 2
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.includeFontPadding = false
    }
}
