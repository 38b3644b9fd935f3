/*
 * Small extension helpers for bit-flag tests, clamping, random picks in a range, loose conversion
 * of Any? to numbers or Boolean with a fallback, and milliseconds to seconds.
 */
package com.tencent.dorlevel.utils.view

import java.util.Random
import kotlin.experimental.and

/**
 * True only when every bit of flag is set, e.g. 6.hasFlag(4) is true and 6.hasFlag(5) is false;
 * flag 0 is always true.
 */
fun Int.hasFlag(flag: Int) = this and flag == flag

fun Long.hasFlag(flag: Long) = this and flag == flag

fun Short.hasFlag(flag: Short) = (this and flag) == flag

fun <T : Comparable<T>> T.limit(range: ClosedRange<T>): T {
    return when {
        this > range.endInclusive -> range.endInclusive
        this < range.start -> range.start
        else -> this
    }
}

/**
 * Both ends are inclusive: for 3..5, nextInt(3) yields 0..2, shifted to 3..5.
 */
fun ClosedRange<Int>.random() =
        Random().nextInt(endInclusive + 1 - start) + start

fun Any?.toFloatOrDefault(default: Float = 0f) : Float {
    var dst = default
    when {
        this is String -> dst = toFloatOrDefault(default)
        this is Number -> dst = toFloat()
        else -> (this as? Float)?.let {
            dst = it
        }
    }
    return dst
}

fun Any?.toIntOrDefault(default: Int = 0) : Int {
    var dst = default
    when {
     this is String -> dst = toIntOrDefault(default)
     // Numbers are truncated, so 3.9 becomes 3.
     this is Number -> dst = toInt()
     else -> (this as? Int)?.let {
         dst = it
        }
    }
    return dst
}

fun Any?.toLongOrDefault(default: Long = 0L) : Long {
    var dst = default
    when {
     this is String -> dst = toLongOrDefault(default)
     this is Number -> dst = toLong()
     else -> (this as? Long)?.let {
         dst = it
        }
    }
    return dst
}

fun Any?.toBooleanOrDefault(default: Boolean = false) : Boolean {
    var dst = default
    if(this is Boolean) {
        dst = this
    }
    else (this as? Boolean)?.let {
        dst = it
    }
    return dst
}

/**
 * Integer division drops the remainder: 1999 gives 1.
 */
fun Int.toSeconds() = this / 1000L
