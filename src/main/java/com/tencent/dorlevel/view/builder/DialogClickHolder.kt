package com.tencent.dorlevel.view.builder

import android.content.DialogInterface

/** The one click listener the item builders' plain message dialogs share: the button closes the dialog. */
object DialogClickHolder {
    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
}
