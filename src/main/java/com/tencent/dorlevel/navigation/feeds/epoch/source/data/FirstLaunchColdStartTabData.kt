package com.tencent.dorlevel.navigation.feeds.epoch.source.data

/**
 * The tab a first launch opens on (GetChannelColdStartTab).
 *
 * @param type 1: open the named tab; 2: open the tab an operator set up
 * @param tabId id of that tab, also the page reported with it
 * @param tabName name of that tab
 * @param topicId channel of that tab
 */
data class FirstLaunchColdStartTabData(val type: Int, val tabId: String, val tabName: String, val topicId: String) {
    val reportPage: String
        get() = tabId
}
