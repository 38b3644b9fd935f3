package com.tencent.dorlevel.hybrid

/**
 * A web page's scroll, posted on RxBus by the page's web view decorator: the new and the old
 * offsets.
 */
data class WebScrollEvent(val l: Int, val t: Int, val oldl: Int, val oldt: Int)
