/*
 * Holds one voucher record and converts it to and from the JCE tagged binary format. writeTo emits
 * each field under a fixed numeric tag from 0 to 12, and readFrom pulls the same tags back into
 * the same fields. The tag numbers are the contract with whatever peer encodes or decodes this
 * struct, so writeTo and readFrom must keep identical tag-to-field pairs. Constructors only assign
 * fields. Nothing validates values, and any field not passed keeps its initializer.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STMyVoucherItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Every field starts with a non-null value, so a default-constructed item writes all thirteen
     * tags. A string field drops out of the wire form only after it is set to null.
     */
    public String id = "";
    public int type = 0;
    public String comicName = "";
    public String comicId = "";
    public String coverImg = "";
    public String sectionName = "";
    public int status = 0;
    /**
     * The three time fields are plain longs carried unchanged through tags 7, 8 and 12; this class
     * applies no conversion to them.
     */
    public long receiveTime = 0L;
    public long updateTime = 0L;
    public String serialNo = "";
    public int category = 0;
    public int bgImgStyle = 0;
    public long expireTime = 0L;

    /**
     * Writes fields in ascending tag order. Null strings are skipped rather than written, so their
     * tags are simply absent from the output. The ints and longs are written unconditionally,
     * including when they are zero.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.id != null) {
            out.write(this.id, 0);
        }
        out.write(this.type, 1);
        if (this.comicName != null) {
            out.write(this.comicName, 2);
        }
        if (this.comicId != null) {
            out.write(this.comicId, 3);
        }
        if (this.coverImg != null) {
            out.write(this.coverImg, 4);
        }
        if (this.sectionName != null) {
            out.write(this.sectionName, 5);
        }
        out.write(this.status, 6);
        out.write(this.receiveTime, 7);
        out.write(this.updateTime, 8);
        if (this.serialNo != null) {
            out.write(this.serialNo, 9);
        }
        out.write(this.category, 10);
        out.write(this.bgImgStyle, 11);
        out.write(this.expireTime, 12);
    }

    /**
     * Reads every tag as optional (the false argument), so a missing tag is not treated as an
     * error. Each numeric field passes its current value as the fallback, so an absent tag leaves
     * it unchanged: on a fresh item a missing tag 6 leaves status at 0, and on a reused item it
     * keeps the earlier status. readString takes no fallback, so a string field is overwritten
     * with whatever the stream returns for a missing tag instead of keeping its initializer.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.id = in.readString(0, false);
        this.type = in.read(this.type, 1, false);
        this.comicName = in.readString(2, false);
        this.comicId = in.readString(3, false);
        this.coverImg = in.readString(4, false);
        this.sectionName = in.readString(5, false);
        this.status = in.read(this.status, 6, false);
        this.receiveTime = in.read(this.receiveTime, 7, false);
        this.updateTime = in.read(this.updateTime, 8, false);
        this.serialNo = in.readString(9, false);
        this.category = in.read(this.category, 10, false);
        this.bgImgStyle = in.read(this.bgImgStyle, 11, false);
        this.expireTime = in.read(this.expireTime, 12, false);
    }

    /**
     * The constructors form a telescoping set, from all thirteen fields down to none, and each
     * longer one adds the next field in tag order. Fields left out keep their initializers, so
     * STMyVoucherItem("v1", 2) yields type 2, empty strings and zero for everything else. Passing
     * null for a string is accepted and makes writeTo omit that tag.
     */
    public STMyVoucherItem(String id, int type, String comicName, String comicId, String coverImg, String sectionName, int status, long receiveTime, long updateTime, String serialNo, int category, int bgImgStyle, long expireTime) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
        this.status = status;
        this.receiveTime = receiveTime;
        this.updateTime = updateTime;
        this.serialNo = serialNo;
        this.category = category;
        this.bgImgStyle = bgImgStyle;
        this.expireTime = expireTime;
    }

    public STMyVoucherItem(String id, int type, String comicName, String comicId, String coverImg, String sectionName, int status, long receiveTime, long updateTime, String serialNo, int category, int bgImgStyle) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
        this.status = status;
        this.receiveTime = receiveTime;
        this.updateTime = updateTime;
        this.serialNo = serialNo;
        this.category = category;
        this.bgImgStyle = bgImgStyle;
    }

    public STMyVoucherItem(String id, int type, String comicName, String comicId, String coverImg, String sectionName, int status, long receiveTime, long updateTime, String serialNo, int category) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
        this.status = status;
        this.receiveTime = receiveTime;
        this.updateTime = updateTime;
        this.serialNo = serialNo;
        this.category = category;
    }

    /**
     * Stops before category, bgImgStyle and expireTime, so those three still encode as 0 under
     * tags 10 to 12.
     */
    public STMyVoucherItem(String id, int type, String comicName, String comicId, String coverImg, String sectionName, int status, long receiveTime, long updateTime, String serialNo) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
        this.status = status;
        this.receiveTime = receiveTime;
        this.updateTime = updateTime;
        this.serialNo = serialNo;
    }

    public STMyVoucherItem(String id, int type, String comicName, String comicId, String coverImg, String sectionName, int status, long receiveTime, long updateTime) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
        this.status = status;
        this.receiveTime = receiveTime;
        this.updateTime = updateTime;
    }

    public STMyVoucherItem(String id, int type, String comicName, String comicId, String coverImg, String sectionName, int status, long receiveTime) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
        this.status = status;
        this.receiveTime = receiveTime;
    }

    public STMyVoucherItem(String id, int type, String comicName, String comicId, String coverImg, String sectionName, int status) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
        this.status = status;
    }

    public STMyVoucherItem(String id, int type, String comicName, String comicId, String coverImg, String sectionName) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
    }

    public STMyVoucherItem(String id, int type, String comicName, String comicId, String coverImg) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
    }

    public STMyVoucherItem(String id, int type, String comicName, String comicId) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
    }

    public STMyVoucherItem(String id, int type, String comicName) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
    }

    public STMyVoucherItem(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public STMyVoucherItem(String id) {
        this.id = id;
    }

    /**
     * Leaves every field at its initializer, which readFrom then uses as the fallback for absent
     * numeric tags.
     */
    public STMyVoucherItem() {
    }
}
