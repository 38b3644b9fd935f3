package com.tencent.dorlevel.navigation.subarea.model

/**
 * The zone page's hot discussions (at most three, from DiscussionDataMapper) and the link to all of them.
 * Written from its callers DiscussionDataMapper and DiscussionDataConsumer (in neither version).
 */
class DiscussionData {
    var moreUrl: String = ""
    var discussionItemList: ArrayList<DiscussionItemData> = ArrayList()
}
