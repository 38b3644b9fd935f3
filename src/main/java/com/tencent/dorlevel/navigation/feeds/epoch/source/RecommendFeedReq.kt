package com.tencent.dorlevel.navigation.feeds.epoch.source

import com.tencent.dorlevel.list.source.BaseFeedReq

/**
 * A request for a page of a recommend feed.
 *
 * @param withComicFeed comic feeds may be mixed into the posts
 * @param lastCnt items the list already shows
 */
class RecommendFeedReq(var withComicFeed: Boolean = true, var lastCnt: Int = 0, var pageable: Boolean = false) : BaseFeedReq() {

    /** The page is asked for from the server because the kept page is stale. */
    var fromServer: Boolean = false

    /** The page is asked for by a pull to refresh (or the first load), not by scrolling on. */
    var pullRefreshEvent: Boolean = false

    /** How many feed items the list already holds (0 for the first page). */
    var dataOffset: Int = 0

    var newUser: Boolean = false

    var logged: Boolean = false

    /** Where the request comes from (the tab's source code). */
    var source: Int = 0

    /** Feeds to ask for; the page size of the request. */
    val feedsLength: Int
        get() = loadSize

    /** This request asks for the first page of its list. */
    var isFirstPage: Boolean = true

    /** The tab the page is asked for (the AC tab's sub-tabs). */
    var tabId: String = ""

    /** Comics the list already holds, so the server does not send them again. */
    var cachedComicIds: ArrayList<String>? = null

    /** Posts the list already holds. */
    var cachedTopicIds: ArrayList<String>? = null
}
