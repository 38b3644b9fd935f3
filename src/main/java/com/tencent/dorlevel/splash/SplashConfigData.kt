/*
 * Plain holder for one splash entry's settings; type takes TYPE_IMAGE or TYPE_VIDEO, the values
 * LoadVideoService uses to choose where to save.
 */
package com.tencent.dorlevel.splash

class SplashConfigData {

    companion object {

        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
    }

    var type: Int = 0
    var name: String = ""
    var url: String = ""
    var link: String = ""
    var loadTime: Int = 3
    var limitStart: Long = 0
    var limitEnd: Long = 0
    var showCount: Int = 0
}
