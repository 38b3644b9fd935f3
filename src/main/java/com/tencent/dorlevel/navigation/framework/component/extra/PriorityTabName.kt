package com.tencent.dorlevel.navigation.framework.component.extra

/**
 * A tab name to start on, with its priority: a smaller [priority] wins over a larger one.
 */
data class PriorityTabName(val tabName: String, val priority: Int)
