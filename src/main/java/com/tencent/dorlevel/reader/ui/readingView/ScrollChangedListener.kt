/*
 * Forwards each view-tree scroll change to the given callback, passing no scroll details.
 */
package com.tencent.dorlevel.reader.ui.readingView

import android.view.ViewTreeObserver

class ScrollChangedListener(private val callback: () -> Unit) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        callback()
    }
}
