package com.tencent.dorlevel.hippy

/**
 * Times of one Hippy page's start, in milliseconds: the click that opened it, the engine's start, and the start and
 * duration of loading and of running its script bundle. The data module hands them to the page.
 */
class HippyPerformanceData {
    var clickStart: Long = 0L
    var hippyStart: Long = 0L
    var loadJsBundle: Long = 0L
    var loadJsBundleDuration: Long = 0L
    var executeJsBundle: Long = 0L
    var executeJsBundleDuration: Long = 0L
}
