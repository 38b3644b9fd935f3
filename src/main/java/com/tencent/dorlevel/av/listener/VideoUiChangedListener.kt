/*
 * Callbacks for top-bar visibility and fullscreen changes; both default to no-ops.
 */
package com.tencent.dorlevel.av.listener

interface VideoUiChangedListener {

    fun onTopBarVisibilityChanged(visible: Boolean) {}

    fun onFullscreenStateChanged(fullscreen: Boolean) {}
}
