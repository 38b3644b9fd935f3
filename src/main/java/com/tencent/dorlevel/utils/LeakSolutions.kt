package com.tencent.dorlevel.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Written from its caller (BoodoWebViewFragment's web view release): the input method manager keeps
 * the view it served, so a released page's web view is cleared from it.
 */
object LeakSolutions {
    fun fixInputMethodManagerLeakForWebViewFragment(webView: View) {
        val manager = webView.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        for (name in arrayOf("mServedView", "mNextServedView")) {
            try {
                val field = InputMethodManager::class.java.getDeclaredField(name).apply { isAccessible = true }
                // Only a view of this page (the web view or one inside it) is let go.
                var view = field.get(manager) as? View
                while (view != null && view !== webView) {
                    view = view.parent as? View
                }
                if (view != null) {
                    field.set(manager, null)
                }
            } catch (t: Throwable) {
                // the field is missing on some systems
            }
        }
    }
}
