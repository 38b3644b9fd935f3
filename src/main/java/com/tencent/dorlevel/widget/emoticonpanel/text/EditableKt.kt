/*
 * Extension wrapping a String in a new Editable from the shared factory.
 */
package com.tencent.dorlevel.widget.emoticonpanel.text

import android.text.Editable

fun String.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this)
}
