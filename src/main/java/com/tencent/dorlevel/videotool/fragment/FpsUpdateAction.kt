/*
 * Shows the fragment's fps label with the rate fixed at construction, and does nothing when the
 * label is null.
 */
package com.tencent.dorlevel.videotool.fragment

import android.view.View

internal class FpsUpdateAction(private val fragment : CameraPreviewFragment, private val fps : Int) : () -> Unit {
    override fun invoke() {
        fragment.fpsTv?.visibility = View.VISIBLE
        fragment.fpsTv?.text = "fps:" + fps
    }
}
