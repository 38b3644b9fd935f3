/*
 * Loads the next page of post history when the list nears its bottom, unless a load is already
 * running or no more data remains.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.navigation.OnRVVerticalScrollListener
import com.tencent.nijigen.navigation.profile.PostHistoryFragment

class PostHistoryScrollListener(private val fragment: PostHistoryFragment, tag: String) :
        OnRVVerticalScrollListener(tag) {
    override fun onScrolledUpToBottomByTargetPosition4Preload() {
        if (!fragment.mIsRefreshing && !fragment.mNoMoreData) {
            fragment.pullPostHistoryListData(1, fragment.mCurrentStart, 15)
            fragment.loadingStart()
            // Set here and cleared by PullHistoryResultHandler, so further scroll events send no
            // duplicate request while this page loads.
            fragment.mIsRefreshing = true
        }
    }
}
