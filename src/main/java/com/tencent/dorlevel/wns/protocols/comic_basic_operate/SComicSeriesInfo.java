/*
 * Describes one section's state as twelve values: eleven numbers or flags and one string
 * identifier, carried as JCE tags 0 to 11 in declaration order. writeTo emits every field
 * unconditionally except sectionID, which it skips when null. readFrom reads each tag back as
 * optional. Numeric and boolean reads receive the field's current value as their fallback, so the
 * declared defaults, including canRead's true, matter when a payload lacks a tag. Any added field
 * has to get the same new tag number in writeTo and readFrom, and the peer has to agree on it.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicSeriesInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int readStatus = 0;
    public int isPay = 0;
    public String sectionID = "";
    public int sectionSeq = 0;
    public int permission = 0;
    public int isVoucher = 0;
    public int limitFreeLevel = 0;
    public int discount = 0;
    public int waitTaskTime = 0;
    public int picNum = 0;
    /**
     * The only long field, so it goes through the long write and read overloads at tag 10.
     */
    public long coverUpdateTs = 0;
    /**
     * The only field with a non-zero default; because readFrom passes the current value as the
     * fallback, a payload without tag 11 decodes as true on a fresh instance.
     */
    public boolean canRead = true;

    /**
     * Leaves all twelve fields at their declared defaults, which readFrom then uses as fallbacks
     * for absent numeric and boolean tags.
     */
    public SComicSeriesInfo() {
    }

    /**
     * The twelve argument-taking constructors form a telescoping chain: each sets the first N
     * fields in tag order and leaves the others at their defaults. For example, the three-argument
     * form sets tags 0 to 2 and leaves sectionSeq at 0 and canRead at true.
     */
    public SComicSeriesInfo(int readStatus) {
        this.readStatus = readStatus;
    }

    public SComicSeriesInfo(int readStatus, int isPay) {
        this.readStatus = readStatus;
        this.isPay = isPay;
    }

    public SComicSeriesInfo(int readStatus, int isPay, String sectionID) {
        this.readStatus = readStatus;
        this.isPay = isPay;
        this.sectionID = sectionID;
    }

    public SComicSeriesInfo(int readStatus, int isPay, String sectionID, int sectionSeq) {
        this.readStatus = readStatus;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.sectionSeq = sectionSeq;
    }

    public SComicSeriesInfo(int readStatus, int isPay, String sectionID, int sectionSeq, int permission) {
        this.readStatus = readStatus;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.sectionSeq = sectionSeq;
        this.permission = permission;
    }

    public SComicSeriesInfo(int readStatus, int isPay, String sectionID, int sectionSeq, int permission, int isVoucher) {
        this.readStatus = readStatus;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.sectionSeq = sectionSeq;
        this.permission = permission;
        this.isVoucher = isVoucher;
    }

    public SComicSeriesInfo(int readStatus, int isPay, String sectionID, int sectionSeq, int permission, int isVoucher, int limitFreeLevel) {
        this.readStatus = readStatus;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.sectionSeq = sectionSeq;
        this.permission = permission;
        this.isVoucher = isVoucher;
        this.limitFreeLevel = limitFreeLevel;
    }

    public SComicSeriesInfo(int readStatus, int isPay, String sectionID, int sectionSeq, int permission, int isVoucher, int limitFreeLevel, int discount) {
        this.readStatus = readStatus;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.sectionSeq = sectionSeq;
        this.permission = permission;
        this.isVoucher = isVoucher;
        this.limitFreeLevel = limitFreeLevel;
        this.discount = discount;
    }

    public SComicSeriesInfo(int readStatus, int isPay, String sectionID, int sectionSeq, int permission, int isVoucher, int limitFreeLevel, int discount, int waitTaskTime) {
        this.readStatus = readStatus;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.sectionSeq = sectionSeq;
        this.permission = permission;
        this.isVoucher = isVoucher;
        this.limitFreeLevel = limitFreeLevel;
        this.discount = discount;
        this.waitTaskTime = waitTaskTime;
    }

    public SComicSeriesInfo(int readStatus, int isPay, String sectionID, int sectionSeq, int permission, int isVoucher, int limitFreeLevel, int discount, int waitTaskTime, int picNum) {
        this.readStatus = readStatus;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.sectionSeq = sectionSeq;
        this.permission = permission;
        this.isVoucher = isVoucher;
        this.limitFreeLevel = limitFreeLevel;
        this.discount = discount;
        this.waitTaskTime = waitTaskTime;
        this.picNum = picNum;
    }

    public SComicSeriesInfo(int readStatus, int isPay, String sectionID, int sectionSeq, int permission, int isVoucher, int limitFreeLevel, int discount, int waitTaskTime, int picNum, long coverUpdateTs) {
        this.readStatus = readStatus;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.sectionSeq = sectionSeq;
        this.permission = permission;
        this.isVoucher = isVoucher;
        this.limitFreeLevel = limitFreeLevel;
        this.discount = discount;
        this.waitTaskTime = waitTaskTime;
        this.picNum = picNum;
        this.coverUpdateTs = coverUpdateTs;
    }

    /**
     * Sets every field; a new tagged field would need adding here as well as to writeTo and
     * readFrom under the same tag.
     */
    public SComicSeriesInfo(int readStatus, int isPay, String sectionID, int sectionSeq, int permission, int isVoucher, int limitFreeLevel, int discount, int waitTaskTime, int picNum, long coverUpdateTs, boolean canRead) {
        this.readStatus = readStatus;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.sectionSeq = sectionSeq;
        this.permission = permission;
        this.isVoucher = isVoucher;
        this.limitFreeLevel = limitFreeLevel;
        this.discount = discount;
        this.waitTaskTime = waitTaskTime;
        this.picNum = picNum;
        this.coverUpdateTs = coverUpdateTs;
        this.canRead = canRead;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags follow declaration order 0 to 11. A peer decodes by tag number, so renumbering a
        // line here without the same change in readFrom and on the peer would put values into the
        // wrong fields.
        _os.write(this.readStatus, 0);
        _os.write(this.isPay, 1);
        // sectionID is the only reference-typed field and the only one skipped when null; every
        // number and the boolean are emitted even when zero or false.
        if (this.sectionID != null) {
            _os.write(this.sectionID, 2);
        }
        _os.write(this.sectionSeq, 3);
        _os.write(this.permission, 4);
        _os.write(this.isVoucher, 5);
        _os.write(this.limitFreeLevel, 6);
        _os.write(this.discount, 7);
        _os.write(this.waitTaskTime, 8);
        _os.write(this.picNum, 9);
        _os.write(this.coverUpdateTs, 10);
        _os.write(this.canRead, 11);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.readStatus = _is.read(this.readStatus, 0, false);
        this.isPay = _is.read(this.isPay, 1, false);
        // An absent tag 2 is handled by the string reader itself rather than by a fallback
        // argument, unlike the numeric reads around it.
        this.sectionID = _is.readString(2, false);
        this.sectionSeq = _is.read(this.sectionSeq, 3, false);
        this.permission = _is.read(this.permission, 4, false);
        this.isVoucher = _is.read(this.isVoucher, 5, false);
        this.limitFreeLevel = _is.read(this.limitFreeLevel, 6, false);
        this.discount = _is.read(this.discount, 7, false);
        this.waitTaskTime = _is.read(this.waitTaskTime, 8, false);
        this.picNum = _is.read(this.picNum, 9, false);
        // Read through the long overload so that values beyond int range survive the round trip.
        this.coverUpdateTs = _is.read(this.coverUpdateTs, 10, false);
        // The fallback here is the current canRead, true on a fresh instance, so a missing tag 11
        // does not read as false.
        this.canRead = _is.read(this.canRead, 11, false);
    }
}
