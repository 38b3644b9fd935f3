package com.tencent.dorlevel.search.epoch

/**
 * Where a direct-search word leads: the jump type and URL the server configured for it
 * (one value of SGetDirectSearchConfigRsp.directSearchConfig).
 */
data class SearchJumpInfo(val jumpType: Int, val jumpUrl: String)
