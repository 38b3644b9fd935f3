package com.tencent.dorlevel.search.epoch

/**
 * One tab of the search result page: its title and the search type it asks the server for.
 * The channel made for the tab is named after the title.
 */
class SearchTabInfo(val name: String, val type: Int) {

    val channelName: String
        get() = name
}
