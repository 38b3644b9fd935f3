package com.tencent.dorlevel.utils

/**
 * A text range from [start] (inclusive) to [end] (exclusive) and the colour resource it is drawn in.
 */
class ColorRangeSpan(val start: Int, val end: Int, val colorRes: Int)
