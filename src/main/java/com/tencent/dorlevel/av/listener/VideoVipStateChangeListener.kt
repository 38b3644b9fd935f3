/*
 * Callbacks receiving video info and a permission timeout; both default to no-ops.
 */
package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.av.controller.data.VideoInfo

interface VideoVipStateChangeListener {

    fun receiveVideoInfo(videoInfo: VideoInfo) {}

    fun onPermissionTimeout() {}
}
