/*
 * Shows a screen for choosing a local video. It inflates the layout, decodes a background image
 * through a callback and applies it, and sizes the root frame for certain device types. The select
 * button asks the hosting CameraActivity to open the album picker, and the close button navigates
 * back. Every click and every exposure is sent to ReportManager with its own busiType code. The
 * order of steps in initView matters because adjustUI reads rootView.
 */
package com.tencent.dorlevel.videotool.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.ImageUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.ui
import com.tencent.dorlevel.videotool.AdjustUtil
import com.tencent.dorlevel.videotool.CameraActivity
import com.tencent.dorlevel.videotool.view.AspectFrameLayout
import com.tencent.dorlevel.widget.AvoidRepeatClickListener

/**
 * Local Video Select Fragment
 */
class LocalVideoFragment : VisibilityFragment() {

    companion object {
        private const val TAG = "LocalVideoFragment"
    }

    private var rootView: AspectFrameLayout? = null

    private var selectButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // With a null parent, the XML root's layout_* attributes are not resolved against the
        // container.
        val view = inflater.inflate(R.layout.fragment_local_video, null)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        // rootView must be assigned here, before adjustUI runs; otherwise adjustUI sees null and
        // changes nothing.
        rootView = view.findViewById(R.id.target_aspect_ratio)
        val bgView = view.findViewById<View>(R.id.bg_viewcontainer)
        ImageUtil.decodeImage(BaseApplicationLike.gApplicationLike.application.resources,
                R.drawable.local_vodeo_bg, object : ImageUtil.DecodeResourceCallback {
            override fun onSuccess(bitmap: Bitmap?, resId: Int) {
                // A null bitmap leaves the background defined in the layout unchanged.
                ui {
                    if (bitmap != null) {
                        bgView.background = BitmapDrawable(bitmap)
                    }
                }
            }

            // A decode failure is only logged, so the screen keeps its layout background.
            override fun onError(throwable: Throwable?, resId: Int) {
                LogUtil.d(TAG, "decode local image error resId=$resId")
            }

        }, 350, 650)


        selectButton = view.findViewById<View>(R.id.select_photo)
        selectButton?.setOnClickListener(object : AvoidRepeatClickListener() {
            override fun onViewClick(view: View?) {
                LogUtil.buryPoint(TAG, "[ID64753587] select_photo action=onClick")
                // 通知拉起相册选择片段
                (activity as? CameraActivity)?.openAlbumPickerFragment()
                // This report is sent even when the host is not a CameraActivity and the safe cast
                // leaves the picker unopened.
                ReportManager.reportBizData(
                        "244",
                        operType = "2",
                        busiType = "200340")
            }
        })
        adjustUI()

        view.findViewById<View>(R.id.local_video_close_btn)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(target: View?) {
                closePage()
                // The report is sent after closePage has already asked the activity to go back.
                ReportManager.reportBizData(
                        "244",
                        operType = "2",
                        busiType = "200341")
            }
        })

        LogUtil.buryPoint(TAG, "[ID64753587] initView action=initView")

    }

    private fun adjustUI() {
        val adjustType = AdjustUtil.INSTANCE.getDeviceType()
        // Only large-screen and notch types change the layout; every other type keeps the XML
        // sizing.
        if (adjustType == AdjustUtil.AdjustType.TYPE_LARGE_SCREEN
                || adjustType == AdjustUtil.AdjustType.TYPE_NOTCH) {
            // 0.5625 is 9/16, applied with the width held fixed.
            rootView?.setFixedWidth(true)?.setAspectRatio(0.5625)
            if (adjustType == AdjustUtil.AdjustType.TYPE_LARGE_SCREEN) {
                rootView?.apply {
                    // The cast assumes the parent is a RelativeLayout. Setting layoutParams back
                    // requests a new layout, so the centering rule takes effect.
                    val params = layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams = params
                }
            }
        }
    }

    private fun closePage() {
        LogUtil.buryPoint(TAG, "[ID64753587] onClick action=click;name=localVideoCloseBtn")
        // When the fragment is detached, activity is null and nothing happens.
        activity?.onBackPressed()
    }

    override fun onFragmentExposure() {
        super.onFragmentExposure()
        // Exposure uses operType "1", while both click reports use "2".
        ReportManager.reportBizData(
                "244",
                operType = "1",
                busiType = "10181")
    }

}
