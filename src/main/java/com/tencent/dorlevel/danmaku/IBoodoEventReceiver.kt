package com.tencent.dorlevel.danmaku

import com.tencent.dorlevel.av.event.IEventReceiver

/**
 * The view hosting danmaku, which receives the danmaku's events (IEventReceiver.postEvent).
 */
typealias IBoodoEventReceiver = IEventReceiver
