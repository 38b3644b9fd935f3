/*
 * Shows a one-time, full-screen guide image over an activity, gated by a stored boolean flag.
 * showGuide checks the flag and waits through uiDelay. It then builds the dialog, shows it and
 * marks the guide as shown. The dialog is built lazily on its first use, and a tap or a
 * configuration change dismisses it.
 */
package com.tencent.dorlevel.immersivevideo.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.utils.extensions.uiDelay
import com.tencent.dorlevel.widget.BaseDialog
import java.lang.ref.WeakReference

/**
 * 沉浸式视频首次引导提示
 */
class ImmersiveVideoFirstGuideDialog private constructor(activity: Activity) : View.OnClickListener {

    /**
     * Decor padding is zeroed and the window is set to MATCH_PARENT, so the guide covers the whole
     * screen; a touch outside also cancels it.
     */
    private val mDialog : BaseDialog by lazy {
        BaseDialog(activity, R.style.GuideDialog).apply {
            setContentView(generateGuideView(activity))
            setCanceledOnTouchOutside(true)
            window.decorView.setPadding(0,0,0,0)
            window.attributes = window.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    private fun generateGuideView(activity: Activity) : View {
        return GuideView(activity).apply {
            addView(ImageView(activity).apply {
                setImageResource(R.drawable.immersive_video_first_guide)
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            })
            // The listener sits on the whole frame, not only the image, so a tap anywhere
            // dismisses the guide.
            setOnClickListener(this@ImmersiveVideoFirstGuideDialog)
        }
    }

    internal fun show() {
        if (!mDialog.isShowing) {
            mDialog.show()
        }
    }

    private fun dismiss() {
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    override fun onClick(v: View) {
        dismiss()
    }

    private inner class GuideView(context: Context) : FrameLayout(context) {
        /**
         * On a configuration change such as rotation, the guide is closed rather than laid out
         * again.
         */
        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)

            if (mDialog.isShowing) {
                mDialog.dismiss()
            }
        }
    }

    companion object {

        private var SP_NAME = "immersive_video_guide_config_file"
        private var GUIDE_KEY = "immersive_video_guide_key"

        fun showGuide(activity: Activity) {
            if (notShow()) {
                // The weak reference keeps the delayed task from holding the activity alive. The
                // isFinishing check skips an activity that is closing.
                val acPtr = WeakReference(activity)
                uiDelay(1_000) {
                    acPtr.get()?.takeIf { !it.isFinishing }?.run {
                        ImmersiveVideoFirstGuideDialog(this).show()
                        // The flag is written only after a successful show, so a skipped attempt
                        // leaves it false and a later showGuide call tries again.
                        setShown()
                    }
                }
            }
        }

        /**
         * Returns true while the flag still holds its default false.
         */
        private fun notShow(): Boolean {
            val forceUpdateConfig by PreferenceExt.preference(SP_NAME, GUIDE_KEY, false)
            return !forceUpdateConfig
        }

        internal fun setShown() {
            var forceUpdateConfig by PreferenceExt.preference(SP_NAME, GUIDE_KEY, false)
            forceUpdateConfig = true
        }
    }
}
