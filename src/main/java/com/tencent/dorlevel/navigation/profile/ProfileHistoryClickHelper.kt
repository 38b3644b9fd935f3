/*
 * Handles clicks on tip items in a history list for the given history fragment. Only TipsData
 * items are acted on. A login tip starts login from the fragment's activity and refreshes the
 * history when login succeeds. A merge tip asks a parent ProfileHistoryFragment to merge history
 * and then reports the action. Closing a tip marks the guest watch point on that parent, hides the
 * merge tips and reports, but only when the parent is a ProfileHistoryFragment.
 */
package com.tencent.dorlevel.navigation.profile

import androidx.fragment.app.Fragment
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.navigation.BaseHistoryFragment
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.TipsData

class ProfileHistoryClickHelper(private val fragment: BaseHistoryFragment) {
    /**
     * tips 点击
     */
    fun onTipsButtonClick(data: BaseData, parentFragment: Fragment?) {
        if (data is TipsData) {
            when (data.tipType) {
                TipsData.TIP_TYPE_LOGIN -> showLoginDiLogUtil()
                TipsData.TIP_TYPE_MERGE -> {
                    // When the parent is not a ProfileHistoryFragment, a merge tip click does
                    // nothing and nothing is reported.
                    if (parentFragment is ProfileHistoryFragment) {
                        parentFragment.mergeHistory()
                        ReportManager2.report("", moduleId = "", actionId = "", extraInfo = "")
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * tips 关闭
     */
    fun onTipsCloseClick(data: BaseData, parentFragment: Fragment?) {
        if (data is TipsData && parentFragment is ProfileHistoryFragment) {
            parentFragment.setGuestWatchPoint()
            parentFragment.showMergeHistoryTips(false)
            ReportManager2.report("", moduleId = "", actionId = "")
        }
    }

    private fun showLoginDiLogUtil() {
        // No login is started when the fragment is not attached to an activity.
        fragment.activity?.let {
            AccountUtil.login(it, callback = object : LoginDialog.LoginCallback {
                override fun onLoginSuccess() {
                    fragment.refreshHistory()
                }
                // A cancelled or failed login leaves the history as it was.
                override fun onLoginCancel() {}
                override fun onLoginFailed() {}
            })
        }
    }
}
