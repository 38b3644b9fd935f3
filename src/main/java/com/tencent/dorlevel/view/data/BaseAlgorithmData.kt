/*
 * Extends BaseData with a nullable AlgorithmInfo field, null until a caller sets it.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo

abstract class BaseAlgorithmData(itemType: Int) : BaseData(itemType) {
    var algorithmInfo: AlgorithmInfo? = null
}
