/*
 * Scrolls a list back to its first item if it can still scroll upward, and otherwise starts a
 * refresh on the pull-refresh layout. A null list goes straight to the refresh.
 */
package com.tencent.dorlevel.utils

import androidx.recyclerview.widget.RecyclerView
import com.yan.pullrefreshlayout.PullRefreshLayout

object ScrollOrRefreshHelper {

  fun doTopOrRefresh(recyclerView: RecyclerView?, refreshLayout: PullRefreshLayout?) {
    if (recyclerView != null && recyclerView.canScrollVertically(-1)) {
      recyclerView.scrollToPosition(0)
    } else {
      refreshLayout?.autoRefresh()
    }
  }

}
