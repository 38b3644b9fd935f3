/*
 * Single-method callback that receives the overlay permission result as a boolean.
 */
package com.tencent.dorlevel.widget.audiofloatball

interface SetOverlaysPermissionCallback {
    fun onResult(result: Boolean)
}
