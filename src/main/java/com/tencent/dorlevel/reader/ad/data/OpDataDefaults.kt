/*
 * A shared OpData built from Int.MIN_VALUE, named as the invalid value.
 */
package com.tencent.dorlevel.reader.ad.data

val invalidOpData = OpData(
    Int.MIN_VALUE
)
