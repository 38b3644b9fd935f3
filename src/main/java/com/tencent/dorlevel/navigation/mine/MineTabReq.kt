/*
 * Feed request that records whether it is the first load, exposed through isFirstLoad().
 */
package com.tencent.dorlevel.navigation.mine

import com.tencent.dorlevel.list.source.BaseFeedReq

class MineTabReq(
        private val isFirstLoad: Boolean = false
) : BaseFeedReq() {

    fun isFirstLoad(): Boolean {
        return isFirstLoad
    }
}
