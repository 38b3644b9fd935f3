package com.tencent.dorlevel

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

/** Makes the app's confirm/cancel dialog; the app gives its factory (DialogUtils) to [DialogHelper]. */
interface IDialogFactory {
    fun createCustomDialog(
        context: Context, titleText: String?, contentText: String, lBtnText: Int, rBtnText: Int,
        onCancel: DialogInterface.OnClickListener?,
        onConfirm: DialogInterface.OnClickListener?,
        keepDialogAfterClick: Boolean,
        lBtnTextColor: Int?, rBtnTextColor: Int?): Dialog
}
