package com.tencent.dorlevel.data.logic

import com.tencent.dorlevel.pureReader.source.SourceInfoCache

/**
 * The process-wide caches of loaded data that outlive a screen; the main screen clears them when
 * it is destroyed (the app's last screen goes away, the process may stay).
 */
object DataLogic {

    fun clear() {
        // the comic source lists loaded by the reader, kept per comic id
        SourceInfoCache.clearCache()
    }
}
