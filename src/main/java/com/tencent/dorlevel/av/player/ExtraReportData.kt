package com.tencent.dorlevel.av.player

/**
 * Business information passed to the report listeners; extraCode is the scene of the playback.
 */
data class ExtraReportData(val extraCode: Int)
