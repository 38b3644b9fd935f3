/*
 * Fills a share dialog builder with the host activity, the fragment's share title and a click
 * handler that reads activity and fragment back from this configurator.
 */
package com.tencent.dorlevel.navigation.profile

import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.share.ShareDialogHelper

internal class ShareSheetConfigurator(val activity: FragmentActivity, val fragment: MeTabFragment) : ((ShareDialogHelper.Builder) -> Unit) {
    override fun invoke(builder: ShareDialogHelper.Builder) {
        builder.mOutAct = activity
        builder.mTitle = ""
        builder.mTitle = MeTabFragment.getShareTitle(fragment)
        builder.mItemClickListener = ShareItemClickHandler(this)
    }
}
