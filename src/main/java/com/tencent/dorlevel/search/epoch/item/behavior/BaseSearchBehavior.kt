/*
 * Base click handling for search results: view and item clicks both go to onSearchResultClick,
 * which closes the keyboard and emits event type 4 with the current search word for other
 * listeners.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.search.epoch.SearchChannel
import com.tencent.dorlevel.search.epoch.event.EpochSearchEvent
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.data.BaseData

open class BaseSearchBehavior<T : BaseData> : BaseFeedBehavior<T>() {

    /**
     * get current search word
     */
    val searchWord: String
        get() {
            // Falls back to an empty string when the channel model is not a SearchChannel or has
            // no word.
            val channel = channelModel as? SearchChannel
            return channel?.searchWord ?: ""
        }

    override fun onViewClick(view: View, data: T, position: Int, activity: Activity) {
        onSearchResultClick(data, activity)
    }

    override fun onItemViewClick(view: View, data: T, position: Int, activity: Activity) {
        onSearchResultClick(data, activity)
    }

    open fun onSearchResultClick(data: T, activity: Activity) {
        ViewUtil.closeInputMethod(activity)

        EpochSearchEvent.emit(4, searchWord)
    }
}
