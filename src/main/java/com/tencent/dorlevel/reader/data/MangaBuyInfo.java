/*
 * Holds a comic's purchase state as two String-keyed maps of Integer values, one for pay status
 * and one for permission, plus an auto-buy mode. Callers share this object's maps directly,
 * because the getters return the stored map and the setters swap in the caller's map.
 */
package com.tencent.dorlevel.reader.data;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MangaBuyInfo {
    /**
     * The FLAG_ values are distinct bits, so they can be OR-ed and tested separately: READABLE |
     * DOWNLOADABLE = 3.
     */
    public static final int FLAG_DOWNLOADABLE = 2;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_PAYABLE = 4;
    public static final int FLAG_READABLE = 1;
    public static final int PAY_MODE_AUTO = 1;
    public static final int PAY_MODE_MANUAL = 2;
    public static final int PAY_STATUS_BOUGHT = 1;
    public static final int PAY_STATUS_BOUGHT_CANCELLED = -2;
    public static final int PAY_STATUS_BOUGHT_FAILED = -1;
    public static final int PAY_STATUS_ON_SALE = 2;
    public static final int PAY_STATUS_UNKNOWN = 0;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * A LinkedHashMap iterates in insertion order. getChapterPayStatusMap returns this same
     * instance, so edits through the getter change this object.
     */
    private Map<String, Integer> chapterPayStatusMap = (Map) new LinkedHashMap();
    private Map<String, Integer> chapterPermissionMap = (Map) new LinkedHashMap();
    /**
     * Starts at 2, the same value as PAY_MODE_MANUAL, until setAutoBuy changes it.
     */
    private int isAutoBuy = 2;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Map<String, Integer> getChapterPayStatusMap() {
        return this.chapterPayStatusMap;
    }

    public final Map<String, Integer> getChapterPermissionMap() {
        return this.chapterPermissionMap;
    }

    public final int isAutoBuy() {
        return this.isAutoBuy;
    }

    public final void setAutoBuy(int isAutoBuy) {
        this.isAutoBuy = isAutoBuy;
    }

    /**
     * Stores the given map reference rather than copying its entries; a null map is rejected.
     */
    public final void setChapterPayStatusMap(Map<String, Integer> chapterPayStatusMap) {
        Intrinsics.checkParameterIsNotNull(chapterPayStatusMap, "<set-?>");
        this.chapterPayStatusMap = chapterPayStatusMap;
    }

    public final void setChapterPermissionMap(Map<String, Integer> chapterPermissionMap) {
        Intrinsics.checkParameterIsNotNull(chapterPermissionMap, "<set-?>");
        this.chapterPermissionMap = chapterPermissionMap;
    }
}
