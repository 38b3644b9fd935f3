package com.tencent.dorlevel.av.business.ugc.source

/**
 * What RelatedVideoSource loads: up to size video posts related to the post (topic) topicId.
 */
data class RelatedVideoReq(val topicId: String, val size: Int)
