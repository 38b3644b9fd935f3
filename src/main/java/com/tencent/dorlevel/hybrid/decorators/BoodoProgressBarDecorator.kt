/*
 * Maps a progress bar type to one of the app's progress bars and creates a new bar on each call.
 */
package com.tencent.dorlevel.hybrid.decorators

import com.tencent.hybrid.fragment.decorator.ProgressBarDecorator
import com.tencent.hybrid.fragment.progressbar.ProgressBarCallback
import com.tencent.dorlevel.hybrid.progress.BoodoDefaultProgressBar
import com.tencent.dorlevel.hybrid.progress.BoodoWithoutLoadingProgressBar
import com.tencent.dorlevel.hybrid.progress.RedPacketProgressBar

class BoodoProgressBarDecorator : ProgressBarDecorator() {
    /**
     * Type 1 gives the red packet bar and 2 the bar without loading. Type 0 and any unlisted value
     * give the default bar.
     */
    override fun createProgressBar(type: Int): ProgressBarCallback = when (type) {
        0 -> BoodoDefaultProgressBar()
        1 -> RedPacketProgressBar()
        2 -> BoodoWithoutLoadingProgressBar()
        else -> BoodoDefaultProgressBar()
    }
}
