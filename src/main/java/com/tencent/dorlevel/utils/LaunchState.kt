package com.tencent.dorlevel.utils

import java.util.concurrent.atomic.AtomicInteger

/** The app's launch state, shared across threads; ImeiUtil asks Beacon for an id only when it is not 0. */
object LaunchState {
    val instance = AtomicInteger()
}
