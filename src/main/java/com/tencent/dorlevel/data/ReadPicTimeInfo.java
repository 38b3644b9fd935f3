package com.tencent.dorlevel.data;

/**
 * How long one picture of a comic section was read, kept in table "READ_PIC_TIME_INFO" (see
 * ReadPicTimeInfoDao) until it is reported. The START_READ column holds displayType (also reached
 * as startRead) and GROUP_ID holds sessionId, the batch the row was saved with.
 */
public class ReadPicTimeInfo {
    private Long id;
    private String comicId;
    private String sectionId;
    private String picId;
    private long duration;
    private long readTs;
    private Short displayType;
    private Long sessionId;
    private String lastPageId;

    public ReadPicTimeInfo() {
    }

    public ReadPicTimeInfo(Long id, String comicId, String sectionId, String picId, long duration, long readTs,
                           Short displayType, Long sessionId, String lastPageId) {
        this.id = id;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.picId = picId;
        this.duration = duration;
        this.readTs = readTs;
        this.displayType = displayType;
        this.sessionId = sessionId;
        this.lastPageId = lastPageId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComicId() {
        return comicId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getReadTs() {
        return readTs;
    }

    public void setReadTs(long readTs) {
        this.readTs = readTs;
    }

    public Short getDisplayType() {
        return displayType;
    }

    public void setDisplayType(Short displayType) {
        this.displayType = displayType;
    }

    public short getStartRead() {
        return displayType == null ? 0 : displayType;
    }

    public void setStartRead(short startRead) {
        this.displayType = startRead;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public String getLastPageId() {
        return lastPageId;
    }

    public void setLastPageId(String lastPageId) {
        this.lastPageId = lastPageId;
    }
}
