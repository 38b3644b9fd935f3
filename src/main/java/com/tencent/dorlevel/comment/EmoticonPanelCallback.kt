/*
 * Callback for emoticon panel input: appending content and pressing delete.
 */
package com.tencent.dorlevel.comment

import android.text.Editable

interface EmoticonPanelCallback {
    fun onAppendContent(content : Editable)
    fun onDelBtnClick()
}
