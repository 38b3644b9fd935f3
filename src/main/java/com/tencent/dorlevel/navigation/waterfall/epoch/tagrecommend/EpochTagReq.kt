package com.tencent.dorlevel.navigation.waterfall.epoch.tagrecommend

import com.tencent.dorlevel.list.source.BaseFeedReq

/**
 * A request for a page of a tag's recommended posts.
 *
 * @param tagName the tag
 * @param feedsLength feeds per page
 * @param postType kind of posts to keep (2: images, 3: videos); null keeps every post
 * @param type the channel item's type
 * @param dataFrom where the items are reported as coming from
 */
class EpochTagReq(
    val tagName: String,
    val feedsLength: Int,
    val postType: Int?,
    val type: Int,
    val dataFrom: Int
) : BaseFeedReq(feedsLength)
