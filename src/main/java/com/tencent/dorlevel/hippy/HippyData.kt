package com.tencent.dorlevel.hippy

import java.io.Serializable

/**
 * What a Hippy page is opened with (HippyJumpHelper puts it in the intent, HippyActivity reads it): its module, the
 * hybrid page shown when it closes, its params as JSON text, a local bundle path, the debug switch and script, and
 * the time the page was asked for.
 */
class HippyData(
        val moduleName: String,
        val defaultUrl: String,
        val params: String,
        val modulePath: String,
        val isDebug: Boolean,
        val debugJs: String,
        val startTime: Long
) : Serializable
