/*
 * Singleton that keeps recent user operation strings in an LruList sized MAX_RECORD_NUM (40) and
 * renders them as one arrow-linked chain.
 */
package com.tencent.dorlevel.userop;

import com.tencent.dorlevel.utils.collection.LruList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Desc: 保存用户在app内的操作信息
 */

public final class UserOpRecorder {
    public static final UserOpRecorder INSTANCE = new UserOpRecorder();

    private static final int MAX_RECORD_NUM = 40;

    private static final LruList<String> opRecordList = new LruList<>(MAX_RECORD_NUM);

    private UserOpRecorder() {

    }

    public final void addOpRecord(String record) {
        Intrinsics.checkParameterIsNotNull(record, "record");

        opRecordList.add(record);
    }

    public final String getOpRecordString() {
        // Joins the entries with "\n->" and no prefix or suffix. A limit of -1 means no
        // truncation, so "..." never appears. For example, ["a","b"] gives "a\n->b".
        return CollectionsKt.joinToString(opRecordList.getAll(), "\n->", "", "",
                -1, "...", null);
    }
}
