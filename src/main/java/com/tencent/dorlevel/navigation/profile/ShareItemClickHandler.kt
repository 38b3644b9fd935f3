/*
 * Handles share-sheet item taps by item id. It can toggle a stored block flag for the profile
 * owner, open the share-personal-page screen, or open a report dialog. Any other id is ignored,
 * and every branch returns false.
 */
package com.tencent.dorlevel.navigation.profile

import android.view.View
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.share.ShareDialogHelper
import com.tencent.dorlevel.navigation.recommend.negativeReport.NegativeReportDialog
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem

internal class ShareItemClickHandler(val configurator: ShareSheetConfigurator) : ShareDialogHelper.OnItemClickListener {

    override fun onItemClick(item: ActionSheetItem, view: View?): Boolean=when (item.id) {
        103 -> {
            // Backed by the "profile_sp" preference keyed by the uin text, defaulting to false;
            // reads and writes go through the delegate, so a stored false becomes true and shows
            // ignore_success.
            var isBlockUser by SpConfigManager.createPreference("profile_sp", MeTabFragment.getUin(configurator.fragment).toString(), false, true)
            isBlockUser = !isBlockUser
            ToastUtil2.show2(configurator.activity, BaseApplicationLike.gApplicationLike.application.getString(if (isBlockUser) R.string.ignore_success else R.string.cancel_ignore_success))
            false
        }
        105 -> {
            // A follow status of exactly 1 is passed on as true.
            SharePersonalPageActivity.openSharePersonalPageActivity(configurator.activity, MeTabFragment.getUin(configurator.fragment), MeTabFragment.getFollowStatus(configurator.fragment) == 1)
            false
        }
        100 -> {
            val dialog = NegativeReportDialog(configurator.activity, 1)
            dialog.setOnComplainListener(ShareComplainListener(dialog, this))
            dialog.show()
            false
        }
        else -> false
    }

}
