/*
 * Describes an ad request by position id, update time, count and a type value, stored as four ints
 * under JCE tags 0 to 3.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iNumber = 0;
    public int iPosId = 0;
    public int iQBType = 0;
    public int iUpdateTime = 0;

    public AdsReq() {
    }

    /**
     * Constructors take the fields in tag order; any field not given stays 0.
     */
    public AdsReq(int iPosId) {
        this.iPosId = iPosId;
    }

    public AdsReq(int iPosId, int iUpdateTime) {
        this.iPosId = iPosId;
        this.iUpdateTime = iUpdateTime;
    }

    public AdsReq(int iPosId, int iUpdateTime, int iNumber) {
        this.iPosId = iPosId;
        this.iUpdateTime = iUpdateTime;
        this.iNumber = iNumber;
    }

    public AdsReq(int iPosId, int iUpdateTime, int iNumber, int iQBType) {
        this.iPosId = iPosId;
        this.iUpdateTime = iUpdateTime;
        this.iNumber = iNumber;
        this.iQBType = iQBType;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each read passes the field's current value as its fallback, so a missing tag keeps that
        // field as it was before readFrom.
        this.iPosId = inputStream.read(this.iPosId, 0, false);
        this.iUpdateTime = inputStream.read(this.iUpdateTime, 1, false);
        this.iNumber = inputStream.read(this.iNumber, 2, false);
        this.iQBType = inputStream.read(this.iQBType, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // All four ints are written on every call, so the encoded struct always carries tags 0 to
        // 3.
        outputStream.write(this.iPosId, 0);
        outputStream.write(this.iUpdateTime, 1);
        outputStream.write(this.iNumber, 2);
        outputStream.write(this.iQBType, 3);
    }
}
