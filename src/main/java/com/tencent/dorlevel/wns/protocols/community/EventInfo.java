/*
 * Carries one event record as a JCE struct with twelve tagged fields, 0 through 11: ten strings
 * plus the longs eventTimestamp at tag 1 and actTimes at tag 7. writeTo emits the two longs
 * unconditionally and each string only when it is non-null. readFrom reads every tag as optional,
 * so any subset of the strings can be sent. The constructors form a ladder in which each one adds
 * the next argument in tag order. All of them start by resetting every field to "" or 0, so fields
 * beyond the given arguments go out as empty strings rather than being dropped.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EventInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long actTimes;
    public String eventCode;
    public String eventErrCode;
    public String eventId;
    public String eventResult;
    public long eventTimestamp;
    public String eventType;
    public String eventType2;
    public String eventType3;
    public String fromPage;
    public String page;
    public String pageModule;

    /**
     * Every string starts as "" rather than null, so a default instance still writes all twelve
     * tags, with the strings as empty values.
     */
    public EventInfo() {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
    }

    /**
     * Only eventId is taken. If null is passed here, tag 0 is left out when writing, while the
     * other strings keep their "" defaults.
     */
    public EventInfo(String eventId) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
    }

    /**
     * Parameters follow tag order, with eventId at tag 0 and eventTimestamp at tag 1. For example,
     * new EventInfo("a", 5L) writes tag 0 as "a", tag 1 as 5 and tags 2 to 11 as their defaults.
     */
    public EventInfo(String eventId, long eventTimestamp) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
    }

    /**
     * Adds eventType at tag 2. The resets run first, so the assignment after them is the value
     * that sticks.
     */
    public EventInfo(String eventId, long eventTimestamp, String eventType) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
        this.eventType = eventType;
    }

    /**
     * Adds eventType2 at tag 3; eventType3 and the later strings remain "".
     */
    public EventInfo(String eventId, long eventTimestamp, String eventType, String eventType2) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
        this.eventType = eventType;
        this.eventType2 = eventType2;
    }

    /**
     * Adds eventType3 at tag 4, completing the three type strings that writeTo sends at tags 2, 3
     * and 4.
     */
    public EventInfo(String eventId, long eventTimestamp, String eventType, String eventType2, String eventType3) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
        this.eventType = eventType;
        this.eventType2 = eventType2;
        this.eventType3 = eventType3;
    }

    /**
     * Adds eventResult at tag 5. Passing null for it makes writeTo skip tag 5 instead of sending
     * an empty string.
     */
    public EventInfo(String eventId, long eventTimestamp, String eventType, String eventType2, String eventType3, String eventResult) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
        this.eventType = eventType;
        this.eventType2 = eventType2;
        this.eventType3 = eventType3;
        this.eventResult = eventResult;
    }

    /**
     * Adds eventErrCode at tag 6, the last string before the second long.
     */
    public EventInfo(String eventId, long eventTimestamp, String eventType, String eventType2, String eventType3, String eventResult, String eventErrCode) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
        this.eventType = eventType;
        this.eventType2 = eventType2;
        this.eventType3 = eventType3;
        this.eventResult = eventResult;
        this.eventErrCode = eventErrCode;
    }

    /**
     * Adds actTimes at tag 7. Unlike the strings, it is always written, so a 0 here is still sent
     * as a value.
     */
    public EventInfo(String eventId, long eventTimestamp, String eventType, String eventType2, String eventType3, String eventResult, String eventErrCode, long actTimes) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
        this.eventType = eventType;
        this.eventType2 = eventType2;
        this.eventType3 = eventType3;
        this.eventResult = eventResult;
        this.eventErrCode = eventErrCode;
        this.actTimes = actTimes;
    }

    /**
     * Adds page at tag 8; pageModule, fromPage and eventCode stay "".
     */
    public EventInfo(String eventId, long eventTimestamp, String eventType, String eventType2, String eventType3, String eventResult, String eventErrCode, long actTimes, String page) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
        this.eventType = eventType;
        this.eventType2 = eventType2;
        this.eventType3 = eventType3;
        this.eventResult = eventResult;
        this.eventErrCode = eventErrCode;
        this.actTimes = actTimes;
        this.page = page;
    }

    /**
     * Adds pageModule at tag 9; fromPage and eventCode stay "".
     */
    public EventInfo(String eventId, long eventTimestamp, String eventType, String eventType2, String eventType3, String eventResult, String eventErrCode, long actTimes, String page, String pageModule) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
        this.eventType = eventType;
        this.eventType2 = eventType2;
        this.eventType3 = eventType3;
        this.eventResult = eventResult;
        this.eventErrCode = eventErrCode;
        this.actTimes = actTimes;
        this.page = page;
        this.pageModule = pageModule;
    }

    /**
     * Adds fromPage at tag 10, leaving only eventCode at its "" default.
     */
    public EventInfo(String eventId, long eventTimestamp, String eventType, String eventType2, String eventType3, String eventResult, String eventErrCode, long actTimes, String page, String pageModule, String fromPage) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
        this.eventType = eventType;
        this.eventType2 = eventType2;
        this.eventType3 = eventType3;
        this.eventResult = eventResult;
        this.eventErrCode = eventErrCode;
        this.actTimes = actTimes;
        this.page = page;
        this.pageModule = pageModule;
        this.fromPage = fromPage;
    }

    /**
     * Sets all twelve fields, so the caller decides every tag from 0 to 11. A null string among
     * them is the only way to drop that tag from the encoded form.
     */
    public EventInfo(String eventId, long eventTimestamp, String eventType, String eventType2, String eventType3, String eventResult, String eventErrCode, long actTimes, String page, String pageModule, String fromPage, String eventCode) {
        this.eventId = "";
        this.eventTimestamp = 0;
        this.eventType = "";
        this.eventType2 = "";
        this.eventType3 = "";
        this.eventResult = "";
        this.eventErrCode = "";
        this.actTimes = 0;
        this.page = "";
        this.pageModule = "";
        this.fromPage = "";
        this.eventCode = "";
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
        this.eventType = eventType;
        this.eventType2 = eventType2;
        this.eventType3 = eventType3;
        this.eventResult = eventResult;
        this.eventErrCode = eventErrCode;
        this.actTimes = actTimes;
        this.page = page;
        this.pageModule = pageModule;
        this.fromPage = fromPage;
        this.eventCode = eventCode;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Each string has a null check, so a null field is omitted from the stream rather than
        // written, and readFrom accepts its absence.
        if (this.eventId != null) {
            out.write(this.eventId, 0);
        }
        // The long at tag 1 has no guard because a primitive cannot be null, so it is written even
        // when it is 0.
        out.write(this.eventTimestamp, 1);
        if (this.eventType != null) {
            out.write(this.eventType, 2);
        }
        if (this.eventType2 != null) {
            out.write(this.eventType2, 3);
        }
        if (this.eventType3 != null) {
            out.write(this.eventType3, 4);
        }
        if (this.eventResult != null) {
            out.write(this.eventResult, 5);
        }
        if (this.eventErrCode != null) {
            out.write(this.eventErrCode, 6);
        }
        // Tag 7 is written between tags 6 and 8, matching readFrom, which reads the tags in the
        // same ascending order.
        out.write(this.actTimes, 7);
        if (this.page != null) {
            out.write(this.page, 8);
        }
        if (this.pageModule != null) {
            out.write(this.pageModule, 9);
        }
        if (this.fromPage != null) {
            out.write(this.fromPage, 10);
        }
        if (this.eventCode != null) {
            out.write(this.eventCode, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Strings are assigned straight from readString with no fallback, so a string whose tag is
        // missing is not reset to the "" the constructors give it.
        this.eventId = in.readString(0, false);
        // For the longs, the field's current value is passed as the default, so a missing tag 1
        // leaves eventTimestamp unchanged, which is 0 on a fresh instance.
        this.eventTimestamp = in.read(this.eventTimestamp, 1, false);
        this.eventType = in.readString(2, false);
        this.eventType2 = in.readString(3, false);
        this.eventType3 = in.readString(4, false);
        this.eventResult = in.readString(5, false);
        this.eventErrCode = in.readString(6, false);
        // Same default rule as tag 1: a missing tag 7 keeps the existing actTimes.
        this.actTimes = in.read(this.actTimes, 7, false);
        this.page = in.readString(8, false);
        this.pageModule = in.readString(9, false);
        this.fromPage = in.readString(10, false);
        // All twelve reads pass false, so no tag is mandatory and a stream holding only eventId
        // still decodes.
        this.eventCode = in.readString(11, false);
    }
}
