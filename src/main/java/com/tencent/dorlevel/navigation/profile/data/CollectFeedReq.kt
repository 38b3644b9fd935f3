/*
 * Feed request that adds a uin and a length to BaseFeedReq.
 */
package com.tencent.dorlevel.navigation.profile.data

import com.tencent.dorlevel.list.source.BaseFeedReq

class CollectFeedReq(val uin: Long, val length: Int) : BaseFeedReq() {
}
