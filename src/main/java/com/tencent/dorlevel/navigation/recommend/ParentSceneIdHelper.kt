package com.tencent.dorlevel.navigation.recommend

object ParentSceneIdHelper {
    // Maps a page id to its dispatch scene id; unknown pages give 0.
    fun getDispatchId(pageId: String): Int {
        // Matching is on the exact string, so "0101" gives 0.
        return when(pageId) {
            "101" -> 6806678
            "130" -> 6806550
            "138" -> 6806545
            "304" -> 6807001
            else -> 0
        }
    }
}
