package com.tencent.dorlevel.recording

import com.tencent.dorlevel.thread.ThreadManager2

/**
 * Called at start once storage may be read: loads the recordings kept on the SD card into
 * RecordingManager, off the calling thread.
 */
object RecordManager {
    fun readRecordFromSDCard() {
        ThreadManager2.executeOnIOExecutor(Runnable { RecordingManager.loadAllRecordInfo() })
    }
}
