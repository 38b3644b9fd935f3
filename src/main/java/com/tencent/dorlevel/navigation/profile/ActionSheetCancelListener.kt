/*
 * Dismisses the wrapped action sheet whenever the dialog it listens to is cancelled.
 */
package com.tencent.dorlevel.navigation.profile

import android.content.DialogInterface
import com.tencent.dorlevel.widget.actionsheet.ActionSheet

internal class ActionSheetCancelListener(private val sheet: ActionSheet) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        sheet.dismiss()
    }
}
