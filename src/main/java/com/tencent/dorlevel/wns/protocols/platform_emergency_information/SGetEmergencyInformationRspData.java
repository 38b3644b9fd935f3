/*
 * Payload of ten fields read and written at JCE tags 0 to 9 in declaration order. valid at tag 0
 * is the only field readFrom marks as required. The other fields are optional: numbers keep their
 * current value when absent, and strings take whatever the stream returns. writeTo always emits
 * the five numeric fields and skips each of the five string fields that is null. Each constructor
 * sets a leading run of the fields, from none up to all ten, and leaves the rest at their declared
 * defaults.
 */
package com.tencent.dorlevel.wns.protocols.platform_emergency_information;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetEmergencyInformationRspData extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int valid = 0;
    public String text = "";
    public String url = "";
    /**
     * endTime is the only long here, written at tag 3. The other numeric fields are ints.
     */
    public long endTime = 0;
    public int clickToDisappear = 0;
    public String id = "";
    public int ifCloseble = 0;
    public int noticeType = 0;
    public String customNoticeTypeName = "";
    public String imageUrl = "";

    /**
     * Sets all ten fields. A null string passed here is stored as is and later left out by
     * writeTo, not written as an empty string.
     */
    public SGetEmergencyInformationRspData(int valid, String text, String url, long endTime, int clickToDisappear, String id, int ifCloseble, int noticeType, String customNoticeTypeName, String imageUrl) {
        this.valid = valid;
        this.text = text;
        this.url = url;
        this.endTime = endTime;
        this.clickToDisappear = clickToDisappear;
        this.id = id;
        this.ifCloseble = ifCloseble;
        this.noticeType = noticeType;
        this.customNoticeTypeName = customNoticeTypeName;
        this.imageUrl = imageUrl;
    }

    /**
     * Each tag n written here is read back as tag n in readFrom. Keeping the two methods matched,
     * one field per tag, is what lets an encoded object decode into the same fields.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.valid, 0);
        if (this.text != null) {
            jceoutputstream.write(this.text, 1);
        }
        if (this.url != null) {
            jceoutputstream.write(this.url, 2);
        }
        // Numeric fields have no null case, so they are written even when zero. A reader therefore
        // sees tags 0, 3, 4, 6 and 7 on every encoded object.
        jceoutputstream.write(this.endTime, 3);
        jceoutputstream.write(this.clickToDisappear, 4);
        if (this.id != null) {
            jceoutputstream.write(this.id, 5);
        }
        jceoutputstream.write(this.ifCloseble, 6);
        jceoutputstream.write(this.noticeType, 7);
        if (this.customNoticeTypeName != null) {
            jceoutputstream.write(this.customNoticeTypeName, 8);
        }
        if (this.imageUrl != null) {
            jceoutputstream.write(this.imageUrl, 9);
        }
    }

    public SGetEmergencyInformationRspData(int valid, String text, String url, long endTime, int clickToDisappear, String id, int ifCloseble, int noticeType, String customNoticeTypeName) {
        this.valid = valid;
        this.text = text;
        this.url = url;
        this.endTime = endTime;
        this.clickToDisappear = clickToDisappear;
        this.id = id;
        this.ifCloseble = ifCloseble;
        this.noticeType = noticeType;
        this.customNoticeTypeName = customNoticeTypeName;
    }

    public SGetEmergencyInformationRspData(int valid, String text, String url, long endTime, int clickToDisappear, String id, int ifCloseble, int noticeType) {
        this.valid = valid;
        this.text = text;
        this.url = url;
        this.endTime = endTime;
        this.clickToDisappear = clickToDisappear;
        this.id = id;
        this.ifCloseble = ifCloseble;
        this.noticeType = noticeType;
    }

    public SGetEmergencyInformationRspData(int valid, String text, String url, long endTime, int clickToDisappear, String id, int ifCloseble) {
        this.valid = valid;
        this.text = text;
        this.url = url;
        this.endTime = endTime;
        this.clickToDisappear = clickToDisappear;
        this.id = id;
        this.ifCloseble = ifCloseble;
    }

    public SGetEmergencyInformationRspData(int valid, String text, String url, long endTime, int clickToDisappear, String id) {
        this.valid = valid;
        this.text = text;
        this.url = url;
        this.endTime = endTime;
        this.clickToDisappear = clickToDisappear;
        this.id = id;
    }

    public SGetEmergencyInformationRspData(int valid, String text, String url, long endTime, int clickToDisappear) {
        this.valid = valid;
        this.text = text;
        this.url = url;
        this.endTime = endTime;
        this.clickToDisappear = clickToDisappear;
    }

    public SGetEmergencyInformationRspData(int valid, String text, String url, long endTime) {
        this.valid = valid;
        this.text = text;
        this.url = url;
        this.endTime = endTime;
    }

    public SGetEmergencyInformationRspData(int valid, String text, String url) {
        this.valid = valid;
        this.text = text;
        this.url = url;
    }

    public SGetEmergencyInformationRspData(int valid, String text) {
        this.valid = valid;
        this.text = text;
    }

    /**
     * Leaves every field at its default: numbers 0 and strings empty. Encoding such an object
     * writes all ten tags, because none of its strings is null.
     */
    public SGetEmergencyInformationRspData() {
    }

    public SGetEmergencyInformationRspData(int valid) {
        this.valid = valid;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // Marked required, so the stream fails the decode when tag 0 is absent, unlike every other
        // field here.
        this.valid = jceinputstream.read(this.valid, 0, true);
        // String reads get no fallback argument. An absent tag therefore replaces the previous
        // text with whatever readString yields for a missing field, instead of keeping it.
        this.text = jceinputstream.readString(1, false);
        this.url = jceinputstream.readString(2, false);
        // Passing the field itself makes its current value the fallback when tag 3 is missing.
        this.endTime = jceinputstream.read(this.endTime, 3, false);
        this.clickToDisappear = jceinputstream.read(this.clickToDisappear, 4, false);
        this.id = jceinputstream.readString(5, false);
        this.ifCloseble = jceinputstream.read(this.ifCloseble, 6, false);
        this.noticeType = jceinputstream.read(this.noticeType, 7, false);
        this.customNoticeTypeName = jceinputstream.readString(8, false);
        this.imageUrl = jceinputstream.readString(9, false);
    }
}
