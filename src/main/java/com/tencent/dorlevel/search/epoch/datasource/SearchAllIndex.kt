/*
 * A mutable paging key: a page number plus the cursor the server returned.
 */
package com.tencent.dorlevel.search.epoch.datasource

import com.tencent.dorlevel.wns.protocols.community.SearchContentIndex

class SearchAllIndex(var page: Int = 0,
                     var searchIndex: SearchContentIndex? = null)
