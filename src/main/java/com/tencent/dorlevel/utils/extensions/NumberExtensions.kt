package com.tencent.dorlevel.utils.extensions

import java.util.Random
import kotlin.experimental.and
import kotlin.ranges.ClosedRange

/**
 * True only when every bit of flag is set, so a flag of 0 always matches. Infix `and` binds
 * tighter than `==`.
 */
fun Long.hasFlag(flag: Long) = this and flag == flag

fun Int.hasFlag(flag: Int) = this and flag == flag

fun Short.hasFlag(flag: Short) = this and flag == flag

fun <T : Comparable<in T>> T.limit(range: ClosedRange<T>): T = when {
    this > range.endInclusive -> range.endInclusive
    this < range.start -> range.start
    else -> this
}

/**
 * Reads the bits as unsigned, e.g. -1 becomes 4294967295.
 */
fun Int.toUnsignedInt() = this.toLong() and 0xffffffffL


/**
 * Both ends are included, e.g. 1..6 gives nextInt(6) + 1, so 1 to 6. An empty range gives a bound
 * of 0 or less, which throws.
 */
fun ClosedRange<Int>.random(): Int =
        Random().nextInt((endInclusive + 1) - start) + start

// <editor-fold desc="Any">

fun Any?.toFloatOrDefault(default: Float = 0f) = if (this != null) this as? Float ?: default else default

/**
 * No numeric conversion: a boxed Long or Short yields default.
 */
fun Any?.toIntOrDefault(default: Int = 0) = if (this != null) this as? Int ?: default else default

fun Any?.toLongOrDefault(default: Long = 0) = if (this != null) this as? Long ?: default else default

fun Any?.toBooleanOrDefault(default: Boolean = false) = if (this != null) this as? Boolean ?: default else default

// </editor-fold>

// <editor-fold desc="Float">

fun Float.toMilliSeconds() = (this * 1000).toLong()

// </editor-fold>

// <editor-fold desc="Int">

fun Int.toMilliSeconds() = this * 1000L

/** The value as a Float, or [default] when there is none (a tip's icon size read from its attributes). */
fun Int?.valueOrDefault(default: Float): Float = this?.toFloat() ?: default

// </editor-fold>

// <editor-fold desc="Long">

fun Long.toSeconds() = this / 1000f

// </editor-fold>

// <editor-fold desc="Int">

fun Int.toSeconds() = this / 1000L

// </editor-fold>
