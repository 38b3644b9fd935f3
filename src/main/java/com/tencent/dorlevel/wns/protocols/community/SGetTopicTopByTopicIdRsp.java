/*
 * Reply holding a status code, a message and seven further fields: the long ids, times and rank
 * plus the strings tagname and name. They are laid out under JCE tags 0 to 7 in declaration order.
 * writeTo writes the tags in that order and readFrom reads them back in the same order. Those tag
 * numbers are the contract with the peer, so reordering fields or renumbering tags breaks decoding
 * on one side.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTopicTopByTopicIdRsp
        extends JceStruct {
    /**
     * Status code under tag 0, defaulting to 0.
     */
    public int ret;
    public String errMsg;
    public long topId;
    /**
     * The three string fields (errMsg, tagname and name) default to the empty string, not null, so
     * a default reply writes all three.
     */
    public String tagname;
    public long timestamp;
    public long displayTime;
    public String name;
    public long rank;

    /**
     * The constructors form a chain where each takes one more leading field, ending with all
     * eight. Each first resets every field to its default and then assigns its arguments, so
     * trailing fields not passed stay 0 or empty.
     */
    public SGetTopicTopByTopicIdRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.rank = 0L;
    }

    public SGetTopicTopByTopicIdRsp(final int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.rank = 0L;
        this.ret = ret;
    }

    public SGetTopicTopByTopicIdRsp(final int ret, final String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.rank = 0L;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    /**
     * Example: new SGetTopicTopByTopicIdRsp(1, "x", 5L) sets ret 1, errMsg "x" and topId 5, and
     * leaves tagname and name empty and the three remaining longs 0.
     */
    public SGetTopicTopByTopicIdRsp(final int ret, final String errMsg, final long topId) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.rank = 0L;
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
    }

    public SGetTopicTopByTopicIdRsp(final int ret, final String errMsg, final long topId, final String tagname) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.rank = 0L;
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
    }

    public SGetTopicTopByTopicIdRsp(final int ret, final String errMsg, final long topId, final String tagname, final long timestamp) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.rank = 0L;
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
    }

    public SGetTopicTopByTopicIdRsp(final int ret, final String errMsg, final long topId, final String tagname, final long timestamp, final long displayTime) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.rank = 0L;
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
    }

    public SGetTopicTopByTopicIdRsp(final int ret, final String errMsg, final long topId, final String tagname, final long timestamp, final long displayTime, final String name) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.rank = 0L;
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
    }

    /**
     * The full form; every argument is stored directly, null strings included.
     */
    public SGetTopicTopByTopicIdRsp(final int ret, final String errMsg, final long topId, final String tagname, final long timestamp, final long displayTime, final String name, final long rank) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.rank = 0L;
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.rank = rank;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        // The int and the four longs are always written. Each string is written only when
        // non-null, so a null tagname, for example, removes tag 3 from the output and the tags
        // around it stay numbered as before.
        os.write(this.ret, 0);
        if (null != this.errMsg) {
            os.write(this.errMsg, 1);
        }
        os.write(this.topId, 2);
        if (null != this.tagname) {
            os.write(this.tagname, 3);
        }
        os.write(this.timestamp, 4);
        os.write(this.displayTime, 5);
        if (null != this.name) {
            os.write(this.name, 6);
        }
        os.write(this.rank, 7);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // Numeric fields fall back to their current value when their tag is missing. Strings come
        // from readString, which takes no fallback value.
        this.ret = is.read(this.ret, 0, false);
        this.errMsg = is.readString(1, false);
        this.topId = is.read(this.topId, 2, false);
        this.tagname = is.readString(3, false);
        // timestamp and displayTime are separate tags 4 and 5; swapping these two reads would
        // silently exchange their values, since both are longs.
        this.timestamp = is.read(this.timestamp, 4, false);
        this.displayTime = is.read(this.displayTime, 5, false);
        this.name = is.readString(6, false);
        this.rank = is.read(this.rank, 7, false);
    }

    private static final long serialVersionUID = 0L;
}
