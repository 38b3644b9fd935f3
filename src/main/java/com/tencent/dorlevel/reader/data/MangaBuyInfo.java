package com.tencent.dorlevel.reader.data;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\u0010\b\n\u0002\b\r\u0018\0 \u00122\u00020\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002R&\u0010\u0003\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR&\u0010\u000b\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\b\"\u0004\b\r\u0010\nR\u001a\u0010\u000e\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011\u00a8\u0006\u0013", d2 = {"Lcom/tencent/nijigen/reader/data/MangaBuyInfo;", "", "()V", "chapterPayStatusMap", "", "", "", "getChapterPayStatusMap", "()Ljava/util/Map;", "setChapterPayStatusMap", "(Ljava/util/Map;)V", "chapterPermissionMap", "getChapterPermissionMap", "setChapterPermissionMap", "isAutoBuy", "()I", "setAutoBuy", "(I)V", "Companion", "app_release"})
public final class MangaBuyInfo {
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
    private Map<String, Integer> chapterPayStatusMap = (Map) new LinkedHashMap();
    private Map<String, Integer> chapterPermissionMap = (Map) new LinkedHashMap();
    private int isAutoBuy = 2;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u000b\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/tencent/nijigen/reader/data/MangaBuyInfo$Companion;", "", "()V", "FLAG_DOWNLOADABLE", "", "FLAG_NONE", "FLAG_PAYABLE", "FLAG_READABLE", "PAY_MODE_AUTO", "PAY_MODE_MANUAL", "PAY_STATUS_BOUGHT", "PAY_STATUS_BOUGHT_CANCELLED", "PAY_STATUS_BOUGHT_FAILED", "PAY_STATUS_ON_SALE", "PAY_STATUS_UNKNOWN", "app_release"})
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

    public final void setChapterPayStatusMap(Map<String, Integer> chapterPayStatusMap) {
        Intrinsics.checkParameterIsNotNull(chapterPayStatusMap, "<set-?>");
        this.chapterPayStatusMap = chapterPayStatusMap;
    }

    public final void setChapterPermissionMap(Map<String, Integer> chapterPermissionMap) {
        Intrinsics.checkParameterIsNotNull(chapterPermissionMap, "<set-?>");
        this.chapterPermissionMap = chapterPermissionMap;
    }
}
