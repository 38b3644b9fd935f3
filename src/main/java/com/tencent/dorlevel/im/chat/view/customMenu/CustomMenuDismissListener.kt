/*
 * Callback that CustomMenuHelper invokes when its menu closes, except when the close is an
 * internal repositioning.
 */
package com.tencent.dorlevel.im.chat.view.customMenu

interface CustomMenuDismissListener {
    fun onDismiss()
}
