package com.tencent.dorlevel.view

/** The string, or "" for null. */
fun String?.toNonNullString(): String = this ?: ""
