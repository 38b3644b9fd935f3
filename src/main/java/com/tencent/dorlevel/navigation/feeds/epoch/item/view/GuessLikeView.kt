/*
 * Builds a card as an Anko component. A rounded, centre-cropped Fresco image fills a frame layout
 * as its background. Over it, a vertical stack holds a header row with an icon, a bold title and a
 * "more" image, followed by three GuessLikeItemView rows. The background image, the "more" image
 * and the three rows carry ids, so code holding the returned view can find them. createView
 * returns the frame layout because it is the last expression inside with(ui).
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class GuessLikeView : AnkoComponent<ViewGroup> {

  override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {

    frameLayout {
      // This call sits inside the frame's own block, so it sets the frame's own width and height.
      lparams(matchParent, wrapContent)
      backgroundResource = R.drawable.guess_layout_bg

      // Declared first so it is drawn beneath the vertical stack. Because it matches the parent on
      // both axes, it stretches to whatever card size the stack's content decides.
      ankoView({ SimpleDraweeView(it) }, theme = 0) {
        id = R.id.guess_like_item_bg
        // dip converts the 4dp corner radius to pixels, so the rounding looks the same on every
        // screen density.
        hierarchy.roundingParams = RoundingParams.fromCornersRadius(dip(4).toFloat())
        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        hierarchy.O00000oO(resources.getDrawable(R.drawable.guess_bg))
      }.lparams(matchParent, matchParent)

      verticalLayout {
        linearLayout {
          orientation = LinearLayout.HORIZONTAL
          lparams(matchParent, wrapContent)
          imageView {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.guess_like_icon)
          }.lparams(dip(14), dip(14)) {
            gravity = Gravity.CENTER_VERTICAL
            leftMargin = Dimen.dip10
          }

          textView {
            textSizeDimen = R.dimen.textSize13sp
            typeface = Typeface.DEFAULT_BOLD
            textColorResource = R.color.base_gray_333333
            setText(R.string.chasing_like_title)
          }.lparams(width = wrapContent, weight = 1f, height = wrapContent){
            leftMargin = Dimen.dip4
            gravity = Gravity.CENTER_VERTICAL
          }

          imageView {
            id = R.id.guess_like_more
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.guess_like_more)
          }.lparams(width = dip(52), height = dip(25)) {
            leftMargin = Dimen.dip4
          }
        }.lparams(matchParent, wrapContent) {
          topMargin = Dimen.dip11_5
          rightMargin = Dimen.dip1
        }

        verticalLayout {
          // The three rows differ only in id and top margin; the first sits further below the
          // header than the next two.
          ankoView({ GuessLikeItemView(it) }, theme = 0) {  id = R.id.guess_like_first }.lparams(wrapContent, wrapContent) {
            topMargin = Dimen.dip11_5
          }

          ankoView({ GuessLikeItemView(it) }, theme = 0) { id = R.id.guess_like_second }.lparams(wrapContent, wrapContent) {
            topMargin = Dimen.dip7
          }

          ankoView({ GuessLikeItemView(it) }, theme = 0) { id = R.id.guess_like_third }.lparams(wrapContent, wrapContent) {
            topMargin = Dimen.dip7
          }
        }.lparams(matchParent, wrapContent){
          leftMargin = Dimen.dip12
          bottomMargin = Dimen.dip13
        }
      }.lparams(matchParent, wrapContent)
    }
  }

}
