/*
 * Clears the follow flag on the fragment's profile data, sends a follow request for the profile
 * uin, refreshes the follow display and closes the sheet. If the request returns a nonzero code,
 * the callback sets the flag back to 1 and refreshes the display again.
 */
package com.tencent.nijigen.navigation.profile

import android.view.View
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.widget.actionsheet.ActionSheet

class ShowActionSheetButtonClickListener(private val sheet: ActionSheet, private val fragment: MeTabFragment) : ActionSheet.OnButtonClickListener {
    override fun onClick(clickedView: View, which: Int) {

        val personalInfoData = fragment.mPersonalInfoData
        personalInfoData?.hasFollow = 0

        val map = NativeTabNetworkUtil.createReportInfo("119", "40043")
        val fragmentActivity = fragment.activity
        if (fragmentActivity != null) {
            NativeTabNetworkUtil.follow(fragmentActivity, 1,
                0, fragment.mUin, "", "", map)  { retCode, _, _ ->
                // Restore the follow state when the request did not succeed
                val personalInfoData1 = fragment.mPersonalInfoData
                if (retCode != 0) {
                    personalInfoData1?.hasFollow = 1
                    fragment.refreshFollowState()
                }
            }
        }
        // At this point the flag has already been set to 0 above.
        fragment.refreshFollowState()
        sheet.dismiss()
    }
}
