package com.tencent.dorlevel.upload

// Maps the publish type to the post type code used in reports.
fun getReportPostType(data: PublishData) = when(data.type) {
    // Types 1 and 2 share report code "1"; unlisted types report "0".
    1 -> "1"
    2 -> "1"
    3 -> "3"
    4 -> "2"
    5 -> "12"
    401 -> "8"
    else -> "0"
}

// Its getter would clash on the JVM with getReportPostType(PublishData) above, hence the other JVM name.
@get:JvmName("reportPostTypeOf")
val PublishData.reportPostType: String
    get() = getReportPostType(this)
