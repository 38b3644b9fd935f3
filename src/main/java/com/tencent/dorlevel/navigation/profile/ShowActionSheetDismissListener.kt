/*
 * Dismisses the wrapped action sheet whenever an action-sheet dismiss callback fires.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.widget.actionsheet.ActionSheet

class ShowActionSheetDismissListener (private val sheet: ActionSheet) : ActionSheet.OnDismissListener {
    override fun onDismiss() {
        sheet.dismiss()
    }
}
