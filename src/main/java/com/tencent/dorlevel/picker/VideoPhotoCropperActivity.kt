/*
 * Changes the crop frame to follow an orientation passed in the "keyDirection" intent extra, which
 * is 2 if the extra is absent. It overrides getScale and getLeftMargin, which the parent's
 * initView uses to size the frame. It also replaces the report hooks and the page id.
 */
package com.tencent.dorlevel.picker

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ViewUtil

class VideoPhotoCropperActivity : AudioPhotoCropperActivity() {
    companion object {
        const val CROP_PORTRAIT_RATIO = 1.3373494f
        const val CROP_LAND_RATIO = 0.5802469f
        /**
         * Converted once, when the companion object is first loaded.
         */
        val IMG_LEFT_MARGIN = ViewUtil.instance.dip2px(30f)
    }

    /**
     * Keeps its initial value of 2 until onCreate reads the extra, so getScale and getLeftMargin
     * return the direction-2 values before that.
     */
    private var direction = 2

    override val layoutId: Int
        get() = R.layout.video_cropper_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        isNeedFullScreen = false

        // Read before super.onCreate, so the overridden size methods already see the chosen
        // direction.
        direction = intent.getIntExtra("keyDirection", 2)

        super.onCreate(savedInstanceState)

        // Only in direction 2 are the image view's side margins set, after base setup; layout
        // params of any type other than RelativeLayout are left unchanged.
        if (direction == 2) {
            val zoomableView = findViewById<View>(R.id.zoomableView)
            val lp = zoomableView.layoutParams as? RelativeLayout.LayoutParams
            lp?.apply {
                leftMargin = IMG_LEFT_MARGIN
                rightMargin = IMG_LEFT_MARGIN
            }
        }
    }

    override fun getScale(): Float {
        return when (direction) {
            1 -> {
                CROP_LAND_RATIO
            }
            2 -> {
                CROP_PORTRAIT_RATIO
            }
            else -> {
                // Any direction other than 1 or 2 gives a square crop.
                1f
            }
        }
    }

    override fun getLeftMargin(): Int {
        return when (direction) {
            1 -> {
                IMG_LEFT_MARGIN
            }
            2 -> {
                // Direction 2 doubles the margin, so the covers are twice IMG_LEFT_MARGIN wide,
                // while the image view itself is inset by a single IMG_LEFT_MARGIN.
                IMG_LEFT_MARGIN * 2
            }
            else -> {
                IMG_LEFT_MARGIN
            }
        }
    }

    override fun reportDragOrScale() {
        ReportHelper.report(ReportManager2, "", "", "")
    }

    override fun reportFinish() {
        ReportHelper.report(ReportManager2, "", "", "")
    }

    override fun getPvParam(): PvExposureParam {
        return PvExposureParam(getPageId())
    }

    override fun getPageId(): String {
        return ""
    }
}
