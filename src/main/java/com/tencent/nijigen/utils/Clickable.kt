/*
 * A private click span that draws linked text in a color resource, without underline and
 * optionally bold. On a tap it hands the click to the wrapped listener, then removes the
 * TextView's tap highlight.
 */
package com.tencent.nijigen.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.tencent.nijigen.app.ApplicationProxy

private class Clickable(private val color: Int, private val isBold: Boolean, private val mListener: View.OnClickListener) : ClickableSpan(), View.OnClickListener {

    /**
     * 重写父类点击事件
     */
    override fun onClick(v: View) {
        mListener.onClick(v)
        if (v is TextView) {
            // This runs after the listener has been called, so the tapped span shows no colored
            // selection background.
            v.highlightColor = ActivityCompat.getColor(ApplicationProxy.application, android.R.color.transparent) // 点击后的背景颜色

        }
    }

    /**
     * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等...
     */
    override fun updateDrawState(ds: TextPaint) {
        // The color field is resolved as a color resource id through the application context, not
        // used as a raw ARGB value.
        ds.color = ActivityCompat.getColor(ApplicationProxy.application, color)
        ds.isUnderlineText = false
        if (isBold) {
            ds.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
