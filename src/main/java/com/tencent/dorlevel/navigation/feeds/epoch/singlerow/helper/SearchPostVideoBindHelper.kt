package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import com.tencent.dorlevel.view.data.PostData

/**
 * The video part of a search result's video post (type 1000): [bindTextHelper] fills the text,
 * then the cover at the feed's 16:9 size and the duration are bound as in the feeds.
 */
class SearchPostVideoBindHelper(bindTextHelper: BindHelper<PostData>?) : PostVideoBindHelper(bindTextHelper)
