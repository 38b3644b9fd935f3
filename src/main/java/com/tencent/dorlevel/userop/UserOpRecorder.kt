/*
 * Collects user operation strings in one shared LruList built with 40 and joins them with "\n->"
 * between entries.
 */
package com.tencent.dorlevel.userop

import com.tencent.dorlevel.utils.collection.LruList

/**
 * 记录用户操作
 */
object UserOpRecorder {

    private val opRecordList = LruList<String>(40)

    fun addOpRecord(record: String) {
        opRecordList.add(record)
    }

    fun getOpRecordString(): String {
        return opRecordList.getList().joinToString(separator = "\n->")
    }
}
