package com.tencent.dorlevel.phegda

import com.tencent.dorlevel.data.ExpCfg

/**
 * The experiments of one channel of the experiment service.
 *
 * @property title the channel id
 * @property items the channel's experiments; the first one supplies its config and report data
 */
class SingleChannelData {
    var title: String? = null
    var items: ArrayList<ExpCfg>? = null

    /** The experiments to store; empty when there are none. */
    fun getExpDataList(): List<ExpCfg> = items ?: emptyList()
}
