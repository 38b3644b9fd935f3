package com.tencent.dorlevel.reader.pay

// Maps a pay action type to the value used in reports
fun getPayActTypeReportString(type: Int): String {
    return when (type) {
        // Types 1 and 3 are reported alike, so reports cannot tell them apart.
        1, 3 -> "1"
        2 -> "2"
        else -> ""
    }
}
