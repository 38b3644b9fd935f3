package com.tencent.dorlevel.report.duration

/**
 * One watch span of a feed, as FeedsDurationReporter sends it: the feed and its type, where the span began
 * (readTime, ms) and how long it lasted (readCount, ms), the begin_ts and duration of SFeedsReadTimeInfo.
 */
data class FeedDuration(val feedId: String, val feedType: Int, val readTime: Long, val readCount: Long)
