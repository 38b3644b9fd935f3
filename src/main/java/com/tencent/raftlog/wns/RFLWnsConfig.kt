package com.tencent.raftlog.wns

import android.os.HandlerThread

/**
 * The WNS side of the remote-log engine: the app id its pushes carry ([appId], set by the app at
 * start) and the thread that handles them ([handlerThread]; RFLPushService starts its own if null).
 */
class RFLWnsConfig {
    var appId: Int = 0
    var handlerThread: HandlerThread? = null
}
