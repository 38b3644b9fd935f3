/*
 * Makes backspace after a "[...]" token delete the whole token, and inserts text through
 * EmojiSpanReplacer. onSelectionChanged records the token's bounds in delStart and delEnd whenever
 * the cursor is collapsed. onKeyDown then removes all of the token but its ']' before the normal
 * backspace deletes that ']'.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.TextView

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.emoji.EmojiSpanReplacer
import com.tencent.dorlevel.utils.LogUtil

class EditTextCursorWatcher : ImeMultilineEditText {
    /**
     * Index of the token's '['. It is only used while delEnd is not -1.
     */
    private var delStart: Int
    /**
     * Index of the ']' just before the cursor, or -1 when there is no token to delete.
     */
    private var delEnd: Int

    init {
        delStart = -1
        delEnd = -1
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The range is cut before super.onKeyDown runs, so the default backspace then removes the
        // remaining ']'.
        if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == KeyEvent.ACTION_DOWN) {
            delTextInRange(delStart, delEnd)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (selStart == selEnd) {
            caculateDeleteRange(selStart)
        } else {
            // A non-empty selection turns the token delete off, so backspace removes only the
            // selection.
            delEnd = -1
        }
    }

    // When the cursor sits right after a ']', remember the "[...]" token so backspace removes it as a whole.
    private fun caculateDeleteRange(selStart: Int) {
        // Example: in "ab[smile]" with the cursor at 9, index 8 is ']', so delEnd is 8 and the '['
        // is searched for from index 7.
        if (selStart > 0 && selStart - 1 < (text?.length ?: 0) && text?.get(selStart - 1) == ']') {
            delEnd = selStart - 1
            delStart = matchNearBracket(delEnd - 1)
        } else {
            delEnd = -1
        }
    }

    /**
     * Scans left from endIndex for '[' and returns its index. It returns -1 if it meets a ']'
     * first, reaches the start, or hits the count limit, which lets it check at most 19
     * characters.
     */
    private fun matchNearBracket(endIndex: Int): Int {
        var i = endIndex
        var count = 0
        if (i < 0 || i > (text?.length ?: 0)) {
            return -1
        }
        while (i >= 0) {
            ++count
            if (text?.get(i) == ']' || count >= 20) {
                break
            }
            if (text?.get(i) == '[') {
                return i
            }
            --i
        }
        return -1
    }

    private fun delTextInRange(start: Int, end: Int) {
        val length = text?.length ?: 0
        // The range [start, end) excludes the ']' itself. In "ab[smile]" this deletes "[smile" and
        // leaves "ab]".
        if (end != -1 && start != -1 && end < length && start < length && end > start) {
            text?.delete(start, end)
        }
    }

    override fun setText(content: CharSequence?, type: TextView.BufferType?) {
        val text = content ?: ""
        super.setText(EmojiSpanReplacer.replaceEmojiSpans(context, text, textSize), type)
        // The cursor is placed at the length of the supplied content, not of the replaced text.
        setSelection(text.length)
    }

    /**
     * 插入文字到光标处。
     */
    fun appendTextWithCursor(editable: Editable) {
        val start = selectionStart
        val end = selectionEnd
        val length = text?.length ?: 0
        // If the selection is invalid, nothing is inserted.
        if (checkRangeValid(start, end, length)) {
            val selectionStart = selectionStart
            val selectionEnd = selectionEnd
            text?.replace(selectionStart, selectionEnd, EmojiSpanReplacer.replaceEmojiSpans(context, editable, textSize))
        }
    }

    /**
     * Each failed check logs its own error, so one call can log up to three errors before it
     * returns false.
     */
    private fun checkRangeValid(start: Int, end: Int, length: Int): Boolean {
        var valid = true
        if (end < start) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("checkRange inValid , end< start, start=").append(start).append(", end=").append(end)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.error("EditTextCursorWatcher", builder.toString())
            valid = false
        }
        if (start > length || end > length) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("checkRange inValid , start or  end > length, start=").append(start).append(", end=").append(end).append(", length=").append(length)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.error("EditTextCursorWatcher", builder.toString())
            valid = false
        }
        if (start < 0 || end < 0) {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("checkRange inValid , start=").append(start).append(", end=").append(end)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.error("EditTextCursorWatcher", builder.toString())
            valid = false
        }
        return valid
    }

    companion object {
    }

}
