package com.tencent.dorlevel.data;

/**
 * Where the user stopped reading or watching a comic: section, page (or video seek) and time. Kept in
 * table "MANGA_PROGRESS_INFO" (see MangaProgressInfoDao) while the progress could not be sent to the
 * server; ReadProgressDrainer sends the kept rows later. readedSectionIds holds the read section ids,
 * comma separated.
 */
public class MangaProgressInfo {
    private Long id;
    private String mangaId;
    private String sectionId;
    private String sectionName;
    private String pageId;
    private int seek;
    private String readedSectionIds;
    private int player;
    private long readTs;
    /** Not stored: set from the server answer while reading. */
    private transient boolean showJumpTip = false;

    public MangaProgressInfo() {
    }

    public MangaProgressInfo(Long id, String mangaId, String sectionId, String sectionName, String pageId, int seek, String readedSectionIds, int player, long readTs) {
        this.id = id;
        this.mangaId = mangaId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.seek = seek;
        this.readedSectionIds = readedSectionIds;
        this.player = player;
        this.readTs = readTs;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMangaId() {
        return mangaId;
    }

    public void setMangaId(String mangaId) {
        this.mangaId = mangaId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public int getSeek() {
        return seek;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }

    public String getReadedSectionIds() {
        return readedSectionIds;
    }

    public void setReadedSectionIds(String readedSectionIds) {
        this.readedSectionIds = readedSectionIds;
    }

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public long getReadTs() {
        return readTs;
    }

    public void setReadTs(long readTs) {
        this.readTs = readTs;
    }

    public boolean getShowJumpTip() {
        return showJumpTip;
    }

    public void setShowJumpTip(boolean showJumpTip) {
        this.showJumpTip = showJumpTip;
    }

    @Override
    public String toString() {
        return "MangaProgressInfo(id=" + id + ", mangaId=" + mangaId + ", sectionId=" + sectionId + ", sectionName=" + sectionName + ", pageId=" + pageId + ", seek=" + seek + ", readedSectionIds=" + readedSectionIds + ", player=" + player + ", readTs=" + readTs + ")";
    }
}
