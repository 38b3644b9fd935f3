/*
 * Holds one process-wide, mutable default load-more view, which starts as a SimpleLoadMoreView and
 * is reached from Java through static accessors.
 */
package com.didichuxing.doraemonkit.widget.bravh.module

import com.didichuxing.doraemonkit.widget.bravh.loadmore.BaseLoadMoreView
import com.didichuxing.doraemonkit.widget.bravh.loadmore.SimpleLoadMoreView

object LoadMoreModuleConfig {
    /**
     * Set default loading more view.
     */
    @JvmStatic
    var defLoadMoreView:BaseLoadMoreView = SimpleLoadMoreView()
}
