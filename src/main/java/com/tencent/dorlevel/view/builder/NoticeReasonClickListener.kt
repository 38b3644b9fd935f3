/*
 * Shows the dynamic item's history time string in a default dialog with an OK button when tapped,
 * then reports the tap with the item's object type.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.DialogUtils

class NoticeReasonClickListener(private val showFlag: Boolean, private val context: Context,
                                private val dynamicItem: ProfileDynamicItemData) : View.OnClickListener {
    override fun onClick(v: View?) {
        var dialog = DialogUtils.createDefaultDialog(context)
        // A null historyTimeString shows an empty message, and the OK button uses the shared
        // DialogClickHolder listener.
        dialog.setMessage(dynamicItem.historyTimeString ?: "").setPositiveButton(R.string.ok, DialogClickHolder.listener).show()
        ReportManager2.report("", "", "", "", "", "", "", "", "",
                dynamicItem.reportObjType)
    }
}
