/*
 * Plain mutable holder of an item's vid, cid, start time and duration, with getters, setters and a
 * toString.
 */
package com.tencent.qqlive.playerinterface;

public class QAdHLSItem {
    private String mCid;
    private long mDuration;
    private long mStartTime;
    private String mVid;

    public String getVid() {
        return this.mVid;
    }

    public void setVid(String vid) {
        this.mVid = vid;
    }

    public String getCid() {
        return this.mCid;
    }

    public void setCid(String mCid) {
        this.mCid = mCid;
    }

    public long getStartTime() {
        return this.mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public long getDuration() {
        return this.mDuration;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    /**
     * The string shows vid, start time and duration only; cid is left out, so two items that
     * differ only in cid print the same.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("QAdHLSItem{");
        stringBuilder.append("mVid='").append(this.mVid).append('\'');
        stringBuilder.append(", mStartTime=").append(this.mStartTime);
        stringBuilder.append(", mDuration=").append(this.mDuration);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
