package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * User record with eighteen tagged fields, tags 0 to 17, carried at tag 0 of BrokerUploadRequest.
 * writeTo and readFrom must use the same tag for each field, or the two sides disagree about which
 * value is which.
 */
public final class BrokerUserInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static prototype for the tag 0 read, shared by every instance. Any change to it is seen by
     * every later readFrom.
     */
    static byte[] cache_sGUID = new byte[1];
    public String sQUA = "";
    public String sLC = "";
    public String sIMEI = "";
    public String sSession = "";
    public short wTabId = 0;
    public String sIMSI = "";
    public String sCellid = "";
    public String sLAC = "";
    public String sAPN = "";
    public String sChannelId = "";
    public String sUin = "";
    public String sUserSession = "";
    /**
     * cStoreAbility and iLanguageType start non-zero. A constructor that stops before them still
     * writes 1 at tag 13 and 200 at tag 14.
     */
    public byte cStoreAbility = 1;
    public int iLanguageType = 200;
    public short iMCC = 0;
    public short iMNC = 0;
    public byte cARMV7 = 0;
    /**
     * sGUID is the only field that starts null. Every constructor but the no-argument one sets it
     * first, since it holds tag 0.
     */
    public byte[] sGUID = null;

    public BrokerUserInfo() {
    }

    /**
     * Each longer constructor appends the next field in tag order, from sGUID at tag 0 through
     * cARMV7 at tag 17. Fields left out keep their initializers.
     */
    public BrokerUserInfo(byte[] sGUID2) {
        this.sGUID = sGUID2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2, String sCellid2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
        this.sCellid = sCellid2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2, String sCellid2, String sLAC2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
        this.sCellid = sCellid2;
        this.sLAC = sLAC2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2, String sCellid2, String sLAC2, String sAPN2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
        this.sCellid = sCellid2;
        this.sLAC = sLAC2;
        this.sAPN = sAPN2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2, String sCellid2, String sLAC2, String sAPN2, String sChannelId2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
        this.sCellid = sCellid2;
        this.sLAC = sLAC2;
        this.sAPN = sAPN2;
        this.sChannelId = sChannelId2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2, String sCellid2, String sLAC2, String sAPN2, String sChannelId2, String sUin2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
        this.sCellid = sCellid2;
        this.sLAC = sLAC2;
        this.sAPN = sAPN2;
        this.sChannelId = sChannelId2;
        this.sUin = sUin2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2, String sCellid2, String sLAC2, String sAPN2, String sChannelId2, String sUin2, String sUserSession2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
        this.sCellid = sCellid2;
        this.sLAC = sLAC2;
        this.sAPN = sAPN2;
        this.sChannelId = sChannelId2;
        this.sUin = sUin2;
        this.sUserSession = sUserSession2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2, String sCellid2, String sLAC2, String sAPN2, String sChannelId2, String sUin2, String sUserSession2, byte cStoreAbility2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
        this.sCellid = sCellid2;
        this.sLAC = sLAC2;
        this.sAPN = sAPN2;
        this.sChannelId = sChannelId2;
        this.sUin = sUin2;
        this.sUserSession = sUserSession2;
        this.cStoreAbility = cStoreAbility2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2, String sCellid2, String sLAC2, String sAPN2, String sChannelId2, String sUin2, String sUserSession2, byte cStoreAbility2, int iLanguageType2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
        this.sCellid = sCellid2;
        this.sLAC = sLAC2;
        this.sAPN = sAPN2;
        this.sChannelId = sChannelId2;
        this.sUin = sUin2;
        this.sUserSession = sUserSession2;
        this.cStoreAbility = cStoreAbility2;
        this.iLanguageType = iLanguageType2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2, String sCellid2, String sLAC2, String sAPN2, String sChannelId2, String sUin2, String sUserSession2, byte cStoreAbility2, int iLanguageType2, short iMCC2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
        this.sCellid = sCellid2;
        this.sLAC = sLAC2;
        this.sAPN = sAPN2;
        this.sChannelId = sChannelId2;
        this.sUin = sUin2;
        this.sUserSession = sUserSession2;
        this.cStoreAbility = cStoreAbility2;
        this.iLanguageType = iLanguageType2;
        this.iMCC = iMCC2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2, String sCellid2, String sLAC2, String sAPN2, String sChannelId2, String sUin2, String sUserSession2, byte cStoreAbility2, int iLanguageType2, short iMCC2, short iMNC2) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
        this.sCellid = sCellid2;
        this.sLAC = sLAC2;
        this.sAPN = sAPN2;
        this.sChannelId = sChannelId2;
        this.sUin = sUin2;
        this.sUserSession = sUserSession2;
        this.cStoreAbility = cStoreAbility2;
        this.iLanguageType = iLanguageType2;
        this.iMCC = iMCC2;
        this.iMNC = iMNC2;
    }

    public BrokerUserInfo(byte[] sGUID2, String sQUA2, String sLC2, String sIMEI2, String sSession2, short wTabId2, String sIMSI2, String sCellid2, String sLAC2, String sAPN2, String sChannelId2, String sUin2, String sUserSession2, byte cStoreAbility2, int iLanguageType2, short iMCC2, short iMNC2, byte cARMV72) {
        this.sGUID = sGUID2;
        this.sQUA = sQUA2;
        this.sLC = sLC2;
        this.sIMEI = sIMEI2;
        this.sSession = sSession2;
        this.wTabId = wTabId2;
        this.sIMSI = sIMSI2;
        this.sCellid = sCellid2;
        this.sLAC = sLAC2;
        this.sAPN = sAPN2;
        this.sChannelId = sChannelId2;
        this.sUin = sUin2;
        this.sUserSession = sUserSession2;
        this.cStoreAbility = cStoreAbility2;
        this.iLanguageType = iLanguageType2;
        this.iMCC = iMCC2;
        this.iMNC = iMNC2;
        this.cARMV7 = cARMV72;
    }

    /**
     * Tags 0 to 5 and 13 to 17 are written on every call. Only the string tags 6 to 12 are ever
     * skipped, and only when they hold null.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.sGUID, 0);
        baseAdapterPlugin.write(this.sQUA, 1);
        baseAdapterPlugin.write(this.sLC, 2);
        baseAdapterPlugin.write(this.sIMEI, 3);
        baseAdapterPlugin.write(this.sSession, 4);
        baseAdapterPlugin.write(this.wTabId, 5);
        // The initializers make these strings empty rather than null. Tags 6 to 12 are therefore
        // left out of the output only after null has been stored in them.
        if (this.sIMSI != null) {
            baseAdapterPlugin.write(this.sIMSI, 6);
        }
        if (this.sCellid != null) {
            baseAdapterPlugin.write(this.sCellid, 7);
        }
        if (this.sLAC != null) {
            baseAdapterPlugin.write(this.sLAC, 8);
        }
        if (this.sAPN != null) {
            baseAdapterPlugin.write(this.sAPN, 9);
        }
        if (this.sChannelId != null) {
            baseAdapterPlugin.write(this.sChannelId, 10);
        }
        if (this.sUin != null) {
            baseAdapterPlugin.write(this.sUin, 11);
        }
        if (this.sUserSession != null) {
            baseAdapterPlugin.write(this.sUserSession, 12);
        }
        // cStoreAbility and cARMV7 go through O00000Oo, the same method BrokerUploadRequest uses
        // for its byte fields. The short and int fields use O000000o.
        baseAdapterPlugin.write(this.cStoreAbility, 13);
        baseAdapterPlugin.write(this.iLanguageType, 14);
        baseAdapterPlugin.write(this.iMCC, 15);
        baseAdapterPlugin.write(this.iMNC, 16);
        baseAdapterPlugin.write(this.cARMV7, 17);
    }

    /**
     * Tags 0 to 5 pass true and tags 6 to 17 pass false. That includes tags 13 to 17, even though
     * writeTo always writes them.
     */
    @Override
    public void readFrom(JceInputStream baseData) {
        // The cast to byte[] must stay in step with the type of cache_sGUID.
        this.sGUID = (byte[]) baseData.read(cache_sGUID, 0, true);
        this.sQUA = baseData.readString(1, true);
        this.sLC = baseData.readString(2, true);
        this.sIMEI = baseData.readString(3, true);
        this.sSession = baseData.readString(4, true);
        // Primitive reads pass the field's current value with the tag and store the result. On a
        // fresh instance the value passed is 1 for cStoreAbility and 200 for iLanguageType.
        this.wTabId = baseData.read(this.wTabId, 5, true);
        this.sIMSI = baseData.readString(6, false);
        this.sCellid = baseData.readString(7, false);
        this.sLAC = baseData.readString(8, false);
        this.sAPN = baseData.readString(9, false);
        this.sChannelId = baseData.readString(10, false);
        this.sUin = baseData.readString(11, false);
        this.sUserSession = baseData.readString(12, false);
        this.cStoreAbility = baseData.read(this.cStoreAbility, 13, false);
        this.iLanguageType = baseData.read(this.iLanguageType, 14, false);
        this.iMCC = baseData.read(this.iMCC, 15, false);
        this.iMNC = baseData.read(this.iMNC, 16, false);
        this.cARMV7 = baseData.read(this.cARMV7, 17, false);
    }
}
