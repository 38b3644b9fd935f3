/*
 * Starts loading the next page of a paging data source when a RecyclerView scrolls near its end.
 * Both scroll callbacks go through one check. That check compares the last visible position plus a
 * preload distance with the adapter's item count. It then checks the source's initial-load and
 * last-page state and an optional gate before calling loadAfter with newly generated params. The
 * source supplier is called again at each step, so the current source is read every time.
 */
package com.tencent.dorlevel.list.plugins

import androidx.recyclerview.widget.BoodoStaggeredLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tencent.dorlevel.adapter.plugin.AdapterLifecyclePlugin
import com.tencent.dorlevel.list.source.FeedsPagingDataSource
import com.tencent.dorlevel.list.source.LoadMoreCallback
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData

class FeedPagingPlugin<T : BaseData, P, D>(
    private val source: () -> FeedsPagingDataSource<P, D>,
    private val preloadDistance: Int,
    private val loadCallback: LoadMoreCallback<P, D>,
    private val paramGenerator: () -> P,
    private val loadMoreAble: LoadMoreAble?
) :
    AdapterLifecyclePlugin<T> {

    override fun onAdapterScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkLoadMore(recyclerView)
        }
    }

    override fun onAdapterScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only scrolling with positive dy triggers a check while the list is moving; other
        // directions wait for the idle state.
        if (dy > 0) {
            checkLoadMore(recyclerView)
        }
    }

    private fun checkLoadMore(view: RecyclerView) {
        // Staggered managers return one position per span, so the largest is used; an empty array
        // or an unknown layout manager gives 0.
        val lastRcvSize = when (val layoutManger = view.layoutManager) {
            is LinearLayoutManager -> layoutManger.findLastVisibleItemPosition()
            is BoodoStaggeredLayoutManager -> layoutManger.findLastVisibleItemPositions(null)
                .let { it.maxOrNull() ?: 0 }
            is StaggeredGridLayoutManager -> layoutManger.findLastVisibleItemPositions(null)
                .let { it.maxOrNull() ?: 0 }
            else -> 0
        }

        val base = view.adapter?.itemCount ?: 0

        // Example: last visible 17, preloadDistance 3, itemCount 20 gives 20 >= 20, so a load is
        // attempted.
        if (lastRcvSize + preloadDistance >= base) {
            if (!source().isLoadingInitial()) {
                if (source().isLastPage()) {
                    LogUtil.debug(TAG, "source is last page, can't load next page.")
                } else {
                    // A false canLoadMore() returns from the whole check, so nothing loads on this
                    // scroll event.
                    loadMoreAble?.apply {
                        if (!canLoadMore()) {
                            LogUtil.debug(TAG, "page is in special status, can't load next page.")
                            return
                        }
                    }

                    LogUtil.debug(TAG, "start load next page.")
                    source().loadAfter(paramGenerator(), loadCallback)
                }
            }
        }
    }


    companion object Companion {
        private val TAG = "PagingScrollListener"
    }

}
