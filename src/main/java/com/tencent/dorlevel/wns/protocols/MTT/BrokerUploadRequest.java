package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Upload message with twelve tagged fields, tags 0 to 11. writeTo and readFrom must keep the same
 * tag for each field. Renumbering one side alone makes the two disagree about which value is
 * which.
 */
public final class BrokerUploadRequest extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * These static prototypes are passed to readFrom for tags 0 to 2 and are shared by every
     * instance. Any change to them is seen by every later read.
     */
    static BrokerUserInfo cache_stUserInfo = new BrokerUserInfo();
    static BrokerRequestParam cache_stRequestParam = new BrokerRequestParam();
    static byte[] cache_vPostData = new byte[1];
    public String sBoundary = "";
    public String sContentType = "";
    public String sFileName = "";
    public String sName = "";
    public byte cZipType = 0;
    public int iFileSize = 0;
    public int iPackNo = 0;
    public int iDataSize = 0;
    public byte cNeedResponse = 0;
    public BrokerUserInfo stUserInfo = null;
    public BrokerRequestParam stRequestParam = null;
    public byte[] vPostData = null;

    /**
     * Fields not given to a constructor keep their initializers: empty strings, zero numbers, and
     * null for stUserInfo, stRequestParam and vPostData.
     */
    public BrokerUploadRequest() {
    }

    /**
     * Each longer constructor adds the next field in tag order. Every parameter list starts with
     * stUserInfo, stRequestParam and vPostData (tags 0 to 2) and stops at the last tag it sets.
     */
    public BrokerUploadRequest(BrokerUserInfo stUserInfo2) {
        this.stUserInfo = stUserInfo2;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo2, BrokerRequestParam stRequestParam2) {
        this.stUserInfo = stUserInfo2;
        this.stRequestParam = stRequestParam2;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo2, BrokerRequestParam stRequestParam2, byte[] vPostData2) {
        this.stUserInfo = stUserInfo2;
        this.stRequestParam = stRequestParam2;
        this.vPostData = vPostData2;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo2, BrokerRequestParam stRequestParam2, byte[] vPostData2, String sBoundary2) {
        this.stUserInfo = stUserInfo2;
        this.stRequestParam = stRequestParam2;
        this.vPostData = vPostData2;
        this.sBoundary = sBoundary2;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo2, BrokerRequestParam stRequestParam2, byte[] vPostData2, String sBoundary2, String sContentType2) {
        this.stUserInfo = stUserInfo2;
        this.stRequestParam = stRequestParam2;
        this.vPostData = vPostData2;
        this.sBoundary = sBoundary2;
        this.sContentType = sContentType2;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo2, BrokerRequestParam stRequestParam2, byte[] vPostData2, String sBoundary2, String sContentType2, String sFileName2) {
        this.stUserInfo = stUserInfo2;
        this.stRequestParam = stRequestParam2;
        this.vPostData = vPostData2;
        this.sBoundary = sBoundary2;
        this.sContentType = sContentType2;
        this.sFileName = sFileName2;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo2, BrokerRequestParam stRequestParam2, byte[] vPostData2, String sBoundary2, String sContentType2, String sFileName2, String sName2) {
        this.stUserInfo = stUserInfo2;
        this.stRequestParam = stRequestParam2;
        this.vPostData = vPostData2;
        this.sBoundary = sBoundary2;
        this.sContentType = sContentType2;
        this.sFileName = sFileName2;
        this.sName = sName2;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo2, BrokerRequestParam stRequestParam2, byte[] vPostData2, String sBoundary2, String sContentType2, String sFileName2, String sName2, byte cZipType2) {
        this.stUserInfo = stUserInfo2;
        this.stRequestParam = stRequestParam2;
        this.vPostData = vPostData2;
        this.sBoundary = sBoundary2;
        this.sContentType = sContentType2;
        this.sFileName = sFileName2;
        this.sName = sName2;
        this.cZipType = cZipType2;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo2, BrokerRequestParam stRequestParam2, byte[] vPostData2, String sBoundary2, String sContentType2, String sFileName2, String sName2, byte cZipType2, int iFileSize2) {
        this.stUserInfo = stUserInfo2;
        this.stRequestParam = stRequestParam2;
        this.vPostData = vPostData2;
        this.sBoundary = sBoundary2;
        this.sContentType = sContentType2;
        this.sFileName = sFileName2;
        this.sName = sName2;
        this.cZipType = cZipType2;
        this.iFileSize = iFileSize2;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo2, BrokerRequestParam stRequestParam2, byte[] vPostData2, String sBoundary2, String sContentType2, String sFileName2, String sName2, byte cZipType2, int iFileSize2, int iPackNo2) {
        this.stUserInfo = stUserInfo2;
        this.stRequestParam = stRequestParam2;
        this.vPostData = vPostData2;
        this.sBoundary = sBoundary2;
        this.sContentType = sContentType2;
        this.sFileName = sFileName2;
        this.sName = sName2;
        this.cZipType = cZipType2;
        this.iFileSize = iFileSize2;
        this.iPackNo = iPackNo2;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo2, BrokerRequestParam stRequestParam2, byte[] vPostData2, String sBoundary2, String sContentType2, String sFileName2, String sName2, byte cZipType2, int iFileSize2, int iPackNo2, int iDataSize2) {
        this.stUserInfo = stUserInfo2;
        this.stRequestParam = stRequestParam2;
        this.vPostData = vPostData2;
        this.sBoundary = sBoundary2;
        this.sContentType = sContentType2;
        this.sFileName = sFileName2;
        this.sName = sName2;
        this.cZipType = cZipType2;
        this.iFileSize = iFileSize2;
        this.iPackNo = iPackNo2;
        this.iDataSize = iDataSize2;
    }

    public BrokerUploadRequest(BrokerUserInfo stUserInfo2, BrokerRequestParam stRequestParam2, byte[] vPostData2, String sBoundary2, String sContentType2, String sFileName2, String sName2, byte cZipType2, int iFileSize2, int iPackNo2, int iDataSize2, byte cNeedResponse2) {
        this.stUserInfo = stUserInfo2;
        this.stRequestParam = stRequestParam2;
        this.vPostData = vPostData2;
        this.sBoundary = sBoundary2;
        this.sContentType = sContentType2;
        this.sFileName = sFileName2;
        this.sName = sName2;
        this.cZipType = cZipType2;
        this.iFileSize = iFileSize2;
        this.iPackNo = iPackNo2;
        this.iDataSize = iDataSize2;
        this.cNeedResponse = cNeedResponse2;
    }

    /**
     * All twelve tags are written on every call. None is skipped, unlike the null-guarded string
     * tags in BrokerUserInfo.
     */
    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.stUserInfo, 0);
        baseAdapterPlugin.O000000o(this.stRequestParam, 1);
        baseAdapterPlugin.O000000o(this.vPostData, 2);
        baseAdapterPlugin.O000000o(this.sBoundary, 3);
        baseAdapterPlugin.O000000o(this.sContentType, 4);
        baseAdapterPlugin.O000000o(this.sFileName, 5);
        baseAdapterPlugin.O000000o(this.sName, 6);
        // cZipType and cNeedResponse are written through O00000Oo, while every other field uses
        // O000000o. Keep each byte field on the method it uses now.
        baseAdapterPlugin.O00000Oo(this.cZipType, 7);
        baseAdapterPlugin.O000000o(this.iFileSize, 8);
        baseAdapterPlugin.O000000o(this.iPackNo, 9);
        baseAdapterPlugin.O000000o(this.iDataSize, 10);
        baseAdapterPlugin.O00000Oo(this.cNeedResponse, 11);
    }

    /**
     * Fields are assigned in tag order from 0 to 11, each from the value read at its own tag.
     */
    @Override
    public void readFrom(O0000O0o_2 baseData) {
        // Each cast must match the type of the cache_ prototype passed with it. Keep the two in
        // step when a field's type changes.
        this.stUserInfo = (BrokerUserInfo) baseData.O000000o(cache_stUserInfo, 0, true);
        this.stRequestParam = (BrokerRequestParam) baseData.O000000o(cache_stRequestParam, 1, true);
        this.vPostData = (byte[]) baseData.O000000o(cache_vPostData, 2, true);
        this.sBoundary = baseData.O000000o(3, true);
        this.sContentType = baseData.O000000o(4, true);
        this.sFileName = baseData.O000000o(5, true);
        this.sName = baseData.O000000o(6, true);
        // Primitive reads pass the field's current value along with the tag and store the result
        // back in the same field.
        this.cZipType = baseData.O000000o(this.cZipType, 7, true);
        this.iFileSize = baseData.O000000o(this.iFileSize, 8, true);
        this.iPackNo = baseData.O000000o(this.iPackNo, 9, true);
        this.iDataSize = baseData.O000000o(this.iDataSize, 10, true);
        // Tag 11 is the only one in this message read with false; tags 0 to 10 all pass true.
        this.cNeedResponse = baseData.O000000o(this.cNeedResponse, 11, false);
    }
}
