package com.tencent.dorlevel.splash

import com.tencent.dorlevel.recording.RecordManager

/**
 * Posted to the file thread by SplashActivity once storage access is granted: reads the recording
 * record kept on the SD card.
 */
class SplashActivityReadRecordTask : Runnable {
    override fun run() {
        RecordManager.readRecordFromSDCard()
    }
}
