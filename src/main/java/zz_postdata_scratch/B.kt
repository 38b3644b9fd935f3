package com.tencent.dorlevel.navigation.algorithm
class AlgorithmInfo : java.io.Serializable { fun getID(): String? = null }
