/*
 * Builds a vertical pair of text views: a bold title above a body, each cut to two lines with an
 * ending ellipsis and drawn with a 1.1 line-spacing multiplier. Both are created once in the
 * constructor and carry ids, so their text can be set later.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView

class UpperContent : _LinearLayout {
    companion object {
        // line spacing multiplier for title and content
        private const val MULT = 1.1f
    }

    public constructor(context: Context) : super(context) {
        orientation = LinearLayout.VERTICAL
        textView {
            id = R.id.follow_post_title
            ellipsize = TextUtils.TruncateAt.END
            setLineSpacing(lineSpacingExtra, MULT)
            maxLines = 2
            textColorResource = R.color.base_title_color
            textSizeDimen = R.dimen.textSize15sp
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        textView {
            id = R.id.follow_post_content
            ellipsize = TextUtils.TruncateAt.END
            // TOP or START keeps the body text at the top start corner when the view is taller
            // than its text.
            gravity = Gravity.TOP or Gravity.START
            setLineSpacing(lineSpacingExtra, MULT)
            maxLines = 2
            textColorResource = R.color.colorPrimaryDark
            textSizeDimen = R.dimen.textSize15sp
        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
            topMargin = Dimen.contentSpacing
        }
    }
}
