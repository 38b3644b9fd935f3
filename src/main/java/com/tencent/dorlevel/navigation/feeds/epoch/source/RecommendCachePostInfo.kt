package com.tencent.dorlevel.navigation.feeds.epoch.source

import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import java.io.Serializable

/**
 * A recommend feed page kept as cache: the page and the time (ms) it was loaded, which the preload
 * source compares with the cache timeout.
 */
class RecommendCachePostInfo(val postInfo: NativeTabNetworkUtil.RecommendPostInfo, val time: Long) : Serializable
