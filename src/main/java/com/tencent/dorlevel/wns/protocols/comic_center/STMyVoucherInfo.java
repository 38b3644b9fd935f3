/*
 * Holds one voucher record, which links a comic id, a voucher id, a serial number, a receive time,
 * a draw source and a bought flag, and converts it to and from JCE. writeTo emits the fields under
 * tags 0 to 5 in ascending order and skips only null strings. readFrom reads the same tags back in
 * the same order, with every tag optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STMyVoucherInfo extends JceStruct {

    /**
     * 
     * 所属漫画 ID
     *
     */
    public String strComicId = "";

    /**
     * 
     * 代金券 ID
     *
     */
    public String strVoucherId = "";

    /**
     * 
     * 领取时间
     *
     */
    public long receiveTime = 0;

    /**
     * 
     * 序列号
     *
     */
    public String strSerialNo = "";

    /**
     * 
     * 领取来源
     *
     */
    public int drawSource = -1;

    /**
     * 
     * 是否已购买
     *
     */
    public boolean bIsBuy = false;

    /**
     * Leaves every field at its declared default, including drawSource at -1. A readFrom call on
     * this object keeps each of those values for any tag the payload lacks.
     */
    public STMyVoucherInfo() {

    }

    /**
     * Starts a chain of constructors that each add the next field in tag order. Any field not
     * passed keeps its default, so drawSource stays -1 until the six-argument form is used.
     */
    public STMyVoucherInfo(String strComicId) {
        this.strComicId = strComicId;
    }

    public STMyVoucherInfo(String strComicId, String strVoucherId) {
        this.strComicId = strComicId;
        this.strVoucherId = strVoucherId;
    }

    public STMyVoucherInfo(String strComicId, String strVoucherId, long receiveTime) {
        this.strComicId = strComicId;
        this.strVoucherId = strVoucherId;
        this.receiveTime = receiveTime;
    }

    public STMyVoucherInfo(String strComicId, String strVoucherId, long receiveTime, String strSerialNo) {
        this.strComicId = strComicId;
        this.strVoucherId = strVoucherId;
        this.receiveTime = receiveTime;
        this.strSerialNo = strSerialNo;
    }

    public STMyVoucherInfo(String strComicId, String strVoucherId, long receiveTime, String strSerialNo, int drawSource) {
        this.strComicId = strComicId;
        this.strVoucherId = strVoucherId;
        this.receiveTime = receiveTime;
        this.strSerialNo = strSerialNo;
        this.drawSource = drawSource;
    }

    public STMyVoucherInfo(String strComicId, String strVoucherId, long receiveTime, String strSerialNo, int drawSource, boolean bIsBuy) {
        this.strComicId = strComicId;
        this.strVoucherId = strVoucherId;
        this.receiveTime = receiveTime;
        this.strSerialNo = strSerialNo;
        this.drawSource = drawSource;
        this.bIsBuy = bIsBuy;
    }

    /**
     * Strings at tags 0, 1 and 3 are written only when non-null. receiveTime, drawSource and
     * bIsBuy are written every time, so a receiver always finds tags 2, 4 and 5.
     */
    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        if (null != this.strComicId) {
            baseOutputStream.write(this.strComicId, 0);
        }
        if (null != this.strVoucherId) {
            baseOutputStream.write(this.strVoucherId, 1);
        }
        baseOutputStream.write(this.receiveTime, 2);
        if (null != this.strSerialNo) {
            baseOutputStream.write(this.strSerialNo, 3);
        }
        baseOutputStream.write(this.drawSource, 4);
        baseOutputStream.write(this.bIsBuy, 5);
    }

    /**
     * Reads the same tags as writeTo in the same ascending order, with no tag required.
     */
    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.strComicId = baseInputStream.readString(0, false);
        this.strVoucherId = baseInputStream.readString(1, false);
        this.receiveTime = baseInputStream.read(this.receiveTime, 2, false);
        this.strSerialNo = baseInputStream.readString(3, false);
        // Passing the current drawSource as the fallback means that on a default-built object a
        // payload without tag 4 leaves the value at -1, not 0.
        this.drawSource = baseInputStream.read(this.drawSource, 4, false);
        this.bIsBuy = baseInputStream.read(this.bIsBuy, 5, false);
    }

    private static final long serialVersionUID = 0;
}
