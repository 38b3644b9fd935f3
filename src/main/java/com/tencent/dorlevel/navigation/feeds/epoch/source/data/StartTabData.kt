package com.tencent.dorlevel.navigation.feeds.epoch.source.data

/**
 * The start-tab answer of ChkPgcFanatic: whether the user is a fanatic comic reader, and the id of
 * the experiment the answer came from.
 */
data class StartTabData(val isPgcFanatic: Boolean, val expId: Int)
