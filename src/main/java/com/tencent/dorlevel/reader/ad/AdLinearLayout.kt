/*
 * Detects when this layout counts as seen: more than half of its measured height must stay visible
 * for over one second, and then doReport runs, which here only writes a log line. The timer starts
 * on the first scroll event that finds enough of the view visible. The elapsed time is checked
 * only on later scroll events or on detach. A report removes the scroll listener, so at most one
 * report happens until the view is attached again.
 */
package com.tencent.dorlevel.reader.ad

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.tencent.dorlevel.utils.LogUtil

class AdLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Half of the measured height, set in onMeasure.
     */
    private var minExposureHeight = 0

    /**
     * Zero means no timer is running; otherwise it holds the start time in milliseconds.
     */
    private var lastExposureTime = 0L

    private val onScrollChangeListener = object : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            val rect = Rect()
            getGlobalVisibleRect(rect)
            // For example, a 400px-tall layout passes only when its visible rect is taller than
            // 200px.
            if (rect.bottom - rect.top > minExposureHeight) {
                if (lastExposureTime == 0L) {
                    // start to check exposure
                    lastExposureTime = System.currentTimeMillis()
                } else {
                    checkExposure()
                }
            } else if (lastExposureTime > 0L) {
                // stop to check exposure
                checkExposure()
                lastExposureTime = 0L
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        minExposureHeight = measuredHeight / 2
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(onScrollChangeListener)
        // A fresh attach always starts timing from scratch.
        lastExposureTime = 0L
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnScrollChangedListener(onScrollChangeListener)
        // The last visible spell can still be reported at detach if it ran long enough.
        if (lastExposureTime > 0L) {
            checkExposure()
        }
    }

    private fun checkExposure() {
        // Under one second leaves the timer running: a start at 5000 ms and a check at 5800 ms
        // changes nothing.
        if ((System.currentTimeMillis() - lastExposureTime) > 1000) {
            lastExposureTime = 0L
            // Removing the listener here is what stops repeat reports during the same attach.
            viewTreeObserver.removeOnScrollChangedListener(onScrollChangeListener)
            doReport()
        }
    }

    private fun doReport() {
        LogUtil.info(TAG, "doReport: ")
    }

    companion object {
        private const val TAG = "AdLinearLayout"
    }
}
