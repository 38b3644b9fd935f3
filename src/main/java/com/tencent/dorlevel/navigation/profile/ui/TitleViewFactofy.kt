/*
 * Builds a standalone label for an author's title: a TextView sized to its content, with centered
 * 11sp text, whose background drawable and text color are picked from the title's show type.
 * Callers get null without a context and must add the returned view to a layout themselves.
 */
package com.tencent.dorlevel.navigation.profile.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.nijigen.R
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo

object TitleViewFactofy {
    /**
     * Returns null when context is null.
     */
    fun obtainTitleView(context: Context?, titleInfo: TitleInfo) : TextView? {
        return if (context != null) {
            // A showType other than 0 or 1 matches neither branch, so the view keeps TextView's
            // default background and text color but still gets the text, size and gravity set
            // below.
            TextView(context).apply {
                // 0: normal title, 1: VIP title
                when (titleInfo.showType) {
                    0 -> {
                        setBackgroundResource(R.drawable.shape_normal_title_bg)
                        setTextColor(context.resources.getColor(R.color.title_normal_text))
                    }
                    1 -> {
                        setBackgroundResource(R.drawable.shape_vip_title_bg)
                        setTextColor(context.resources.getColor(R.color.title_vip_text))
                    }
                }
                // This setter takes scaled pixels (sp).
                textSize = 11f
                text = titleInfo.title
                // Wrap-content on both axes sizes the background shape to the title text.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
            }
        } else {
            null
        }
    }
}
