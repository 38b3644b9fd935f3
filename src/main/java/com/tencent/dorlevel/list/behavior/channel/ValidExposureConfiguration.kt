package com.tencent.dorlevel.list.behavior.channel

import com.tencent.dorlevel.view.data.BaseData

object ValidExposureConfiguration {

    // data sources whose exposures are checked for validity
    private val validDataFromList = setOf(1, 4, 16)

    /**
     * True only when dataFrom is 1, 4 or 16; all others skip.
     */
    fun isNeedValidExposureFrom(data: BaseData): Boolean {
        return validDataFromList.contains(data.dataFrom)
    }
}
