/*
 * Applies a fetched page of post history to the fragment. A historyStart of 0 replaces or clears
 * the whole list and refreshes the empty hint, the login tip and the clear button. Any other start
 * ends the loading indicator and appends the page. Both paths then clear the loading flags so
 * scrolling can trigger the next preload.
 */
package com.tencent.dorlevel.navigation.profile

import android.view.View
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.TipsData
import io.reactivex.functions.Consumer
import com.tencent.nijigen.navigation.profile.PostHistoryFragment

class PullHistoryResultHandler(private val fragment: PostHistoryFragment, private val historyStart: Int) : Consumer<ArrayList<BaseData>> {
    override fun accept(list: ArrayList<BaseData>) {
        LogUtil.d("PostHistoryFragment", "PostHistoryFragmnet pullPostHistoryListData itemList is $list")
        if (historyStart == 0) {
            if (list.isNotEmpty()) {
                fragment.mPostHistoryRecyclerViewAdapter.resetAdapterData(list)
            } else {
                fragment.mPostHistoryRecyclerViewAdapter.removeAllAdapterData()
            }
            if (!AccountUtil.isLogin()) {
                fragment.showHeaderTips(TipsData.CLICK_LOGIN_TYPE)
            }
            // The empty hint is set only on a first page, so an empty appended page leaves it
            // untouched.
            fragment.mEmptyHintView?.visibility = if (list.size > 0) View.GONE else View.VISIBLE
            fragment.updateClearButtonState()
        } else {
            fragment.loadingFinish()
            if (list.size > 0) {
                fragment.mPostHistoryRecyclerViewAdapter.addAdapterData(list)
            }
        }
        fragment.mIsRefreshing = false
        fragment.mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Preload(false)
        if (fragment.mNoMoreData) {
            // With no more data, the bottom hint fades if a first page leaves an itemCount of at
            // most 1 and shows otherwise; posting defers this until after the adapter updates
            // above.
            ThreadManager.getUIHandler().post {
                if (historyStart == 0 && fragment.mPostHistoryRecyclerViewAdapter.itemCount <= 1) {
                    fragment.bottomHintFade()
                } else {
                    fragment.bottomHintShow()
                }
            }
        }
    }
}
