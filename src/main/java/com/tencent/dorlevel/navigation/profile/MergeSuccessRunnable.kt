/*
 * After a merge succeeds, hides the merge tips, reloads the history list and shows a success
 * toast, in that order.
 */
package com.tencent.dorlevel.navigation.profile

import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ToastUtil2

internal class MergeSuccessRunnable(private val activity: FragmentActivity, private val fragment: ProfileHistoryFragment) :
    Runnable {
    override fun run() {
        fragment.showMergeHistoryTips(false)
        fragment.refreshHistoryList()
        ToastUtil2.show2(activity, fragment.getString(R.string.merge_history_success))
    }
}
