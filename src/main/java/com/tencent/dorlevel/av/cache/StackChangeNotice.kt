package com.tencent.dorlevel.av.cache

import com.tencent.dorlevel.av.player.AbstractVideoPlayer

/**
 * The cache of video players, shared by the player types 1 and 2 of VideoPlayerPool; like
 * AudioPlayerCache it keeps one idle player and one player by source key.
 */
object StackChangeNotice : AVPlayerCache<AbstractVideoPlayer>(2)
