package com.tencent.dorlevel.utils.view

/**
 * 0xab.toByte().toPositiveInt()   //171
 * (-0b10101101).toInt()  //-173
 */
fun Byte.toPositiveInt() = toInt() and 0xFF
