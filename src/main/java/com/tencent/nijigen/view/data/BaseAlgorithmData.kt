package com.tencent.nijigen.view.data

import com.tencent.nijigen.navigation.algorithm.AlgorithmInfo

abstract class BaseAlgorithmData(itemType: Int) : BaseData(itemType) {
    /**
     * Stays null unless assigned; nothing in this class sets it.
     */
    var algorithmInfo: AlgorithmInfo? = null
}
