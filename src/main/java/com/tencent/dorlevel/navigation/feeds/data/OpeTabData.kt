/*
 * Tab data that sets tab type 5 and adds a flag image and style flags.
 */
package com.tencent.dorlevel.navigation.feeds.data

class OpeTabData : TabData() {
    var isDefaultStyle = false

    init {
        tabType = 5
    }

    override fun <T> getChannelData(): T? {
        return this as? T
    }

    var flagImg: String = ""

    var isShowFlag = false
}
