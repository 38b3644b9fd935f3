/*
 * Rotates a list of strings through a TextSwitcher, advancing every three seconds on the main
 * looper. When needSpan is set, it can show prebuilt spannable copies instead. Each setup replaces
 * the list, resets the index and shows the first entry. Every display cancels and reschedules one
 * delayed message, and handling that message advances the index and displays again. Attaching
 * restarts display, and detaching cancels any pending switch.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.TextSwitcher
import com.tencent.dorlevel.utils.LogUtil
import java.util.LinkedList

class AutoTextSwitcher constructor(
    context: Context,
    attrs: AttributeSet?
) : TextSwitcher(context, attrs) {
    constructor(context: Context) : this(context, null)

    companion object {
        private const val MSG_AUTO_SWITCH = 9523
        private const val AUTO_SWITCH_INTERVAL = 3000L
    }

    private var position: Int = 0
    private val contents = LinkedList<String>()
    var needSpan = false

    private val autoSwitchHandler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what != MSG_AUTO_SWITCH) {
                return false
            }

            // Wraps to the start, so with three entries index 2 becomes 0.
            position = (position + 1) % contents.size
            switchText()

            return false
        }
    })

    private var spanTextList = LinkedList<SpannableStringBuilder>()

    var callback: OnTextSwitchCallback? = null

    interface OnTextSwitchCallback {
        fun onTextSwitching(index: Int, view: View)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts rotation after a detach cancelled the pending message.
        switchText()
    }

    override fun onDetachedFromWindow() {
        stopTextSwitch()
        super.onDetachedFromWindow()
    }

    fun setup(contents: List<String>) {
        this.contents.clear()
        this.contents.addAll(contents)

        position = 0
        switchText()
    }

    /**
     * For "abc", "->" and spanLength 2, the text becomes "abc->" plus two spaces, and `what`
     * covers indices 5 to 7.
     */
    fun setup(contents: List<String>, what: Any, spanAppendText: String, spanLength: Int) {
        this.contents.clear()
        this.contents.addAll(contents)

        position = 0

        spanTextList.clear()
        for (each in contents) {
            if (each.isBlank()) {
                spanTextList.add(SpannableStringBuilder(each))
                continue
            }

            // the span covers the blank padding appended after the text
            val spanStartPos = each.length + spanAppendText.length

            spanTextList.add(SpannableStringBuilder(each).apply {
                append(spanAppendText)
                repeat(spanLength) {
                    append(" ")
                }

                // Exclusive-inclusive means text later appended at the end joins the span, while
                // text inserted at its start does not.
                setSpan(
                    what, // span to add
                    spanStartPos, // start
                    spanStartPos + spanLength, // end
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            })
        }

        switchText()
    }

    private fun switchText() {
        // Before the switcher has its child views, nothing is shown and no switch is scheduled.
        if (nextView == null) {
            LogUtil.error("AutoTextSwitcher", "the next view is null")
            return
        }

        if (needSpan && spanTextList.isNotEmpty()) {
            // Blank entries get plain text without a span, so this list stays aligned with
            // contents; an out-of-range position shows empty text.
            setText(spanTextList.getOrNull(position) ?: "")
        } else {
            setText(contents.getOrNull(position) ?: "")
        }

        // After setText, currentView is the view that now shows the new text.
        callback?.onTextSwitching(position, currentView)

        // Clearing first keeps repeated calls from setup or attach from stacking several timers.
        autoSwitchHandler.removeMessages(MSG_AUTO_SWITCH)

        // A list of zero or one entries is shown once and never rotates.
        if (contents.size > 1) {
            autoSwitchHandler.sendEmptyMessageDelayed(MSG_AUTO_SWITCH, AUTO_SWITCH_INTERVAL)
        }
    }

    private fun stopTextSwitch() {
        autoSwitchHandler.removeMessages(MSG_AUTO_SWITCH)
    }
}
