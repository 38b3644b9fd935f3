/*
 * View extensions: toggling visibility, reading colors, and a fade-out that hides the view when
 * done. PopupWindow show and dismiss wrappers log instead of throwing, and a TextView helper
 * rejoins laid-out lines with a chosen separator.
 */
package com.tencent.dorlevel.utils.view

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil

/**
 * visible=false picks GONE when complete is true, else INVISIBLE, which keeps the view's layout
 * space.
 */
fun View.setVisibility(visible: Boolean, complete: Boolean = true) {
    visibility = if (visible) View.VISIBLE else {
        if (complete) View.GONE else View.INVISIBLE
    }
}

fun View.getColor(colorRes: Int): Int {//Context.getColor
    return resources.getColor(colorRes)
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun View.fadeOut(duration: Long = 500) {
    val animation = AlphaAnimation(1.0f, 0.0f).apply {
        this.duration = duration
    }
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        // AlphaAnimation does not change the real visibility, so GONE is set here; without it the
        // view reappears at full alpha once the animation ends.
        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation?) {

        }
    })
    startAnimation(animation)
}

fun PopupWindow?.showAtLocationSafely(parent: View?, gravity: Int, x: Int, y: Int) {
    if (parent != null) {
        this?.run {
            try {
                showAtLocation(parent, gravity, x, y)
            } catch (e: Throwable) {
                LogUtil.error("PopupWindow", "showAtLocation failed", e)
            }
        }
    }
}

fun PopupWindow?.dismissSafely() {
    // Dismiss runs only when the content view's context resolves through toActivity to an activity
    // that is neither finishing nor destroyed. A null popup also lands in the logging branch.
    val activity = this?.contentView?.context?.toActivity()
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        this?.run {
            try {
                dismiss()
            } catch (e: Exception) {
                val builder = StringOptimizer.obtainStringBuilder().append("dismiss failed. ").append("Exception is ").append(e).append('.')
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.error("PopupWindowDismiss", builder.toString())
            }
        }
    } else {
        LogUtil.error("PopupWindowDismiss", "can not call dismiss(), activity null or destroyed or is finishing")
    }
}

fun TextView.getLineText(lineSplitter: String): CharSequence {
    // layout is null until the TextView has been laid out, so this must be called after layout.
    val lineCount = layout.lineCount
    return if (lineCount <= 1) {
        text
    } else {
        with(StringBuilder()) {
            var lineOffset = 0
            // Each line spans from the previous line end to getLineEnd. For example, "abcdef"
            // wrapped as "abc"/"def" with splitter "\n" gives "abc\ndef", with no trailing
            // splitter.
            for (lineNum in 0 until lineCount) {
                val lineEndPosi = layout.getLineEnd(lineNum)
                append(text.subSequence(lineOffset, lineEndPosi).toString())
                if (lineNum < lineCount - 1) {
                    // 不是没一个行末都拼接换行符.
                    append(lineSplitter)
                }
                lineOffset = lineEndPosi
            }
            this.toString()
        }
    }
}
