package com.tencent.dorlevel.config.data

/**
 * A config that keeps only the update bookkeeping of BaseConfig and stores no payload.
 */
abstract class SimpleConfig(appKey: String) : BaseConfig(appKey)
