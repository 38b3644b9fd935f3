package com.tencent.dorlevel.reader.catalog;

import com.tencent.nijigen.download.comics.db.ComicData;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\b\n\u0002\b\t\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0019\u001a\u00020\bH\u0016R\u001a\u0010\u0007\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u001a\u0010\r\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\n\"\u0004\b\u000f\u0010\fR\u001a\u0010\u0010\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001a\u0010\u0016\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0013\"\u0004\b\u0018\u0010\u0015\u00a8\u0006\u001a", d2 = {"Lcom/tencent/nijigen/reader/catalog/TerseMangaInfo;", "", "info", "Lcom/tencent/nijigen/wns/protocols/comic_basic_operate/SQueryComicDetailBodyComicInfo;", "(Lcom/tencent/nijigen/wns/protocols/comic_basic_operate/SQueryComicDetailBodyComicInfo;)V", "Lcom/tencent/nijigen/download/comics/db/ComicData;", "(Lcom/tencent/nijigen/download/comics/db/ComicData;)V", "comicId", "", "getComicId", "()Ljava/lang/String;", "setComicId", "(Ljava/lang/String;)V", "comicName", "getComicName", "setComicName", "comicSectionCount", "", "getComicSectionCount", "()I", "setComicSectionCount", "(I)V", "comicStatus", "getComicStatus", "setComicStatus", "toString", "app_release"})
public final class TerseMangaInfo {
    private String comicId;
    private String comicName;
    private int comicSectionCount;
    private int comicStatus;

    public TerseMangaInfo(SQueryComicDetailBodyComicInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        this.comicId = "";
        this.comicName = "";
        this.comicStatus = 1;
        String value = info.comicId;
        Intrinsics.checkExpressionValueIsNotNull((Object) value, "info.comicId");
        this.comicId = value;
        value = info.comicName;
        Intrinsics.checkExpressionValueIsNotNull((Object) value, "info.comicName");
        this.comicName = value;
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
        Integer sectionCount = info.getSectionCount();
        Intrinsics.checkExpressionValueIsNotNull(sectionCount, "info.sectionCount");
        this.comicSectionCount = sectionCount.intValue();
    }

    public final String getComicId() {
        return this.comicId;
    }

    public final void setComicId(String comicId) {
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
