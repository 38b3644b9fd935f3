/*
 * Lets a no-argument Kotlin function act as a ViewTreeObserver scroll listener, invoking it on
 * every scroll change.
 */
package com.tencent.dorlevel.reader.ui.readingView

import android.view.ViewTreeObserver

private class ReadingViewSamOnScrollChangedListener(private val function: Function0<Unit>) :
        ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        function.invoke()
    }
}
