/*
 * Shows a dialog, built on ComicDialog, explaining that the shortcut permission is missing. Below
 * the explanation is a tappable tip that opens a hybrid page, followed by an arrow icon. It also
 * reports whether the user ticked the no-need-tips checkbox. initView must run first to bind that
 * checkbox.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.widget.ComicDialog
import com.tencent.dorlevel.widget.ExpandableTextView

class ShortcutPermissionDialog(context: Context, theme: Int) : ComicDialog(context, theme) {

    private var noNeedTipsRb: CheckBox? = null

    override fun initView() {
        super.initView()
        noNeedTipsRb = findViewById(R.id.no_need_tips_rb)
        val dialogText = findViewById<TextView>(R.id.dialogText)
        // LinkMovementMethod lets taps reach the click span, and the transparent highlight stops a
        // colored background from flashing over the tapped tip.
        dialogText.movementMethod = LinkMovementMethod.getInstance()
        dialogText.highlightColor = Color.TRANSPARENT
        dialogText.text = getSpannableString()
    }

    private fun getSpannableString(): CharSequence {
        val description = ResourceUtil.getString(R.string.shortcut_no_permission_description)
        val spannableStringBuilder = SpannableStringBuilder(description)
        val tips = ResourceUtil.getString(R.string.tips_open_shortcut_permission)
        val tipsSpannable = SpannableStringBuilder(tips)
        // The span runs from 0 to tips.length, so the whole tip is clickable. Exclusive bounds
        // keep the arrow appended later outside the span.
        tipsSpannable.setSpan(object : ExpandableTextView.ClickSpan(ResourceUtil.getColor(R.color.base_gray_999999)) {
            override fun onClick(widget: View) {//单击点击回调
                HybridHelper.openHybridActivity(context, PERMISSION_TIPS_URL)
            }
        }, 0, tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(tipsSpannable)
        val drawable: Drawable? = ResourceUtil.getDrawable(R.drawable.icon_arrow_right_black)
        // If the drawable resolves to null, no arrow is appended and the text ends with the tip.
        drawable?.run {
            // An ImageSpan draws nothing useful without bounds, so they are set to the drawable's
            // own size.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            // The single "*" character is only a placeholder that the image span covers.
            val spannableString = SpannableString("*")
            val imageSpan = VerticalImageSpan(drawable)
            spannableString.setSpan(imageSpan, 0, "*".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(spannableString)
        }
        return spannableStringBuilder
    }

    fun isNoNeedTipsChecked(): Boolean {
        // This returns false if initView has not run or the layout has no such checkbox.
        return noNeedTipsRb != null && noNeedTipsRb!!.isChecked
    }

    companion object {
        private const val PERMISSION_TIPS_URL = "https://support.example/faqs/shortcut-permission"
    }

}
