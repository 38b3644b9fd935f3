/*
 * Forwards an action sheet's dismiss callback so the wrapped sheet dismisses itself.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.widget.actionsheet.ActionSheet

internal class ActionSheetDismissListener(private val sheet: ActionSheet) : ActionSheet.OnDismissListener {
    override fun onDismiss() {
        sheet.dismiss()
    }
}
