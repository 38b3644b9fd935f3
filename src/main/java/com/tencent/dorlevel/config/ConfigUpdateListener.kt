package com.tencent.dorlevel.config

/**
 * Told when a config update or read finishes; code 0 is success and -1 is error.
 */
interface ConfigUpdateListener {
    fun onCompleted(code: Int)

    /** While an update runs. */
    fun onProgress(progress: Int) {}
}
