package com.tencent.dorlevel

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import kotlin.properties.Delegates

/**
 * Lets modules show the app's confirm/cancel dialog without naming the app's dialog classes.
 * BaseApplicationLike sets the factory at start; showing a dialog before that throws.
 */
object DialogHelper {
    @JvmField
    val instance: DialogHelper = this

    var proxy: IDialogFactory by Delegates.notNull()

    /** Builds the dialog (buttons by string resource id); the caller shows it. */
    fun showDialog(
        context: Context, titleText: String?, contentText: String, lBtnText: Int, rBtnText: Int,
        onCancel: DialogInterface.OnClickListener?,
        onConfirm: DialogInterface.OnClickListener?,
        keepDialogAfterClick: Boolean,
        lBtnTextColor: Int?, rBtnTextColor: Int?): Dialog =
        proxy.createCustomDialog(context, titleText, contentText, lBtnText, rBtnText, onCancel, onConfirm,
                keepDialogAfterClick, lBtnTextColor, rBtnTextColor)
}
