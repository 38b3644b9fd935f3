/*
 * On a sheet button click, clears the profile's hasFollow flag, sends a follow request, reports,
 * refreshes the follow UI and dismisses the sheet. The request's callback later either sends an
 * algorithm report on code 0 or restores the flag.
 */
package com.tencent.dorlevel.navigation.profile

import android.view.View
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.widget.actionsheet.ActionSheet

internal class ShowActionSheetClickListener(private val sheet: ActionSheet, private val fragment: MeTabFragment) : ActionSheet.OnButtonClickListener {
    override fun onClick(clickedView: View, which: Int) {
        // The flag is cleared before the request so the refresh below shows it at once; with no
        // activity, no request is sent and the flag stays cleared.
        MeTabFragment.getProfileData(fragment)?.hasFollow = 0
        fragment.activity?.let {
            NativeFollowNetworkUtil.follow(it, 4, 0, MeTabFragment.getUin(fragment), "", "") { i, _, _ ->
                if (i == 0) {
                    val algorithmInfo = RecommendUtil.getAlgorithmInfo()
                    RecommendUtil.algorithmReportInSearchScene(false, 104,
                            MeTabFragment.getProfileData(fragment)?.uin.toString(),
                            "119", 1, false, algorithmInfo,
                            0, MeTabFragment.getProfileData(fragment)?.reportFeedType ?: 0, 6806950, 0, 0L, null, 0L)
                } else {
                    // request failed: restore the follow state
                    MeTabFragment.getProfileData(fragment)?.hasFollow = 1
                    MeTabFragment.refreshFollowUi(fragment)
                }
            }
        }
        ReportManager2.report()
        MeTabFragment.refreshFollowUi(fragment)
        sheet.dismiss()
    }
}
