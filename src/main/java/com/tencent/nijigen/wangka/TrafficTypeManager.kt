package com.tencent.nijigen.wangka

import com.tencent.dorlevel.utils.LogUtil

/**
 * The kind of mobile data the user is on: [TYPE_KING_CARD] (1) for a carrier free-data ("king") card,
 * [TYPE_NORMAL] (0) otherwise.
 *
 * The carrier's king-card check (the SDK in talvarix.internal / dualsim.common) is not part of the
 * build, so [init] records the answer a phone without such a card gets: normal traffic. This part is a
 * stand-in for that service.
 */
object TrafficTypeManager {

    private const val TAG = "TrafficTypeManager"
    const val TYPE_NORMAL = 0
    const val TYPE_KING_CARD = 1

    @Volatile
    private var currentType = TYPE_NORMAL

    /** Runs the king-card check once at start-up and records its answer. */
    @JvmStatic
    fun init() {
        currentType = TYPE_NORMAL
        LogUtil.debug(TAG, "traffic type is $currentType")
    }

    /** The recorded traffic type. */
    @JvmStatic
    fun trafficType(): Int = currentType

    /** Same as [trafficType]. */
    @JvmStatic
    fun getTrafficType(): Int = trafficType()

    /** True when the user is on a king card. */
    @JvmStatic
    fun isWangka(): Boolean = currentType == TYPE_KING_CARD
}
