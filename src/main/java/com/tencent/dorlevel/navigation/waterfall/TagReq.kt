package com.tencent.dorlevel.navigation.waterfall

/**
 * A request for the waterfall of one tag (a channel's tag page).
 *
 * @param tag the tag's name
 * @param category the tab shown for the tag ("最热" by default)
 * @param subCategory the game's title, for a game channel
 * @param dataFrom where the items are reported as coming from
 */
class TagReq(val tag: String, val category: String, val subCategory: String, val dataFrom: Int) {

    val tagName: String
        get() = tag

    /** Feeds per page. */
    var feedsLength: Int = 20

    /** Kind of posts to keep (2: images, 3: videos); null keeps every post. */
    var postType: Int? = null
}
