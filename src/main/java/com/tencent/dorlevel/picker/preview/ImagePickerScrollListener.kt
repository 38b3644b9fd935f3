/*
 * Reports each RecyclerView scroll-state change to frame monitoring, tagged with the hosting
 * context's class name, and pauses or resumes Fresco's image pipeline.
 */
package com.tencent.dorlevel.picker.preview

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.QAPMUtil

class ImagePickerScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        with(StringOptimizer.obtainStringBuilder()) {
            // The tag is the context class's simple name plus "_onScroll", e.g.
            // "PickerActivity_onScroll".
            append(recyclerView.context?.javaClass?.simpleName).append("_onScroll")
            StringOptimizer.recycleStringBuilder(this)
            QAPMUtil.handleFrameMonitor(newState, toString())
        }
        // Pause image loading while the list settles, resume once it is idle
        when (newState) {
            // Dragging matches neither branch, so the pipeline keeps the state the last idle or
            // settling event set.
            RecyclerView.SCROLL_STATE_IDLE -> Fresco.getImagePipeline().resume()
            RecyclerView.SCROLL_STATE_SETTLING -> Fresco.getImagePipeline().pause()
        }
    }
}
