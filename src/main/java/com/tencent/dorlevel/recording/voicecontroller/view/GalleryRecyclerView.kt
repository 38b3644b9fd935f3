/*
 * A PageRecyclerView that adds up its horizontal onScrolled deltas into its own scroll offset and
 * reports that offset to a ScrollViewListener. scrollTo uses the offset to turn an absolute x into
 * a relative scrollBy. setShouldSyncScroll can pause the reports while the offset keeps updating.
 */
package com.tencent.dorlevel.recording.voicecontroller.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.PageRecyclerView

class GalleryRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PageRecyclerView(context, attrs, defStyleAttr) {
    private var scrollViewListener: ScrollViewListener? = null
    /**
     * Running sum of every dx seen in onScrolled, starting at 0.
     */
    private var scrollOffset: Int = 0
    private var shouldSyncScroll: Boolean = true

    fun setOnScrollViewListener(scrollViewListener: ScrollViewListener) {
        this.scrollViewListener = scrollViewListener
    }

    /**
     * y is ignored. For example, at offset 120, scrollTo(300, 0) scrolls by 180.
     */
    override fun scrollTo(x: Int, y: Int) {
        val dx = x - scrollOffset
        scrollBy(dx, 0)
    }

    fun setShouldSyncScroll(shouldSyncScroll: Boolean) {
        this.shouldSyncScroll = shouldSyncScroll
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        // This runs even when sync is off, so later scrollTo calls still compute the correct
        // delta.
        scrollOffset += dx

        // A dx of 0 is reported as SCROLL_RIGHT.
        if (scrollViewListener != null && shouldSyncScroll) {
            scrollViewListener?.onScrollChanged(
                    this,
                    scrollOffset,
                    0,
                    if (dx < 0) ScrollViewListener.SCROLL_LEFT else ScrollViewListener.SCROLL_RIGHT)
        }
    }
}
