package com.tencent.dorlevel.navigation.feeds.data

/**
 * The tip that brings a lapsed user back (GetLostUserGuide): its text and where it leads.
 */
class LostUserGuideData {
    var name: String = ""
    var jumpUrl: String = ""
}
