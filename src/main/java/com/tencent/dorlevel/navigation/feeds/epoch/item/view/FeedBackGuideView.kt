/*
 * Builds in code, with the Anko DSL, a horizontal banner: a decorative image on the left and,
 * beside it, a vertical column holding a notice text above a button image. The button image has
 * its own id, so it can be found with findViewById once the banner is built.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.dorlevel.R
import com.tencent.qqlive.mediaad.view.pause.StrokeTextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.wrapContent

class FeedBackGuideView(context: Context) : _LinearLayout(context) {

  init {
    id = R.id.item_view
    // Width fills the parent and height wraps the content; these params are set before the view is
    // attached, so a parent may replace them.
    layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
    orientation = HORIZONTAL
    setBackgroundResource(R.drawable.feedback_guide_bg)
    imageView {
      setImageResource(R.drawable.feedback_guide_doll)
    }
    linearLayout {
      orientation = LinearLayout.VERTICAL

      // The text view is kept in a variable so that lparams can be applied after it is created;
      // those params are LinearLayout params for the enclosing vertical column.
      var view = ankoView({ StrokeTextView(it) }, theme = 0) {
        textSize = 11f
        textColorResource = R.color.base_title_color
        text = resources.getString(R.string.feed_back_notice)
        setLineSpacing(Dimen.dip5.toFloat(), 1f)
      }
      // Both children of the column are centred horizontally and share the same top margin.
      view.lparams(wrapContent, wrapContent) {
        gravity = Gravity.CENTER
        topMargin = Dimen.dip8
      }
      imageView {
        id = R.id.feedback_guide_btn
        setImageResource(R.drawable.feedback_guide_btn)
      }.lparams(wrapContent, wrapContent) {
        gravity = Gravity.CENTER
        topMargin = Dimen.dip8
      }
    }.lparams(matchParent, wrapContent)
  }
}
