/*
 * A search request holding the keyword, two type codes and a page index that starts at 0.
 */
package com.tencent.dorlevel.search.epoch

import com.tencent.dorlevel.list.source.BaseFeedReq

class SearchReq(val type: Int, val keyword: String, val searchType: Int) : BaseFeedReq() {
    var page = 0

    companion object
}
