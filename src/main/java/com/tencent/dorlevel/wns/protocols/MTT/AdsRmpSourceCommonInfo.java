/*
 * Holds common settings for a resource entry: an md5 string, a check flag and interval, effective
 * and invalid times, a size, a first type, a priority, a strategy id, a group id and a
 * frequency-limit type. These map one-to-one to JCE tags 0 through 10. readFrom and writeTo walk
 * the fields in the same tag order, and a peer must use the same numbering to exchange the struct.
 * Unlike the other ints, iCheckInterval starts at 600 rather than 0, and that value survives the
 * shorter constructors.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsRmpSourceCommonInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public boolean bCheck = false;
    public String sFreqLimitType = "";
    public String sMd5 = "";
    /**
     * The 600 default is kept by every constructor with fewer than three arguments, and by
     * readFrom when tag 2 is absent, because that read passes the current value as its fallback.
     */
    public int iCheckInterval = 600;
    public int iEffectiveTime = 0;
    public int iFirstType = 0;
    public int iGroupId = 0;
    public int iInvalidTime = 0;
    public int iPriority = 0;
    public int iResoureSize = 0;
    public int iStrategyId = 0;

    public AdsRmpSourceCommonInfo() {
    }

    /**
     * Each constructor sets a prefix of the fields in tag order, from sMd5 at tag 0 up to
     * sFreqLimitType at tag 10; fields past that prefix keep their declared defaults.
     */
    public AdsRmpSourceCommonInfo(String sMd5) {
        this.sMd5 = sMd5;
    }

    public AdsRmpSourceCommonInfo(String sMd5, boolean bCheck) {
        this.sMd5 = sMd5;
        this.bCheck = bCheck;
    }

    /**
     * From this form on, the passed interval replaces the 600 default, so passing 0 stores 0.
     */
    public AdsRmpSourceCommonInfo(String sMd5, boolean bCheck, int iCheckInterval) {
        this.sMd5 = sMd5;
        this.bCheck = bCheck;
        this.iCheckInterval = iCheckInterval;
    }

    public AdsRmpSourceCommonInfo(String sMd5, boolean bCheck, int iCheckInterval, int iEffectiveTime) {
        this.sMd5 = sMd5;
        this.bCheck = bCheck;
        this.iCheckInterval = iCheckInterval;
        this.iEffectiveTime = iEffectiveTime;
    }

    public AdsRmpSourceCommonInfo(String sMd5, boolean bCheck, int iCheckInterval, int iEffectiveTime, int iInvalidTime) {
        this.sMd5 = sMd5;
        this.bCheck = bCheck;
        this.iCheckInterval = iCheckInterval;
        this.iEffectiveTime = iEffectiveTime;
        this.iInvalidTime = iInvalidTime;
    }

    public AdsRmpSourceCommonInfo(String sMd5, boolean bCheck, int iCheckInterval, int iEffectiveTime, int iInvalidTime, int iResoureSize) {
        this.sMd5 = sMd5;
        this.bCheck = bCheck;
        this.iCheckInterval = iCheckInterval;
        this.iEffectiveTime = iEffectiveTime;
        this.iInvalidTime = iInvalidTime;
        this.iResoureSize = iResoureSize;
    }

    public AdsRmpSourceCommonInfo(String sMd5, boolean bCheck, int iCheckInterval, int iEffectiveTime, int iInvalidTime, int iResoureSize, int iFirstType) {
        this.sMd5 = sMd5;
        this.bCheck = bCheck;
        this.iCheckInterval = iCheckInterval;
        this.iEffectiveTime = iEffectiveTime;
        this.iInvalidTime = iInvalidTime;
        this.iResoureSize = iResoureSize;
        this.iFirstType = iFirstType;
    }

    public AdsRmpSourceCommonInfo(String sMd5, boolean bCheck, int iCheckInterval, int iEffectiveTime, int iInvalidTime, int iResoureSize, int iFirstType, int iPriority) {
        this.sMd5 = sMd5;
        this.bCheck = bCheck;
        this.iCheckInterval = iCheckInterval;
        this.iEffectiveTime = iEffectiveTime;
        this.iInvalidTime = iInvalidTime;
        this.iResoureSize = iResoureSize;
        this.iFirstType = iFirstType;
        this.iPriority = iPriority;
    }

    public AdsRmpSourceCommonInfo(String sMd5, boolean bCheck, int iCheckInterval, int iEffectiveTime, int iInvalidTime, int iResoureSize, int iFirstType, int iPriority, int iStrategyId) {
        this.sMd5 = sMd5;
        this.bCheck = bCheck;
        this.iCheckInterval = iCheckInterval;
        this.iEffectiveTime = iEffectiveTime;
        this.iInvalidTime = iInvalidTime;
        this.iResoureSize = iResoureSize;
        this.iFirstType = iFirstType;
        this.iPriority = iPriority;
        this.iStrategyId = iStrategyId;
    }

    public AdsRmpSourceCommonInfo(String sMd5, boolean bCheck, int iCheckInterval, int iEffectiveTime, int iInvalidTime, int iResoureSize, int iFirstType, int iPriority, int iStrategyId, int iGroupId) {
        this.sMd5 = sMd5;
        this.bCheck = bCheck;
        this.iCheckInterval = iCheckInterval;
        this.iEffectiveTime = iEffectiveTime;
        this.iInvalidTime = iInvalidTime;
        this.iResoureSize = iResoureSize;
        this.iFirstType = iFirstType;
        this.iPriority = iPriority;
        this.iStrategyId = iStrategyId;
        this.iGroupId = iGroupId;
    }

    /**
     * The longest form sets all eleven fields, one argument per tag.
     */
    public AdsRmpSourceCommonInfo(String sMd5, boolean bCheck, int iCheckInterval, int iEffectiveTime, int iInvalidTime, int iResoureSize, int iFirstType, int iPriority, int iStrategyId, int iGroupId, String sFreqLimitType) {
        this.sMd5 = sMd5;
        this.bCheck = bCheck;
        this.iCheckInterval = iCheckInterval;
        this.iEffectiveTime = iEffectiveTime;
        this.iInvalidTime = iInvalidTime;
        this.iResoureSize = iResoureSize;
        this.iFirstType = iFirstType;
        this.iPriority = iPriority;
        this.iStrategyId = iStrategyId;
        this.iGroupId = iGroupId;
        this.sFreqLimitType = sFreqLimitType;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Reads follow tags 0 to 10 in order. With required false throughout, absent tags do not
        // fail the decode, and the non-string reads fall back to the value the field held before
        // the call.
        this.sMd5 = inputStream.readString(0, false);
        this.bCheck = inputStream.read(this.bCheck, 1, false);
        this.iCheckInterval = inputStream.read(this.iCheckInterval, 2, false);
        this.iEffectiveTime = inputStream.read(this.iEffectiveTime, 3, false);
        this.iInvalidTime = inputStream.read(this.iInvalidTime, 4, false);
        this.iResoureSize = inputStream.read(this.iResoureSize, 5, false);
        this.iFirstType = inputStream.read(this.iFirstType, 6, false);
        this.iPriority = inputStream.read(this.iPriority, 7, false);
        this.iStrategyId = inputStream.read(this.iStrategyId, 8, false);
        this.iGroupId = inputStream.read(this.iGroupId, 9, false);
        // Unlike the ints and the boolean, the two string reads take no fallback argument, so
        // their result does not depend on the value held before readFrom.
        this.sFreqLimitType = inputStream.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        String md5 = this.sMd5;
        // The two strings are the only fields guarded by a null check; the boolean and all eight
        // ints are always written, so tags 1 to 9 appear in every encoding.
        if (md5 != null) {
            outputStream.write(md5, 0);
        }
        outputStream.write(this.bCheck, 1);
        outputStream.write(this.iCheckInterval, 2);
        outputStream.write(this.iEffectiveTime, 3);
        outputStream.write(this.iInvalidTime, 4);
        outputStream.write(this.iResoureSize, 5);
        outputStream.write(this.iFirstType, 6);
        outputStream.write(this.iPriority, 7);
        outputStream.write(this.iStrategyId, 8);
        outputStream.write(this.iGroupId, 9);
        String freqLimitType = this.sFreqLimitType;
        // A null sFreqLimitType leaves tag 10 out, so the encoding then ends at tag 9.
        if (freqLimitType != null) {
            outputStream.write(freqLimitType, 10);
        }
    }
}
