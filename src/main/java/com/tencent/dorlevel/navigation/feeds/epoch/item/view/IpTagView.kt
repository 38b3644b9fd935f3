/*
 * Builds a vertical section that sits below the view with id head. It stacks a thin divider, a
 * small grey caption, and a row that holds a bold tag title beside a fixed-size button. The ids
 * set here let other code find the caption, the title and the button inside this view.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.widget.base.BaseButton
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class IpTagView(context: Context) : _LinearLayout(context) {

    companion object {}

    init {
        setId(R.id.post_ip_tag)
        orientation = LinearLayout.VERTICAL
        // The BELOW rule and top margin only take effect when the parent is a RelativeLayout that
        // also contains a view with id head.
        setLayoutParams(RelativeLayout.LayoutParams(
                matchParent,
                wrapContent
        ).apply {
            addRule(RelativeLayout.BELOW, R.id.head)
            topMargin = Dimen.dip10
        })
        // The height of 1 is a raw pixel, so the divider stays one pixel thick at any density,
        // inset by the same side margins as the text.
        view {
            setBackgroundResource(R.color.base_gray_DDDDDD)
        }.lparams(matchParent, 1) {
            leftMargin = Dimen.dip13
            rightMargin = Dimen.dip13
        }
        textView {
            setId(R.id.text)
            textColorResource = R.color.base_gray_999999
            setTextSize(11f)
            text = "\u76f8\u5173\u6807\u7b7e"
        }.lparams(wrapContent, wrapContent) {
            leftMargin = Dimen.dip13
            topMargin = Dimen.dip10
        }
        // The inner RelativeLayout lets the title be limited to the width left of the button.
        relativeLayout {
            textView {
                setId(R.id.tag_text)
                textColorResource = R.color.ip_tag_color
                setTextSize(13f)
                ellipsize = TextUtils.TruncateAt.END
                // With two lines at most and end ellipsizing, a long tag is cut off rather than
                // growing the row or running under the button.
                maxLines = 2
                setIncludeFontPadding(false)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }.lparams {
                leftMargin = Dimen.dip13
                // RelativeLayout resolves the ip_tag_enter id even though that button is added
                // later in this block.
                addRule(RelativeLayout.LEFT_OF, R.id.ip_tag_enter)
                addRule(RelativeLayout.ALIGN_PARENT_START)
                rightMargin = Dimen.dip12
                topMargin = Dimen.dip3
            }
            ankoView({ BaseButton(it) }, theme = 0) {
                setId(R.id.ip_tag_enter)
                style = 1
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text = "\u8fdb\u5165"
                setTextSize(11f)
                gravity = Gravity.CENTER
                // The button does not consume touches, so a tap on it falls through to a clickable
                // ancestor and acts like a tap on the whole section.
                isClickable = false
            }.lparams(Dimen.dip52, Dimen.dip25) {
                // Right alignment plus vertical centring keeps the button level with a title of
                // one or two lines.
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.CENTER_VERTICAL)
                rightMargin = Dimen.dip13
            }
        }.lparams(matchParent, wrapContent) {
            topMargin = Dimen.dip5
        }
    }
}
