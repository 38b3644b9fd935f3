/*
 * True only when value is positive and all its bits are set in the receiver: 6 hasFlag 2 is true,
 * 6 hasFlag 3 is false.
 */
package com.tencent.dorlevel.utils.extensions

infix fun Long.hasFlag(value: Long) = if (value <= 0) false else this and value == value
