/*
 * Sets up a fixed-ratio photo crop frame: it measures the display, takes the crop width as screen
 * width minus a margin on each side and the crop height as that width times a ratio, then sizes
 * four cover views to frame the crop area. initView computes these sizes and stores them in
 * fields. updateSource then uses those sizes to load the image into the zoomable view and set its
 * crop size. Subclasses change the frame by overriding getScale and getLeftMargin.
 */
package com.tencent.dorlevel.picker

import android.graphics.Point
import android.os.Bundle
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.CheckUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.widget.DragZoomImageView
import org.jetbrains.anko.dip

open class AudioPhotoCropperActivity : CropperActivity() {

    private var topCover: View? = null

    private var bottomCover: View? = null

    private var leftCover: View? = null

    private var rightCover: View? = null

    private var zoomableView: DragZoomImageView? = null

    private var photoDisplayWidth = 0

    override val layoutId: Int
        get() = R.layout.audio_cropper_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before calling super.onCreate so the value is already in place while the base class
        // creates the screen.
        isNeedFullScreen = false
        super.onCreate(savedInstanceState)
    }

    /**
     * Crop height divided by crop width; the same ratio also sets maxResultHeight from
     * maxResultWidth.
     */
    open fun getScale(): Float {
        return 1.3103448f
    }

    open fun getLeftMargin(): Int {
        return dip(40)
    }

    override fun initView() {
        topCover = findViewById(R.id.top_cover)
        bottomCover = findViewById(R.id.bottom_cover)
        leftCover = findViewById(R.id.left_cover)
        rightCover = findViewById(R.id.right_cover)
        zoomableView = findViewById(R.id.zoomableView)

        val leftMargin = getLeftMargin()
        val scale = getScale()
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        // Leave room for the title bar and for the notch or status bar
        maxHeight = point.y - dip(44) -
                if (NotchUtils.hasNotch(this@AudioPhotoCropperActivity))
                    NotchUtils.getNotchHeight(this@AudioPhotoCropperActivity)
                else
                    dip(20)

        photoDisplayWidth = point.x

        cropperWidth = point.x - leftMargin * 2

        // Truncated toward zero: a 1080 px screen with 120 px margins gives width 840 and height
        // 840 × 1.3103448 ≈ 1100.7, stored as 1100.
        cropperHeight = (cropperWidth * scale).toInt()
        maxResultHeight = (maxResultWidth * scale).toInt()

        // Adding 1 rounds an odd leftover up, so the two covers together fill the whole gap: a
        // maxHeight of 1801 with a crop height of 1100 gives (701 + 1) / 2 = 351 each.
        val coverHeight = (maxHeight - cropperHeight + 1) / 2

        topCover?.layoutParams?.height = coverHeight
        bottomCover?.layoutParams?.height = coverHeight

        leftCover?.layoutParams?.width = leftMargin
        rightCover?.layoutParams?.width = leftMargin

        zoomableView?.setImageTouchListener(this)

        when (opSource) {
            "2" -> {
                ReportHelper.report(ReportManager2, host, "", "", operObjType = "", ext1 = "")
            }
            "3" -> {
                ReportHelper.report(ReportManager2, host, "", "", operObjType = "", ext1 = "")
            }
        }
    }

    override fun updateSource(path: String) {
        // A blank path changes nothing, so the current path and image stay as they were.
        if (!CheckUtil.INSTANCE.isBlank(path)) {
            this.path = path
            zoomableView?.loadImage(path, photoDisplayWidth, maxHeight)
            zoomableView?.setCropSize(cropperWidth, cropperHeight)
        }
    }
}
