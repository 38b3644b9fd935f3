/*
 * Creates a new SystemAudioPlayer on the application context on every call, so each caller gets
 * its own instance.
 */
package com.tencent.dorlevel.videotool.fragment

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.player.SystemAudioPlayer

internal object CameraPreviewAudioPlayerProvider : () -> SystemAudioPlayer {
    override fun invoke(): SystemAudioPlayer = SystemAudioPlayer(BaseApplicationLike.getBaseApplication().application)
}
