/*
 * Holds one upload message as a JCE struct: writeTo emits its twelve fields under tags 0 through
 * 11, and readFrom rebuilds them from the same tags, so the two methods must change together. The
 * nested BrokerUserInfo and BrokerRequestParam go out as sub-structs at tags 0 and 1, and the
 * payload bytes at tag 2. The static cache_ instances are shared by every readFrom call as type
 * templates for the struct and byte-array tags. Only tag 11 is read as optional, and all other
 * tags must be present in the input.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BrokerUploadRequest extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static prototypes passed to read at tags 0 and 1 so the stream knows which struct type to
     * decode. Every instance reads through these same two objects.
     */
    static BrokerUserInfo cache_stUserInfo = new BrokerUserInfo();
    static BrokerRequestParam cache_stRequestParam = new BrokerRequestParam();
    /**
     * Selects byte-array decoding for tag 2. readFrom assigns the decoded result to vPostData, not
     * to this array.
     */
    static byte[] cache_vPostData = new byte[1];
    /**
     * String fields default to empty strings. writeTo writes them at tags 3 to 6 with no null
     * check.
     */
    public String sBoundary = "";
    public String sContentType = "";
    public String sFileName = "";
    public String sName = "";
    /**
     * Numeric fields default to 0. For cNeedResponse this default matters on read, because its tag
     * is optional and the current value is the fallback.
     */
    public byte cZipType = 0;
    public int iFileSize = 0;
    public int iPackNo = 0;
    public int iDataSize = 0;
    public byte cNeedResponse = 0;
    /**
     * The two sub-structs and the payload start as null and are set only through a longer
     * constructor or direct assignment. writeTo writes them at tags 0 to 2 without a null check.
     */
    public BrokerUserInfo stUserInfo = null;
    public BrokerRequestParam stRequestParam = null;
    public byte[] vPostData = null;

    /**
     * Leaves every field at its initializer. readFrom then overwrites each field it decodes.
     */
    public BrokerUploadRequest() {
    }

    /**
     * Each constructor in this chain takes the previous one's parameters plus the next field in
     * tag order. The longest form sets tags 0 through 11, and any field not passed keeps its
     * initializer value.
     */
    public BrokerUploadRequest(BrokerUserInfo stUserInfo) {
        this.stUserInfo = stUserInfo;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte[] vPostData) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.vPostData = vPostData;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte[] vPostData, String sBoundary) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.vPostData = vPostData;
        this.sBoundary = sBoundary;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte[] vPostData, String sBoundary, String sContentType) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.vPostData = vPostData;
        this.sBoundary = sBoundary;
        this.sContentType = sContentType;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte[] vPostData, String sBoundary, String sContentType, String sFileName) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.vPostData = vPostData;
        this.sBoundary = sBoundary;
        this.sContentType = sContentType;
        this.sFileName = sFileName;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte[] vPostData, String sBoundary, String sContentType, String sFileName, String sName) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.vPostData = vPostData;
        this.sBoundary = sBoundary;
        this.sContentType = sContentType;
        this.sFileName = sFileName;
        this.sName = sName;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte[] vPostData, String sBoundary, String sContentType, String sFileName, String sName, byte cZipType) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.vPostData = vPostData;
        this.sBoundary = sBoundary;
        this.sContentType = sContentType;
        this.sFileName = sFileName;
        this.sName = sName;
        this.cZipType = cZipType;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte[] vPostData, String sBoundary, String sContentType, String sFileName, String sName, byte cZipType, int iFileSize) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.vPostData = vPostData;
        this.sBoundary = sBoundary;
        this.sContentType = sContentType;
        this.sFileName = sFileName;
        this.sName = sName;
        this.cZipType = cZipType;
        this.iFileSize = iFileSize;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte[] vPostData, String sBoundary, String sContentType, String sFileName, String sName, byte cZipType, int iFileSize, int iPackNo) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.vPostData = vPostData;
        this.sBoundary = sBoundary;
        this.sContentType = sContentType;
        this.sFileName = sFileName;
        this.sName = sName;
        this.cZipType = cZipType;
        this.iFileSize = iFileSize;
        this.iPackNo = iPackNo;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte[] vPostData, String sBoundary, String sContentType, String sFileName, String sName, byte cZipType, int iFileSize, int iPackNo, int iDataSize) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.vPostData = vPostData;
        this.sBoundary = sBoundary;
        this.sContentType = sContentType;
        this.sFileName = sFileName;
        this.sName = sName;
        this.cZipType = cZipType;
        this.iFileSize = iFileSize;
        this.iPackNo = iPackNo;
        this.iDataSize = iDataSize;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte[] vPostData, String sBoundary, String sContentType, String sFileName, String sName, byte cZipType, int iFileSize, int iPackNo, int iDataSize, byte cNeedResponse) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.vPostData = vPostData;
        this.sBoundary = sBoundary;
        this.sContentType = sContentType;
        this.sFileName = sFileName;
        this.sName = sName;
        this.cZipType = cZipType;
        this.iFileSize = iFileSize;
        this.iPackNo = iPackNo;
        this.iDataSize = iDataSize;
        this.cNeedResponse = cNeedResponse;
    }

    /**
     * Writes each field under a fixed tag in ascending order from 0 to 11. readFrom consumes the
     * same tags in the same order, so a tag change here needs the matching change there.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.stUserInfo, 0);
        baseAdapterPlugin.write(this.stRequestParam, 1);
        baseAdapterPlugin.write(this.vPostData, 2);
        baseAdapterPlugin.write(this.sBoundary, 3);
        baseAdapterPlugin.write(this.sContentType, 4);
        baseAdapterPlugin.write(this.sFileName, 5);
        baseAdapterPlugin.write(this.sName, 6);
        // cZipType and cNeedResponse are written as bytes, and the three int fields as ints. These
        // match the primitive types readFrom passes back in at tags 7 to 11.
        baseAdapterPlugin.write(this.cZipType, 7);
        baseAdapterPlugin.write(this.iFileSize, 8);
        baseAdapterPlugin.write(this.iPackNo, 9);
        baseAdapterPlugin.write(this.iDataSize, 10);
        baseAdapterPlugin.write(this.cNeedResponse, 11);
    }

    /**
     * Overwrites the fields from the stream. The boolean argument marks a tag as required, so tags
     * 0 to 10 must all be present while tag 11 may be missing.
     */
    @Override
    public void readFrom(JceInputStream baseData) {
        // The cast recovers the concrete type from read's generic return. The static cache
        // instance only tells the stream which struct to build.
        this.stUserInfo = (BrokerUserInfo) baseData.read(cache_stUserInfo, 0, true);
        this.stRequestParam = (BrokerRequestParam) baseData.read(cache_stRequestParam, 1, true);
        this.vPostData = (byte[]) baseData.read(cache_vPostData, 2, true);
        this.sBoundary = baseData.readString(3, true);
        this.sContentType = baseData.readString(4, true);
        this.sFileName = baseData.readString(5, true);
        this.sName = baseData.readString(6, true);
        // For primitives the current field value is passed in as the fallback. Because these tags
        // are required, that fallback does not apply here.
        this.cZipType = baseData.read(this.cZipType, 7, true);
        this.iFileSize = baseData.read(this.iFileSize, 8, true);
        this.iPackNo = baseData.read(this.iPackNo, 9, true);
        this.iDataSize = baseData.read(this.iDataSize, 10, true);
        // Tag 11 is the only optional one. If it is absent, read returns the value passed in, so
        // cNeedResponse keeps what it held before, which is 0 on a fresh instance.
        this.cNeedResponse = baseData.read(this.cNeedResponse, 11, false);
    }
}
