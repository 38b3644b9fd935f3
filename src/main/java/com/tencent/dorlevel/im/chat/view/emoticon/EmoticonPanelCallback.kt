/*
 * Contract an emoticon panel uses to report panel switches, appended input and delete-button
 * presses.
 */
package com.tencent.dorlevel.im.chat.view.emoticon

import android.text.Editable

interface EmoticonPanelCallback {
    fun onSwitchPanel(immShow: Boolean)
    fun onAppendContent(content: Editable)
    fun onDelBtnClick()
}
