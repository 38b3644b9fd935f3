package com.tencent.dorlevel.report.duration

/** A feed's watch span to report: the feed's id and type, when the span began and how long it lasted (ms). */
data class FeedDuration(val feedId: String, val feedType: Int, val readTime: Long, val readCount: Long)
