/*
 * Holds SessionTracker's last resumed activity: its name serves as page referrer, and its start
 * and end times are set on resume and pause.
 */
package com.tencent.analytics.session.tracker;

public class ResumeRecord {

    private String name = "";
    private long startTime = 0;
    private long endTime = 0;

    public ResumeRecord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
