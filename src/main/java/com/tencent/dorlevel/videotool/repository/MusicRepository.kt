package com.tencent.dorlevel.videotool.repository

import com.tencent.dorlevel.utils.LogUtil

/**
 * The background music's server side. The play report's request is in neither version of the code,
 * so a song played from the web page's list is written to the log.
 */
object MusicRepository {
    private const val TAG = "MusicRepository"

    fun reportMusicPlay(songId: String) {
        LogUtil.i(TAG, "music played: $songId")
    }
}
