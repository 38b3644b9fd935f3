/*
 * Builds a feed banner card in code: a full-width cover image on top, a title under it, and a row
 * under the title with a red tag label followed by a one-line subtitle. Every view is placed by
 * relative-layout rules that name the ids assigned here, so renaming an id means updating each
 * rule that anchors to it.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.RelativeLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

@Suppress("ClassName")
class BannerView(context: Context) : BaseItemView(context) {

    init {
        // Theme 0 adds no theme wrapper around the image view, so its look comes from the shared
        // cover style in ComicItemView, and its height from BaseItemView.coverHeight.
        ankoView({ SimpleDraweeView(it) }, theme = 0) {
            id = R.id.media_cover
            ComicItemView.coverStyle.invoke(this)
        }.lparams(matchParent, BaseItemView.coverHeight)
        textView {
            id = R.id.banner_title
            PostMediaItemView.TITLE_TEXT_STYLE.invoke(this)
        }.lparams(wrapContent, wrapContent) {
            // Anchoring the title to the cover's id keeps it 8dp under the image whatever height
            // the cover gets.
            addRule(RelativeLayout.BELOW, R.id.media_cover)
            topMargin = Dimen.dip8
        }
        textView {
            id = R.id.tagText
            textSize = 11f
            textColorResource = R.color.base_red
            backgroundResource = R.drawable.shape_recommend_label_bg
            gravity = Gravity.CENTER
            // Padding is horizontal only, because the fixed 17dp height in the layout params sets
            // the vertical size and the centered gravity places the text in it.
            setPadding(Dimen.dip3, 0, Dimen.dip3, 0)
        }.lparams(wrapContent, Dimen.dip17) {
            // The tag and the subtitle both sit under the title, and the subtitle's RIGHT_OF rule
            // puts it after the tag on the same row.
            addRule(RelativeLayout.BELOW, R.id.banner_title)
            topMargin = Dimen.dip5
        }
        textView {
            id = R.id.subtitleText
            gravity = Gravity.CENTER
            textColorResource = R.color.feeds_nick_color
            textSize = 11f
            // One line with an end ellipsis, so a long subtitle is cut off rather than making the
            // row taller.
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }.lparams(wrapContent, wrapContent) {
            addRule(RelativeLayout.BELOW, R.id.banner_title)
            addRule(RelativeLayout.RIGHT_OF, R.id.tagText)
            marginStart = Dimen.dip3
            topMargin = Dimen.dip5_5
        }
    }

    companion object {

    }
}
