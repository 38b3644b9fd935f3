/*
 * Request that nests an SUinSession struct under JCE tag 0, followed by a tagname string under tag
 * 1 and six numeric fields under tags 2 to 7 (timestamp, start, count, flag, lastIndex and the int
 * subTabType). writeTo emits the tags in ascending order and readFrom reads them back in the same
 * order. Any numeric tag missing from the stream keeps the field's current value. The nested
 * session is decoded against the static SUinSession template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTopicTopDataReq
        extends JceStruct {
    /**
     * Null by default, so a request built without a session carries no tag 0.
     */
    public SUinSession session;
    /**
     * Defaults to the empty string rather than null, so it is written even on a default request.
     */
    public String tagname;
    public long timestamp;
    public long start;
    /**
     * count defaults to 0, unlike the size fields of the paging requests above, which default to
     * -1.
     */
    public long count;
    public long flag;
    public long lastIndex;
    public int subTabType;

    /**
     * The constructors form a chain, each taking one more leading field, up to all eight. Each
     * first resets every field to its default and then assigns its arguments, so any field not
     * passed stays null, empty or 0.
     */
    public SGetTopicTopDataReq() {
        this.session = null;
        this.tagname = "";
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.flag = 0L;
        this.lastIndex = 0L;
        this.subTabType = 0;
    }

    public SGetTopicTopDataReq(final SUinSession session) {
        this.session = null;
        this.tagname = "";
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.flag = 0L;
        this.lastIndex = 0L;
        this.subTabType = 0;
        this.session = session;
    }

    public SGetTopicTopDataReq(final SUinSession session, final String tagname) {
        this.session = null;
        this.tagname = "";
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.flag = 0L;
        this.lastIndex = 0L;
        this.subTabType = 0;
        this.session = session;
        this.tagname = tagname;
    }

    public SGetTopicTopDataReq(final SUinSession session, final String tagname, final long timestamp) {
        this.session = null;
        this.tagname = "";
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.flag = 0L;
        this.lastIndex = 0L;
        this.subTabType = 0;
        this.session = session;
        this.tagname = tagname;
        this.timestamp = timestamp;
    }

    public SGetTopicTopDataReq(final SUinSession session, final String tagname, final long timestamp, final long start) {
        this.session = null;
        this.tagname = "";
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.flag = 0L;
        this.lastIndex = 0L;
        this.subTabType = 0;
        this.session = session;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.start = start;
    }

    /**
     * Example: passing a session, "t", 100L, 0L and 20L sets timestamp 100, start 0 and count 20,
     * and leaves flag, lastIndex and subTabType at 0.
     */
    public SGetTopicTopDataReq(final SUinSession session, final String tagname, final long timestamp, final long start, final long count) {
        this.session = null;
        this.tagname = "";
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.flag = 0L;
        this.lastIndex = 0L;
        this.subTabType = 0;
        this.session = session;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.start = start;
        this.count = count;
    }

    public SGetTopicTopDataReq(final SUinSession session, final String tagname, final long timestamp, final long start, final long count, final long flag) {
        this.session = null;
        this.tagname = "";
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.flag = 0L;
        this.lastIndex = 0L;
        this.subTabType = 0;
        this.session = session;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.start = start;
        this.count = count;
        this.flag = flag;
    }

    public SGetTopicTopDataReq(final SUinSession session, final String tagname, final long timestamp, final long start, final long count, final long flag, final long lastIndex) {
        this.session = null;
        this.tagname = "";
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.flag = 0L;
        this.lastIndex = 0L;
        this.subTabType = 0;
        this.session = session;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.start = start;
        this.count = count;
        this.flag = flag;
        this.lastIndex = lastIndex;
    }

    /**
     * The full form; every argument is stored directly, so a null session or tagname passed here
     * removes that tag from the encoding.
     */
    public SGetTopicTopDataReq(final SUinSession session, final String tagname, final long timestamp, final long start, final long count, final long flag, final long lastIndex, final int subTabType) {
        this.session = null;
        this.tagname = "";
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.flag = 0L;
        this.lastIndex = 0L;
        this.subTabType = 0;
        this.session = session;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.start = start;
        this.count = count;
        this.flag = flag;
        this.lastIndex = lastIndex;
        this.subTabType = subTabType;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        // Only the two reference fields can be skipped, and each is skipped when null. Tags 2 to 7
        // are primitives and are always written, 0 included.
        if (null != this.session) {
            os.write(this.session, 0);
        }
        if (null != this.tagname) {
            os.write(this.tagname, 1);
        }
        os.write(this.timestamp, 2);
        os.write(this.start, 3);
        os.write(this.count, 4);
        os.write(this.flag, 5);
        os.write(this.lastIndex, 6);
        // subTabType is the only int among the numeric fields and is written with the int
        // overload; the others use the long one.
        os.write(this.subTabType, 7);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // The static template tells the reader to build an SUinSession for tag 0, and the Object
        // result is cast back to that type.
        this.session = (SUinSession) is.read(SGetTopicTopDataReq.sessionCache, 0, false);
        // The string is read without a fallback value, unlike the numeric reads that follow.
        this.tagname = is.readString(1, false);
        // Each numeric read passes the field's current value as its fallback. If tags 5 to 7 are
        // absent, a new request keeps flag, lastIndex and subTabType at 0.
        this.timestamp = is.read(this.timestamp, 2, false);
        this.start = is.read(this.start, 3, false);
        this.count = is.read(this.count, 4, false);
        this.flag = is.read(this.flag, 5, false);
        this.lastIndex = is.read(this.lastIndex, 6, false);
        this.subTabType = is.read(this.subTabType, 7, false);
    }

    /**
     * Created once at class load and shared by every instance's readFrom.
     */
    static SUinSession sessionCache;
    private static final long serialVersionUID = 0L;
    static {
        SGetTopicTopDataReq.sessionCache = new SUinSession();
    }
}
