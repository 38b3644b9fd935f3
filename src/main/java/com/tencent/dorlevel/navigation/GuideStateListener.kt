/*
 * Callback through which a finished guide is reported via onGuideEnd.
 */
package com.tencent.dorlevel.navigation

interface GuideStateListener {
    fun onGuideEnd()
}
