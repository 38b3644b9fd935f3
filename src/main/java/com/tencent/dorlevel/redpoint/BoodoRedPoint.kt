package com.tencent.dorlevel.redpoint

/**
 * One saved red point: its dot-separated path (the key, e.g. "tabProfile.medalCount") and the JSON
 * content stored for it (the value).
 */
data class BoodoRedPoint(val path: String, val ext: String) {
    val key: String
        get() = path

    val value: String
        get() = ext

    val json: String
        get() = ext
}
