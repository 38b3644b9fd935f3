/*
 * Holds one hot-word entry as a JCE struct with fourteen tagged fields, numbered 0 to 13, and
 * converts it to and from the JCE wire format. writeTo emits the fields in tag order and readFrom
 * reads them back by the same tags, so the field-to-tag pairing must stay identical in both
 * methods. The constructors fill a leading run of fields in that same tag order. Fields they do
 * not set keep their declared defaults, which are empty strings, zero, and 15 for iNotify_Time.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HotWordInfo
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sHotWordName = "";
    public String sHotWordUrl = "";
    public int iHotType = 0;
    public int iNotify_HotType = 0;
    /**
     * This is the only non-zero default. readFrom passes the current value as the fallback for tag
     * 4, so an instance built with the no-arg constructor still holds 15 if tag 4 is missing from
     * the input.
     */
    public int iNotify_Time = 15;
    public String sIconUrl = "";
    public String sBackgroundUrl = "";
    public int iEffective_Time = 0;
    public String strReportLog = "";
    public int iConfType = 0;
    public String sBizType = "";
    public String sContentID = "";
    public String strNotifyReportLog = "";
    public String sTagKv = "";

    /**
     * Leaves every field at its declared default. A fresh instance decoded with readFrom starts
     * from these values.
     */
    public HotWordInfo() {}


    /**
     * Each longer constructor adds exactly the next field in tag order, so there is no way to set
     * a later field without also setting every earlier one.
     */
    public HotWordInfo(String sHotWordName) { this.sHotWordName = sHotWordName; }

    public HotWordInfo(String sHotWordName, String sHotWordUrl) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl; }

    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType; }

    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType, int iNotify_HotType) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType;this.iNotify_HotType = iNotify_HotType; }

    /**
     * Example: new HotWordInfo("a", "b", 1, 2, 30) sets tags 0 to 4, including iNotify_Time = 30.
     * iEffective_Time and the remaining strings keep their defaults of 0 and "".
     */
    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType, int iNotify_HotType, int iNotify_Time) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType;this.iNotify_HotType = iNotify_HotType;this.iNotify_Time = iNotify_Time; }

    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType, int iNotify_HotType, int iNotify_Time, String sIconUrl) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType;this.iNotify_HotType = iNotify_HotType;this.iNotify_Time = iNotify_Time;this.sIconUrl = sIconUrl; }

    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType, int iNotify_HotType, int iNotify_Time, String sIconUrl, String sBackgroundUrl) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType;this.iNotify_HotType = iNotify_HotType;this.iNotify_Time = iNotify_Time;this.sIconUrl = sIconUrl;this.sBackgroundUrl = sBackgroundUrl; }

    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType, int iNotify_HotType, int iNotify_Time, String sIconUrl, String sBackgroundUrl, int iEffective_Time) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType;this.iNotify_HotType = iNotify_HotType;this.iNotify_Time = iNotify_Time;this.sIconUrl = sIconUrl;this.sBackgroundUrl = sBackgroundUrl;this.iEffective_Time = iEffective_Time; }

    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType, int iNotify_HotType, int iNotify_Time, String sIconUrl, String sBackgroundUrl, int iEffective_Time, String strReportLog) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType;this.iNotify_HotType = iNotify_HotType;this.iNotify_Time = iNotify_Time;this.sIconUrl = sIconUrl;this.sBackgroundUrl = sBackgroundUrl;this.iEffective_Time = iEffective_Time;this.strReportLog = strReportLog; }

    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType, int iNotify_HotType, int iNotify_Time, String sIconUrl, String sBackgroundUrl, int iEffective_Time, String strReportLog, int iConfType) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType;this.iNotify_HotType = iNotify_HotType;this.iNotify_Time = iNotify_Time;this.sIconUrl = sIconUrl;this.sBackgroundUrl = sBackgroundUrl;this.iEffective_Time = iEffective_Time;this.strReportLog = strReportLog;this.iConfType = iConfType; }

    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType, int iNotify_HotType, int iNotify_Time, String sIconUrl, String sBackgroundUrl, int iEffective_Time, String strReportLog, int iConfType, String sBizType) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType;this.iNotify_HotType = iNotify_HotType;this.iNotify_Time = iNotify_Time;this.sIconUrl = sIconUrl;this.sBackgroundUrl = sBackgroundUrl;this.iEffective_Time = iEffective_Time;this.strReportLog = strReportLog;this.iConfType = iConfType;this.sBizType = sBizType; }

    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType, int iNotify_HotType, int iNotify_Time, String sIconUrl, String sBackgroundUrl, int iEffective_Time, String strReportLog, int iConfType, String sBizType, String sContentID) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType;this.iNotify_HotType = iNotify_HotType;this.iNotify_Time = iNotify_Time;this.sIconUrl = sIconUrl;this.sBackgroundUrl = sBackgroundUrl;this.iEffective_Time = iEffective_Time;this.strReportLog = strReportLog;this.iConfType = iConfType;this.sBizType = sBizType;this.sContentID = sContentID; }

    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType, int iNotify_HotType, int iNotify_Time, String sIconUrl, String sBackgroundUrl, int iEffective_Time, String strReportLog, int iConfType, String sBizType, String sContentID, String strNotifyReportLog) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType;this.iNotify_HotType = iNotify_HotType;this.iNotify_Time = iNotify_Time;this.sIconUrl = sIconUrl;this.sBackgroundUrl = sBackgroundUrl;this.iEffective_Time = iEffective_Time;this.strReportLog = strReportLog;this.iConfType = iConfType;this.sBizType = sBizType;this.sContentID = sContentID;this.strNotifyReportLog = strNotifyReportLog; }

    /**
     * Arguments are stored as given. A null string here is not replaced with "", so writeTo will
     * omit that tag.
     */
    public HotWordInfo(String sHotWordName, String sHotWordUrl, int iHotType, int iNotify_HotType, int iNotify_Time, String sIconUrl, String sBackgroundUrl, int iEffective_Time, String strReportLog, int iConfType, String sBizType, String sContentID, String strNotifyReportLog, String sTagKv) { this.sHotWordName = sHotWordName;this.sHotWordUrl = sHotWordUrl;this.iHotType = iHotType;this.iNotify_HotType = iNotify_HotType;this.iNotify_Time = iNotify_Time;this.sIconUrl = sIconUrl;this.sBackgroundUrl = sBackgroundUrl;this.iEffective_Time = iEffective_Time;this.strReportLog = strReportLog;this.iConfType = iConfType;this.sBizType = sBizType;this.sContentID = sContentID;this.strNotifyReportLog = strNotifyReportLog;this.sTagKv = sTagKv; }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sHotWordName != null) {
            jceOutputStream.write(this.sHotWordName, 0);
        }
        if (this.sHotWordUrl != null) {
            jceOutputStream.write(this.sHotWordUrl, 1);
        }
        // The int tags 2, 3, 4, 7 and 9 are written even when the value is 0, so a reader always
        // finds them in data produced here.
        jceOutputStream.write(this.iHotType, 2);
        jceOutputStream.write(this.iNotify_HotType, 3);
        jceOutputStream.write(this.iNotify_Time, 4);
        if (this.sIconUrl != null) {
            jceOutputStream.write(this.sIconUrl, 5);
        }
        if (this.sBackgroundUrl != null) {
            jceOutputStream.write(this.sBackgroundUrl, 6);
        }
        jceOutputStream.write(this.iEffective_Time, 7);
        if (this.strReportLog != null) {
            jceOutputStream.write(this.strReportLog, 8);
        }
        jceOutputStream.write(this.iConfType, 9);
        if (this.sBizType != null) {
            jceOutputStream.write(this.sBizType, 10);
        }
        if (this.sContentID != null) {
            jceOutputStream.write(this.sContentID, 11);
        }
        if (this.strNotifyReportLog != null) {
            jceOutputStream.write(this.strNotifyReportLog, 12);
        }
        if (this.sTagKv != null) {
            jceOutputStream.write(this.sTagKv, 13);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // String reads take no fallback value, so the field's previous contents are not passed to
        // the stream for tag 0. The same holds for every string tag below.
        this.sHotWordName = jceInputStream.readString(0, false);

        this.sHotWordUrl = jceInputStream.readString(1, false);

        // The current field value goes in as the fallback. If tag 2 is absent, iHotType keeps what
        // it held before this call.
        this.iHotType = jceInputStream.read(this.iHotType, 2, false);

        this.iNotify_HotType = jceInputStream.read(this.iNotify_HotType, 3, false);

        this.iNotify_Time = jceInputStream.read(this.iNotify_Time, 4, false);

        this.sIconUrl = jceInputStream.readString(5, false);

        this.sBackgroundUrl = jceInputStream.readString(6, false);

        this.iEffective_Time = jceInputStream.read(this.iEffective_Time, 7, false);

        this.strReportLog = jceInputStream.readString(8, false);

        this.iConfType = jceInputStream.read(this.iConfType, 9, false);

        this.sBizType = jceInputStream.readString(10, false);

        this.sContentID = jceInputStream.readString(11, false);

        this.strNotifyReportLog = jceInputStream.readString(12, false);

        // Tag 13 is the last one and matches the last write in writeTo. A new field would need the
        // next free tag in both methods.
        this.sTagKv = jceInputStream.readString(13, false);
    }
}
