package com.tencent.dorlevel.danmaku.editor

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Written from their caller (DanmakuEditorActivity), missing from both versions: what the editor posts to run
 * once its views are laid out.
 */

/** Puts the draggable danmaku at its first place (its place in landscape or in portrait). */
class InitEditorLocationRunnable(private val view: DanmakuEditorView, private val activity: Activity) : Runnable {
    override fun run() {
        view.initEditorLocation(activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }
}

/** After a double tap on the placed danmaku: back to typing its text, the keyboard up, the cursor at its end. */
class EditorDoubleClickRunnable(private val editor: EditText, private val activity: Activity,
                                private val dragMode: Boolean) : Runnable {
    override fun run() {
        editor.requestFocus()
        editor.setSelection(editor.text.length)
        if (dragMode) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(editor, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
