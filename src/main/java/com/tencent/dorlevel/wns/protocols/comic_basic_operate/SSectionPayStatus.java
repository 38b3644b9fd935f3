/*
 * Holds four ints and one string, mapped to Jce tags 0 through 4 in declaration order, with isPay
 * first at tag 0. Constructors reset every field and then assign a leading run from their
 * arguments. writeTo writes the four ints unconditionally and skips tag 1 when sectionID is null,
 * and readFrom reads all five tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSectionPayStatus extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int isPay;
    public String sectionID;
    public int isVoucher;
    public int waitTaskTime;
    public int permission;

    public SSectionPayStatus() {
        this.isPay = 0;
        this.sectionID = "";
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.permission = 0;
    }

    /**
     * Example: new SSectionPayStatus(1) sets isPay to 1 and leaves sectionID as "". writeTo then
     * emits all five tags, since the empty string is non-null.
     */
    public SSectionPayStatus(int isPay) {
        this.isPay = 0;
        this.sectionID = "";
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.permission = 0;
        this.isPay = isPay;
    }

    public SSectionPayStatus(int isPay, String sectionID) {
        this.isPay = 0;
        this.sectionID = "";
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.permission = 0;
        this.isPay = isPay;
        this.sectionID = sectionID;
    }

    public SSectionPayStatus(int isPay, String sectionID, int isVoucher) {
        this.isPay = 0;
        this.sectionID = "";
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.permission = 0;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.isVoucher = isVoucher;
    }

    public SSectionPayStatus(int isPay, String sectionID, int isVoucher, int waitTaskTime) {
        this.isPay = 0;
        this.sectionID = "";
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.permission = 0;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.isVoucher = isVoucher;
        this.waitTaskTime = waitTaskTime;
    }

    public SSectionPayStatus(int isPay, String sectionID, int isVoucher, int waitTaskTime, int permission) {
        this.isPay = 0;
        this.sectionID = "";
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.permission = 0;
        this.isPay = isPay;
        this.sectionID = sectionID;
        this.isVoucher = isVoucher;
        this.waitTaskTime = waitTaskTime;
        this.permission = permission;
    }

    /**
     * Field names shared with SSectionInfo carry different tags here (isPay 0 vs 15, sectionID 1
     * vs 0, isVoucher 2 vs 16, waitTaskTime 3 vs 17, permission 4 vs 9). Decoding one type's bytes
     * as the other would place values in the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.isPay, 0);
        if (this.sectionID != null) {
            _os.write(this.sectionID, 1);
        }
        _os.write(this.isVoucher, 2);
        _os.write(this.waitTaskTime, 3);
        _os.write(this.permission, 4);
    }

    /**
     * Each int read passes the field's current value as the fallback for an absent tag. sectionID
     * has no fallback, so a missing tag 1 replaces it with the stream's result.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.isPay = _is.read(this.isPay, 0, false);
        this.sectionID = _is.readString(1, false);
        this.isVoucher = _is.read(this.isVoucher, 2, false);
        this.waitTaskTime = _is.read(this.waitTaskTime, 3, false);
        this.permission = _is.read(this.permission, 4, false);
    }
}
