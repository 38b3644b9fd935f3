/*
 * Holds a short comic summary (id, name, status and section count) built from either a comic
 * detail protocol record or a stored ComicData. Both constructors reject a null source and a null
 * id or name, and the string setters reject null too, so the string fields stay non-null. toString
 * prints all four fields.
 */
package com.tencent.dorlevel.reader.catalog;

import com.tencent.nijigen.download.comics.db.ComicData;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TerseMangaInfo {
    private String comicId;
    private String comicName;
    private int comicSectionCount;
    private int comicStatus;

    public TerseMangaInfo(SQueryComicDetailBodyComicInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        // These defaults are overwritten a few lines below; they only give the fields values
        // before the copy from info.
        this.comicId = "";
        this.comicName = "";
        this.comicStatus = 1;
        String value = info.comicId;
        // Throws if the protocol record's comicId is null, instead of storing null into a field
        // that callers treat as non-null.
        Intrinsics.checkExpressionValueIsNotNull((Object) value, "info.comicId");
        this.comicId = value;
        value = info.comicName;
        Intrinsics.checkExpressionValueIsNotNull((Object) value, "info.comicName");
        this.comicName = value;
        // Status and section count are primitive ints in the protocol record, so they are copied
        // without a null check.
        this.comicStatus = info.comicStatus;
        this.comicSectionCount = info.comicSectionCount;
    }

    public TerseMangaInfo(ComicData info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        this.comicId = "";
        this.comicName = "";
        this.comicStatus = 1;
        String value = info.getComicId();
        Intrinsics.checkExpressionValueIsNotNull((Object) value, "info.comicId");
        this.comicId = value;
        value = info.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) value, "info.name");
        this.comicName = value;
        this.comicStatus = info.getStatus();
        // The section count is a boxed Integer. It is checked before unboxing, so a null count
        // fails in the Kotlin check with the field name, not as a NullPointerException from
        // intValue.
        Integer sectionCount = info.getSectionCount();
        Intrinsics.checkExpressionValueIsNotNull(sectionCount, "info.sectionCount");
        this.comicSectionCount = sectionCount.intValue();
    }

    public final String getComicId() {
        return this.comicId;
    }

    public final void setComicId(String comicId) {
        // Null is rejected here, so getComicId never returns null after construction.
        Intrinsics.checkParameterIsNotNull(comicId, "<set-?>");
        this.comicId = comicId;
    }

    public final String getComicName() {
        return this.comicName;
    }

    public final void setComicName(String comicName) {
        Intrinsics.checkParameterIsNotNull(comicName, "<set-?>");
        this.comicName = comicName;
    }

    public final int getComicStatus() {
        return this.comicStatus;
    }

    public final void setComicStatus(int comicStatus) {
        this.comicStatus = comicStatus;
    }

    public final int getComicSectionCount() {
        return this.comicSectionCount;
    }

    public final void setComicSectionCount(int comicSectionCount) {
        this.comicSectionCount = comicSectionCount;
    }

    public String toString() {
        return "TerseMangaInfo(comicId='" + this.comicId + "', comicName='" + this.comicName + "', comicStatus=" + this.comicStatus + ", comicSectionCount=" + this.comicSectionCount + ")";
    }
}
