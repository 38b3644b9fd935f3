/*
 * Dismisses the wrapped action sheet whenever the dialog this listener is registered on gets
 * cancelled.
 */
package com.tencent.dorlevel.navigation.profile

import android.content.DialogInterface
import com.tencent.dorlevel.widget.actionsheet.ActionSheet

class ShowActionSheetCancelListener(private val sheet: ActionSheet) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        sheet.dismiss()
    }
}
