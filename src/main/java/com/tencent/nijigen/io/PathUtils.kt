package com.tencent.nijigen.io

import java.io.File

object PathUtils {
    /** The file name of a path, without its folders. */
    fun getName(path: String?): String = File(path ?: "").name
}
