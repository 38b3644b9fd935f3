/*
 * Carries client and device details as a JCE struct with eighteen fields under tags 0 to 17,
 * written by writeTo and read back by readFrom in the same ascending order. Tags 0 to 5 are
 * required on read, and tags 6 to 17 are optional. writeTo omits the seven optional strings at
 * tags 6 to 12 when they are null. Optional numeric tags fall back to the field's current value on
 * read, which is how cStoreAbility and iLanguageType keep their non-zero defaults when absent.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BrokerUserInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared by all instances as the template that makes read at tag 0 decode a byte array.
     * readFrom stores the result in sGUID.
     */
    static byte[] cache_sGUID = new byte[1];
    /**
     * Strings default to empty, not null, so a default-built instance still emits tags 6 to 12.
     * They drop out of the output only once set to null.
     */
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
     * Non-zero defaults: cStoreAbility starts at 1 and iLanguageType at 200. Since tags 13 and 14
     * are optional, these values survive readFrom on a fresh instance whose input lacks them.
     */
    public byte cStoreAbility = 1;
    public int iLanguageType = 200;
    /**
     * Declared as short, so writeTo and readFrom pick the short overloads for tags 15 and 16.
     * Changing the type changes which overload is chosen on both sides.
     */
    public short iMCC = 0;
    public short iMNC = 0;
    public byte cARMV7 = 0;
    /**
     * sGUID is the only field that starts as null. It is written at tag 0 without a null check,
     * and readFrom requires that tag.
     */
    public byte[] sGUID = null;

    /**
     * Leaves all fields at their initializers, so cStoreAbility is 1 and iLanguageType is 200
     * until readFrom or assignment changes them.
     */
    public BrokerUserInfo() {
    }

    /**
     * Constructors grow one parameter at a time in tag order, starting from sGUID at tag 0. The
     * longest sets all eighteen fields, and each shorter one leaves the rest at their
     * initializers.
     */
    public BrokerUserInfo(byte[] sGUID) {
        this.sGUID = sGUID;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
    }

    /**
     * wTabId is the last required tag (5). Constructors beyond this one only add fields that
     * readFrom treats as optional.
     */
    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI, String sCellid) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
        this.sCellid = sCellid;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI, String sCellid, String sLAC) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
        this.sCellid = sCellid;
        this.sLAC = sLAC;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI, String sCellid, String sLAC, String sAPN) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
        this.sCellid = sCellid;
        this.sLAC = sLAC;
        this.sAPN = sAPN;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI, String sCellid, String sLAC, String sAPN, String sChannelId) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
        this.sCellid = sCellid;
        this.sLAC = sLAC;
        this.sAPN = sAPN;
        this.sChannelId = sChannelId;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI, String sCellid, String sLAC, String sAPN, String sChannelId, String sUin) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
        this.sCellid = sCellid;
        this.sLAC = sLAC;
        this.sAPN = sAPN;
        this.sChannelId = sChannelId;
        this.sUin = sUin;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI, String sCellid, String sLAC, String sAPN, String sChannelId, String sUin, String sUserSession) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
        this.sCellid = sCellid;
        this.sLAC = sLAC;
        this.sAPN = sAPN;
        this.sChannelId = sChannelId;
        this.sUin = sUin;
        this.sUserSession = sUserSession;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI, String sCellid, String sLAC, String sAPN, String sChannelId, String sUin, String sUserSession, byte cStoreAbility) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
        this.sCellid = sCellid;
        this.sLAC = sLAC;
        this.sAPN = sAPN;
        this.sChannelId = sChannelId;
        this.sUin = sUin;
        this.sUserSession = sUserSession;
        this.cStoreAbility = cStoreAbility;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI, String sCellid, String sLAC, String sAPN, String sChannelId, String sUin, String sUserSession, byte cStoreAbility, int iLanguageType) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
        this.sCellid = sCellid;
        this.sLAC = sLAC;
        this.sAPN = sAPN;
        this.sChannelId = sChannelId;
        this.sUin = sUin;
        this.sUserSession = sUserSession;
        this.cStoreAbility = cStoreAbility;
        this.iLanguageType = iLanguageType;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI, String sCellid, String sLAC, String sAPN, String sChannelId, String sUin, String sUserSession, byte cStoreAbility, int iLanguageType, short iMCC) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
        this.sCellid = sCellid;
        this.sLAC = sLAC;
        this.sAPN = sAPN;
        this.sChannelId = sChannelId;
        this.sUin = sUin;
        this.sUserSession = sUserSession;
        this.cStoreAbility = cStoreAbility;
        this.iLanguageType = iLanguageType;
        this.iMCC = iMCC;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI, String sCellid, String sLAC, String sAPN, String sChannelId, String sUin, String sUserSession, byte cStoreAbility, int iLanguageType, short iMCC, short iMNC) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
        this.sCellid = sCellid;
        this.sLAC = sLAC;
        this.sAPN = sAPN;
        this.sChannelId = sChannelId;
        this.sUin = sUin;
        this.sUserSession = sUserSession;
        this.cStoreAbility = cStoreAbility;
        this.iLanguageType = iLanguageType;
        this.iMCC = iMCC;
        this.iMNC = iMNC;
    }

    public BrokerUserInfo(byte[] sGUID, String sQUA, String sLC, String sIMEI, String sSession, short wTabId, String sIMSI, String sCellid, String sLAC, String sAPN, String sChannelId, String sUin, String sUserSession, byte cStoreAbility, int iLanguageType, short iMCC, short iMNC, byte cARMV7) {
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sIMEI = sIMEI;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sIMSI = sIMSI;
        this.sCellid = sCellid;
        this.sLAC = sLAC;
        this.sAPN = sAPN;
        this.sChannelId = sChannelId;
        this.sUin = sUin;
        this.sUserSession = sUserSession;
        this.cStoreAbility = cStoreAbility;
        this.iLanguageType = iLanguageType;
        this.iMCC = iMCC;
        this.iMNC = iMNC;
        this.cARMV7 = cARMV7;
    }

    /**
     * Writes tags in ascending order from 0 to 17, matching readFrom. Tags 0 to 5 and 13 to 17 are
     * always written, while 6 to 12 each depend on a null check.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.sGUID, 0);
        baseAdapterPlugin.write(this.sQUA, 1);
        baseAdapterPlugin.write(this.sLC, 2);
        baseAdapterPlugin.write(this.sIMEI, 3);
        baseAdapterPlugin.write(this.sSession, 4);
        baseAdapterPlugin.write(this.wTabId, 5);
        // A null optional string is skipped rather than written, so its tag is absent from the
        // output and the reader sees it as missing. For example, setting only sUin to null leaves
        // a gap between tags 10 and 12.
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
        // The trailing numeric fields have no null case and are always written, even though
        // readFrom accepts their absence.
        baseAdapterPlugin.write(this.cStoreAbility, 13);
        baseAdapterPlugin.write(this.iLanguageType, 14);
        baseAdapterPlugin.write(this.iMCC, 15);
        baseAdapterPlugin.write(this.iMNC, 16);
        baseAdapterPlugin.write(this.cARMV7, 17);
    }

    /**
     * Overwrites each field from the stream. The boolean argument is the required flag: true for
     * tags 0 to 5 and false for tags 6 to 17.
     */
    @Override
    public void readFrom(JceInputStream baseData) {
        // The cast recovers the byte array from read's generic return. cache_sGUID only selects
        // byte-array decoding.
        this.sGUID = (byte[]) baseData.read(cache_sGUID, 0, true);
        this.sQUA = baseData.readString(1, true);
        this.sLC = baseData.readString(2, true);
        this.sIMEI = baseData.readString(3, true);
        this.sSession = baseData.readString(4, true);
        // Primitive reads pass the current value as the fallback for a missing optional tag. Here
        // the flag is true, so tag 5 must be present.
        this.wTabId = baseData.read(this.wTabId, 5, true);
        // With the flag false, a missing tag yields null rather than an error. This mirrors
        // writeTo's null checks, so null optional strings round-trip as absent tags.
        this.sIMSI = baseData.readString(6, false);
        this.sCellid = baseData.readString(7, false);
        this.sLAC = baseData.readString(8, false);
        this.sAPN = baseData.readString(9, false);
        this.sChannelId = baseData.readString(10, false);
        this.sUin = baseData.readString(11, false);
        this.sUserSession = baseData.readString(12, false);
        // On a reused instance, a missing tag 13 or 14 keeps the earlier decoded value, not the
        // initializer default. For example, after a read that set iLanguageType to 5, a later
        // input without tag 14 still leaves 5.
        this.cStoreAbility = baseData.read(this.cStoreAbility, 13, false);
        this.iLanguageType = baseData.read(this.iLanguageType, 14, false);
        this.iMCC = baseData.read(this.iMCC, 15, false);
        this.iMNC = baseData.read(this.iMNC, 16, false);
        this.cARMV7 = baseData.read(this.cARMV7, 17, false);
    }
}
