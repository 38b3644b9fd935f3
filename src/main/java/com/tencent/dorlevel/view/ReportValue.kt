package com.tencent.dorlevel.view

/** A report column's value: the value as text, "" for null (and for an outer id of 0, see [convertOuterId]). */
fun reportValueOf(value: String?): String = value ?: ""

fun reportValueOf(value: Int): String = value.convertOuterId()
