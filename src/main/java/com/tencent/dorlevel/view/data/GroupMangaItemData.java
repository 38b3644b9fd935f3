package com.tencent.dorlevel.view.data;

import android.graphics.Color;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMangaItemData extends BaseData {
    public static final int STATUS_END = 2;
    public static final Companion Companion = new Companion(null);
    private static final int NORMAL_INFO_COLOR = Color.rgb(102, 102, 102);
    private int bgImgStyle;
    private int comicSource;
    private long isPrivate;
    private long maxTs;
    private long pageOffset;
    private int player;
    private int reportFeedType;
    private long sectionCount;
    private int source;
    private int type;
    private long uiOriginStatus;
    private long uiStatus;
    private long updateTs;
    private String mangaId = "";
    private String name = "";
    private String coverUrl = "";
    private String author = "";
    private ArrayList<String> tags = new ArrayList<>();
    private String algoID = "";
    private String url = "";
    private String info = "";
    private String progressInfo = "";
    private int parentType = 2;
    private String quickJumpUrl = "";
    private String sectionId = "";
    private String sectionName = "";
    private String pageId = "";
    private String latestSectionId = "";
    private String sourceName = "";
    private String readUrl = "";
    private String cloudUrl = "";

    public static final class Companion {
        private Companion() {
        }

        // Kotlin's marker constructor for the companion object
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public GroupMangaItemData() {
        super(8);
    }

    public final String getMangaId() {
        return this.mangaId;
    }

    public final void setMangaId(String mangaId) {
        Intrinsics.checkParameterIsNotNull(mangaId, "<set-?>");
        this.mangaId = mangaId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final void setCoverUrl(String coverUrl) {
        Intrinsics.checkParameterIsNotNull(coverUrl, "<set-?>");
        this.coverUrl = coverUrl;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final void setAuthor(String author) {
        Intrinsics.checkParameterIsNotNull(author, "<set-?>");
        this.author = author;
    }

    public final ArrayList<String> getTags() {
        return this.tags;
    }

    public final void setTags(ArrayList<String> tags) {
        Intrinsics.checkParameterIsNotNull(tags, "<set-?>");
        this.tags = tags;
    }

    public final String getAlgoID() {
        return this.algoID;
    }

    public final void setAlgoID(String algoID) {
        Intrinsics.checkParameterIsNotNull(algoID, "<set-?>");
        this.algoID = algoID;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getInfo() {
        return this.info;
    }

    public final void setInfo(String info) {
        Intrinsics.checkParameterIsNotNull(info, "<set-?>");
        this.info = info;
    }

    public final String getProgressInfo() {
        return this.progressInfo;
    }

    public final void setProgressInfo(String progressInfo) {
        Intrinsics.checkParameterIsNotNull(progressInfo, "<set-?>");
        this.progressInfo = progressInfo;
    }

    public final long isPrivate() {
        return this.isPrivate;
    }

    public final void setPrivate(long isPrivate) {
        this.isPrivate = isPrivate;
    }

    public final int getParentType() {
        return this.parentType;
    }

    public final void setParentType(int parentType) {
        this.parentType = parentType;
    }

    public final int getComicSource() {
        return this.comicSource;
    }

    public final void setComicSource(int comicSource) {
        this.comicSource = comicSource;
    }

    public final String getQuickJumpUrl() {
        return this.quickJumpUrl;
    }

    public final void setQuickJumpUrl(String quickJumpUrl) {
        Intrinsics.checkParameterIsNotNull(quickJumpUrl, "<set-?>");
        this.quickJumpUrl = quickJumpUrl;
    }

    public final int getReportFeedType() {
        return this.reportFeedType;
    }

    public final void setReportFeedType(int reportFeedType) {
        this.reportFeedType = reportFeedType;
    }

    public final long getMaxTs() {
        return this.maxTs;
    }

    public final void setMaxTs(long maxTs) {
        this.maxTs = maxTs;
    }

    public final String getSectionId() {
        return this.sectionId;
    }

    public final void setSectionId(String sectionId) {
        Intrinsics.checkParameterIsNotNull(sectionId, "<set-?>");
        this.sectionId = sectionId;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    public final void setSectionName(String sectionName) {
        Intrinsics.checkParameterIsNotNull(sectionName, "<set-?>");
        this.sectionName = sectionName;
    }

    public final String getPageId() {
        return this.pageId;
    }

    public final void setPageId(String pageId) {
        Intrinsics.checkParameterIsNotNull(pageId, "<set-?>");
        this.pageId = pageId;
    }

    public final long getPageOffset() {
        return this.pageOffset;
    }

    public final void setPageOffset(long pageOffset) {
        this.pageOffset = pageOffset;
    }

    public final long getSectionCount() {
        return this.sectionCount;
    }

    public final void setSectionCount(long sectionCount) {
        this.sectionCount = sectionCount;
    }

    public final long getUiOriginStatus() {
        return this.uiOriginStatus;
    }

    public final void setUiOriginStatus(long uiOriginStatus) {
        this.uiOriginStatus = uiOriginStatus;
    }

    public final long getUiStatus() {
        return this.uiStatus;
    }

    public final void setUiStatus(long uiStatus) {
        this.uiStatus = uiStatus;
    }

    public final long getUpdateTs() {
        return this.updateTs;
    }

    public final void setUpdateTs(long updateTs) {
        this.updateTs = updateTs;
    }

    public final String getLatestSectionId() {
        return this.latestSectionId;
    }

    public final void setLatestSectionId(String latestSectionId) {
        Intrinsics.checkParameterIsNotNull(latestSectionId, "<set-?>");
        this.latestSectionId = latestSectionId;
    }

    public final int getSource() {
        return this.source;
    }

    public final void setSource(int source) {
        this.source = source;
    }

    public final String getSourceName() {
        return this.sourceName;
    }

    public final void setSourceName(String sourceName) {
        Intrinsics.checkParameterIsNotNull(sourceName, "<set-?>");
        this.sourceName = sourceName;
    }

    public final String getReadUrl() {
        return this.readUrl;
    }

    public final void setReadUrl(String readUrl) {
        Intrinsics.checkParameterIsNotNull(readUrl, "<set-?>");
        this.readUrl = readUrl;
    }

    public final int getPlayer() {
        return this.player;
    }

    public final void setPlayer(int player) {
        this.player = player;
    }

    public final String getCloudUrl() {
        return this.cloudUrl;
    }

    public final void setCloudUrl(String cloudUrl) {
        Intrinsics.checkParameterIsNotNull(cloudUrl, "<set-?>");
        this.cloudUrl = cloudUrl;
    }

    public final int getBgImgStyle() {
        return this.bgImgStyle;
    }

    public final void setBgImgStyle(int bgImgStyle) {
        this.bgImgStyle = bgImgStyle;
    }

    @Override
    public String toString() {
        return "mangaId: " + this.mangaId + " name: " + this.name + " coverUrl: " + this.coverUrl + " author: " + this.author + " tags.size: " + this.tags.size() + " tags: " + CollectionsKt.joinToString((Iterable) this.tags, (CharSequence) ":", (CharSequence) "", (CharSequence) "", -1, (CharSequence) "...", null) + " algoID: " + this.algoID + " url: " + this.url + " type: " + this.type + " info: " + this.info + " progressInfo: " + this.progressInfo;
    }

    public final boolean isOutSource() {
        return this.comicSource == 2;
    }

    public final boolean isValid() {
        return this.uiOriginStatus != ((long) 1) && this.uiStatus == ((long) 3);
    }

    public final boolean isVideo() {
        int type = this.type;
        return 100 <= type && 300 >= type;
    }

    @Override
    public String getReportObjType() {
        return isVideo() ? "5" : "4";
    }

    @Override
    public String getReportRetId() {
        return this.mangaId;
    }

    @Override
    public String getReportToUin() {
        return "";
    }

    public final boolean isNew() {
        return this.updateTs > this.maxTs && this.uiOriginStatus != ((long) 2);
    }

    public final int getMangaInfoColor() {
        return NORMAL_INFO_COLOR;
    }
}
