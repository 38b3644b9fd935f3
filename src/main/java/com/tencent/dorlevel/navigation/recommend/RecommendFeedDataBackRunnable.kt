package com.tencent.dorlevel.navigation.recommend

/**
 * Sends the exposure report once feed data is back.
 */
internal object RecommendFeedDataBackRunnable : Runnable {
    override fun run() {
        // Holds no state, so the same instance can be posted repeatedly.
        RecommendUtil.sendExposureReport(6806678)
    }
}
