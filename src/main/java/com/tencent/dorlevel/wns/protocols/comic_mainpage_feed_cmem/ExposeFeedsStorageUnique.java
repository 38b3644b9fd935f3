/*
 * Holds a flat record of twelve ints and one string and converts it to and from the JCE tagged
 * binary format. writeTo puts each field under a fixed numeric tag from 0 to 12, and readFrom
 * reads the same tags back in the same order. The two methods are a matched pair, so their tag
 * numbers must stay in step with each other and with any peer that writes or reads this record.
 * The constructors fill only a leading run of fields, and every other field keeps its declared
 * default.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Being final means no subclass can add fields that these two methods would skip when writing or
 * reading.
 */
public final class ExposeFeedsStorageUnique extends JceStruct {
    /**
     * A fixed serialVersionUID keeps Java serialization compatible across rebuilds, and changing
     * it would make instances already serialized with Java serialization unreadable.
     */
    private static final long serialVersionUID = 0;
    public int type = 0;
    public int feedsId = 0;
    /**
     * The empty-string default means a record built with fewer than three constructor arguments
     * always writes tag 2, but title can still become null through a constructor argument or
     * through readFrom.
     */
    public String title = "";
    public int status = 0;
    public int exposeNum = 0;
    /**
     * None of the count or time fields has a unit or range check anywhere here, so any int passes
     * through unchanged.
     */
    public int exposeBeginTime = 0;
    public int exposeEndTime = 0;
    public int forceExpose = 0;
    public int appExposeNum = 0;
    public int appExposeBeginTime = 0;
    public int appExposeEndTime = 0;
    public int appForceExpose = 0;
    public int unixtime = 0;

    /**
     * Leaves every field at its default, which is the starting state readFrom expects when it
     * fills a fresh instance from a stream.
     */
    public ExposeFeedsStorageUnique() {
    }

    /**
     * Each overload sets the first n fields in declaration order; for example, new
     * ExposeFeedsStorageUnique(3, 7, "x") gives type 3, feedsId 7 and title "x", with the other
     * ten ints left at 0.
     */
    public ExposeFeedsStorageUnique(int type) {
        this.type = type;
    }

    public ExposeFeedsStorageUnique(int type, int feedsId) {
        this.type = type;
        this.feedsId = feedsId;
    }

    /**
     * The title is stored as given with no null check, and writeTo tolerates a null title by
     * omitting it.
     */
    public ExposeFeedsStorageUnique(int type, int feedsId, String title) {
        this.type = type;
        this.feedsId = feedsId;
        this.title = title;
    }

    public ExposeFeedsStorageUnique(int type, int feedsId, String title, int status) {
        this.type = type;
        this.feedsId = feedsId;
        this.title = title;
        this.status = status;
    }

    public ExposeFeedsStorageUnique(int type, int feedsId, String title, int status, int exposeNum) {
        this.type = type;
        this.feedsId = feedsId;
        this.title = title;
        this.status = status;
        this.exposeNum = exposeNum;
    }

    public ExposeFeedsStorageUnique(int type, int feedsId, String title, int status, int exposeNum, int exposeBeginTime) {
        this.type = type;
        this.feedsId = feedsId;
        this.title = title;
        this.status = status;
        this.exposeNum = exposeNum;
        this.exposeBeginTime = exposeBeginTime;
    }

    public ExposeFeedsStorageUnique(int type, int feedsId, String title, int status, int exposeNum, int exposeBeginTime, int exposeEndTime) {
        this.type = type;
        this.feedsId = feedsId;
        this.title = title;
        this.status = status;
        this.exposeNum = exposeNum;
        this.exposeBeginTime = exposeBeginTime;
        this.exposeEndTime = exposeEndTime;
    }

    public ExposeFeedsStorageUnique(int type, int feedsId, String title, int status, int exposeNum, int exposeBeginTime, int exposeEndTime, int forceExpose) {
        this.type = type;
        this.feedsId = feedsId;
        this.title = title;
        this.status = status;
        this.exposeNum = exposeNum;
        this.exposeBeginTime = exposeBeginTime;
        this.exposeEndTime = exposeEndTime;
        this.forceExpose = forceExpose;
    }

    public ExposeFeedsStorageUnique(int type, int feedsId, String title, int status, int exposeNum, int exposeBeginTime, int exposeEndTime, int forceExpose, int appExposeNum) {
        this.type = type;
        this.feedsId = feedsId;
        this.title = title;
        this.status = status;
        this.exposeNum = exposeNum;
        this.exposeBeginTime = exposeBeginTime;
        this.exposeEndTime = exposeEndTime;
        this.forceExpose = forceExpose;
        this.appExposeNum = appExposeNum;
    }

    public ExposeFeedsStorageUnique(int type, int feedsId, String title, int status, int exposeNum, int exposeBeginTime, int exposeEndTime, int forceExpose, int appExposeNum, int appExposeBeginTime) {
        this.type = type;
        this.feedsId = feedsId;
        this.title = title;
        this.status = status;
        this.exposeNum = exposeNum;
        this.exposeBeginTime = exposeBeginTime;
        this.exposeEndTime = exposeEndTime;
        this.forceExpose = forceExpose;
        this.appExposeNum = appExposeNum;
        this.appExposeBeginTime = appExposeBeginTime;
    }

    public ExposeFeedsStorageUnique(int type, int feedsId, String title, int status, int exposeNum, int exposeBeginTime, int exposeEndTime, int forceExpose, int appExposeNum, int appExposeBeginTime, int appExposeEndTime) {
        this.type = type;
        this.feedsId = feedsId;
        this.title = title;
        this.status = status;
        this.exposeNum = exposeNum;
        this.exposeBeginTime = exposeBeginTime;
        this.exposeEndTime = exposeEndTime;
        this.forceExpose = forceExpose;
        this.appExposeNum = appExposeNum;
        this.appExposeBeginTime = appExposeBeginTime;
        this.appExposeEndTime = appExposeEndTime;
    }

    public ExposeFeedsStorageUnique(int type, int feedsId, String title, int status, int exposeNum, int exposeBeginTime, int exposeEndTime, int forceExpose, int appExposeNum, int appExposeBeginTime, int appExposeEndTime, int appForceExpose) {
        this.type = type;
        this.feedsId = feedsId;
        this.title = title;
        this.status = status;
        this.exposeNum = exposeNum;
        this.exposeBeginTime = exposeBeginTime;
        this.exposeEndTime = exposeEndTime;
        this.forceExpose = forceExpose;
        this.appExposeNum = appExposeNum;
        this.appExposeBeginTime = appExposeBeginTime;
        this.appExposeEndTime = appExposeEndTime;
        this.appForceExpose = appForceExpose;
    }

    /**
     * This is the only constructor that sets all thirteen fields, in the same order as their tags
     * 0 to 12.
     */
    public ExposeFeedsStorageUnique(int type, int feedsId, String title, int status, int exposeNum, int exposeBeginTime, int exposeEndTime, int forceExpose, int appExposeNum, int appExposeBeginTime, int appExposeEndTime, int appForceExpose, int unixtime) {
        this.type = type;
        this.feedsId = feedsId;
        this.title = title;
        this.status = status;
        this.exposeNum = exposeNum;
        this.exposeBeginTime = exposeBeginTime;
        this.exposeEndTime = exposeEndTime;
        this.forceExpose = forceExpose;
        this.appExposeNum = appExposeNum;
        this.appExposeBeginTime = appExposeBeginTime;
        this.appExposeEndTime = appExposeEndTime;
        this.appForceExpose = appForceExpose;
        this.unixtime = unixtime;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags follow field declaration order, and changing any tag number would break decoding of
        // data written with the old numbering.
        out.write(this.type, 0);
        out.write(this.feedsId, 1);
        // A null title is left out of the output instead of being written, so a reader sees tag 2
        // as absent.
        if (this.title != null) {
            out.write(this.title, 2);
        }

        out.write(this.status, 3);
        out.write(this.exposeNum, 4);
        out.write(this.exposeBeginTime, 5);
        out.write(this.exposeEndTime, 6);
        out.write(this.forceExpose, 7);
        out.write(this.appExposeNum, 8);
        out.write(this.appExposeBeginTime, 9);
        out.write(this.appExposeEndTime, 10);
        out.write(this.appForceExpose, 11);
        out.write(this.unixtime, 12);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each int read passes the field's current value as its default with require set to false,
        // so a missing tag leaves the field unchanged; for example, decoding into a new instance
        // from data without tag 12 keeps unixtime at 0.
        this.type = in.read(this.type, 0, false);
        this.feedsId = in.read(this.feedsId, 1, false);
        // Unlike the int reads, no current value is passed here, so a missing tag 2 sets title to
        // null rather than keeping "", and the next writeTo then omits it.
        this.title = in.readString(2, false);
        this.status = in.read(this.status, 3, false);
        this.exposeNum = in.read(this.exposeNum, 4, false);
        this.exposeBeginTime = in.read(this.exposeBeginTime, 5, false);
        this.exposeEndTime = in.read(this.exposeEndTime, 6, false);
        this.forceExpose = in.read(this.forceExpose, 7, false);
        this.appExposeNum = in.read(this.appExposeNum, 8, false);
        this.appExposeBeginTime = in.read(this.appExposeBeginTime, 9, false);
        this.appExposeEndTime = in.read(this.appExposeEndTime, 10, false);
        this.appForceExpose = in.read(this.appForceExpose, 11, false);
        // Tag 12 is the highest in use, so any new field needs an unused tag number added to both
        // writeTo and readFrom.
        this.unixtime = in.read(this.unixtime, 12, false);
    }
}
