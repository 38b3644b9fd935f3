/*
 * Carries an overlay-permission event's type and whether it is a callback.
 */
package com.tencent.dorlevel.widget.audiofloatball

class OverlaysPermissionEvent(val type: Int, val isCallback: Boolean) {
    companion object
}
