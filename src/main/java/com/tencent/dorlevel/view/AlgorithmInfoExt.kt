package com.tencent.dorlevel.view

import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo

// Moved from view/DataConvertExtention.kt (which does not compile): a missing algorithm info reads as 0 / "".

fun AlgorithmInfo?.getTestId(): Int{
    return this?.getTestId()?:0
}

fun AlgorithmInfo?.getSceneId(): String{
    return this?.getSceneId()?:""
}

fun AlgorithmInfo?.getRuleId(): Int{
    return this?.getRule()?:0
}

fun AlgorithmInfo?.getSource(): Int{
    return this?.getAlgorithmSource()?:0
}
