/*
 * Reports whether audio is routed to a wired headset or to Bluetooth A2DP, and logs the result.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import android.media.AudioManager

object HeadSetUtil {

    fun isHeadsetOn(): Boolean {
        val audioManager = ContextUtil.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val headSetOn = try {
            audioManager?.isWiredHeadsetOn == true || audioManager?.isBluetoothA2dpOn == true
        } catch (e: Throwable) {
            LogUtil.e("HeadSetUtil", "get headset status failed.", e)
            false
        }
        LogUtil.i("HeadSetUtil", "headset is ${if (headSetOn) "on" else "off"}")
        return headSetOn
    }
}
