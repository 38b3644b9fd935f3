/*
 * Defines a record of user and device attributes that is encoded to and decoded from the JCE
 * tagged binary format, with each field bound to a fixed integer tag from 0 to 22. Callers fill
 * the public fields directly, or through a chain of constructors that each set a longer prefix of
 * the fields in tag order. writeTo then emits every non-null field under its tag, and readFrom
 * pulls each tag back as optional. Static prototype objects are shared by all instances and handed
 * to the reader so it can decode the map and nested struct fields. AdsUsrProfileItem supplies the
 * element type of the two profile maps.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Each field's tag number and type, taken together, make up the wire layout, so writeTo and
 * readFrom must agree on every tag. A new field needs the next unused tag (23) in both methods,
 * and a matching static prototype if it is a map or a struct.
 */
public final class AdsUserInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * All sixteen String fields start as empty strings rather than null, so a freshly built object
     * writes every string tag, even ones nobody set.
     */
    public String sGuid = "";
    public String sQua = "";
    public String sUserIp = "";
    /**
     * Because this is a primitive, it cannot be null and is written under tag 3 on every call to
     * writeTo, carrying 0 when never set.
     */
    public long lQQ = 0;
    public String sAPN = "";
    public String sIMEI = "";
    public String sLocation = "";
    public String sBrand = "";
    public String sDpi = "";
    public String sAndroidId = "";
    public String sMacAddr = "";
    public String sFeedsVersion = "";
    public String sUA = "";
    public String sIdfa = "";
    /**
     * Map fields default to null, unlike the strings, so they stay off the wire until assigned. An
     * empty map, by contrast, is non-null and is written.
     */
    public java.util.Map<java.lang.String, java.lang.String> mQuaInfo = null;
    /**
     * Keyed by Integer, with each entry holding a list of key/value profile items. Constructors
     * store the caller's map reference without copying, so later changes to that map show up in
     * what writeTo sends.
     */
    public java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mProfileInfo = null;
    public String sQbId = "";
    /**
     * Nested struct written under tag 17; it is null by default and so omitted unless a
     * constructor or caller sets it.
     */
    public OpenId stOpenId = null;
    public java.lang.String sLocationTab = "";
    public java.lang.String sGps = "";
    /**
     * Like lQQ, this is always written (tag 20), because a boolean has no null state.
     */
    public boolean bAutoTest = false;
    /**
     * Same shape as mProfileInfo, but it has its own tag (21) and its own prototype.
     */
    public java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mPCProfileInfo = null;
    public java.util.Map<java.lang.String, java.lang.String> mExtendUserInfo = null;

    /**
     * Leaves every field at its declared default: strings empty, lQQ 0, bAutoTest false, and the
     * maps and stOpenId null.
     */
    public AdsUserInfo() {
    }

    /**
     * Each constructor from here on sets one more field than the previous one, following tag
     * order, and leaves the rest at their defaults. No argument is checked, so passing null for a
     * string makes writeTo skip that tag.
     */
    public AdsUserInfo(String sGuid) {
        this.sGuid = sGuid;
    }

    public AdsUserInfo(String sGuid, String sQua) {
        this.sGuid = sGuid;
        this.sQua = sQua;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
    }

    /**
     * Example: new AdsUserInfo(g, q, ip, 5L) with non-null strings writes tags 0 to 13, since the
     * untouched strings are still empty. It skips 14 and 15 because the maps are null, writes 16,
     * skips 17, writes 18, 19 and 20, then skips 21 and 22.
     */
    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion, String sUA) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
        this.sUA = sUA;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion, String sUA, String sIdfa) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
        this.sUA = sUA;
        this.sIdfa = sIdfa;
    }

    /**
     * From this overload on, maps are also accepted; they are stored by reference, not copied.
     */
    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion, String sUA, String sIdfa, java.util.Map<java.lang.String, java.lang.String> mQuaInfo) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
        this.sUA = sUA;
        this.sIdfa = sIdfa;
        this.mQuaInfo = mQuaInfo;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion, String sUA, String sIdfa, java.util.Map<java.lang.String, java.lang.String> mQuaInfo, java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mProfileInfo) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
        this.sUA = sUA;
        this.sIdfa = sIdfa;
        this.mQuaInfo = mQuaInfo;
        this.mProfileInfo = mProfileInfo;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion, String sUA, String sIdfa, java.util.Map<java.lang.String, java.lang.String> mQuaInfo, java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mProfileInfo, String sQbId) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
        this.sUA = sUA;
        this.sIdfa = sIdfa;
        this.mQuaInfo = mQuaInfo;
        this.mProfileInfo = mProfileInfo;
        this.sQbId = sQbId;
    }

    /**
     * The OpenId is kept as given and later written as a nested struct under tag 17.
     */
    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion, String sUA, String sIdfa, java.util.Map<java.lang.String, java.lang.String> mQuaInfo, java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mProfileInfo, String sQbId, OpenId stOpenId) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
        this.sUA = sUA;
        this.sIdfa = sIdfa;
        this.mQuaInfo = mQuaInfo;
        this.mProfileInfo = mProfileInfo;
        this.sQbId = sQbId;
        this.stOpenId = stOpenId;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion, String sUA, String sIdfa, java.util.Map<java.lang.String, java.lang.String> mQuaInfo, java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mProfileInfo, String sQbId, OpenId stOpenId, java.lang.String sLocationTab) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
        this.sUA = sUA;
        this.sIdfa = sIdfa;
        this.mQuaInfo = mQuaInfo;
        this.mProfileInfo = mProfileInfo;
        this.sQbId = sQbId;
        this.stOpenId = stOpenId;
        this.sLocationTab = sLocationTab;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion, String sUA, String sIdfa, java.util.Map<java.lang.String, java.lang.String> mQuaInfo, java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mProfileInfo, String sQbId, OpenId stOpenId, java.lang.String sLocationTab, java.lang.String sGps) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
        this.sUA = sUA;
        this.sIdfa = sIdfa;
        this.mQuaInfo = mQuaInfo;
        this.mProfileInfo = mProfileInfo;
        this.sQbId = sQbId;
        this.stOpenId = stOpenId;
        this.sLocationTab = sLocationTab;
        this.sGps = sGps;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion, String sUA, String sIdfa, java.util.Map<java.lang.String, java.lang.String> mQuaInfo, java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mProfileInfo, String sQbId, OpenId stOpenId, java.lang.String sLocationTab, java.lang.String sGps, boolean bAutoTest) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
        this.sUA = sUA;
        this.sIdfa = sIdfa;
        this.mQuaInfo = mQuaInfo;
        this.mProfileInfo = mProfileInfo;
        this.sQbId = sQbId;
        this.stOpenId = stOpenId;
        this.sLocationTab = sLocationTab;
        this.sGps = sGps;
        this.bAutoTest = bAutoTest;
    }

    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion, String sUA, String sIdfa, java.util.Map<java.lang.String, java.lang.String> mQuaInfo, java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mProfileInfo, String sQbId, OpenId stOpenId, java.lang.String sLocationTab, java.lang.String sGps, boolean bAutoTest, java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mPCProfileInfo) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
        this.sUA = sUA;
        this.sIdfa = sIdfa;
        this.mQuaInfo = mQuaInfo;
        this.mProfileInfo = mProfileInfo;
        this.sQbId = sQbId;
        this.stOpenId = stOpenId;
        this.sLocationTab = sLocationTab;
        this.sGps = sGps;
        this.bAutoTest = bAutoTest;
        this.mPCProfileInfo = mPCProfileInfo;
    }

    /**
     * Sets all 23 fields, one for each tag from 0 to 22.
     */
    public AdsUserInfo(String sGuid, String sQua, String sUserIp, long lQQ, String sAPN, String sIMEI, String sLocation, String sBrand, String sDpi, String sAndroidId, String sMacAddr, String sFeedsVersion, String sUA, String sIdfa, java.util.Map<java.lang.String, java.lang.String> mQuaInfo, java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mProfileInfo, String sQbId, OpenId stOpenId, java.lang.String sLocationTab, java.lang.String sGps, boolean bAutoTest, java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> mPCProfileInfo, java.util.Map<java.lang.String, java.lang.String> mExtendUserInfo) {
        this.sGuid = sGuid;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
        this.lQQ = lQQ;
        this.sAPN = sAPN;
        this.sIMEI = sIMEI;
        this.sLocation = sLocation;
        this.sBrand = sBrand;
        this.sDpi = sDpi;
        this.sAndroidId = sAndroidId;
        this.sMacAddr = sMacAddr;
        this.sFeedsVersion = sFeedsVersion;
        this.sUA = sUA;
        this.sIdfa = sIdfa;
        this.mQuaInfo = mQuaInfo;
        this.mProfileInfo = mProfileInfo;
        this.sQbId = sQbId;
        this.stOpenId = stOpenId;
        this.sLocationTab = sLocationTab;
        this.sGps = sGps;
        this.bAutoTest = bAutoTest;
        this.mPCProfileInfo = mPCProfileInfo;
        this.mExtendUserInfo = mExtendUserInfo;
    }

    /**
     * Emits fields in ascending tag order, the same order in which readFrom consumes them. Null
     * references are skipped entirely, so the stream simply lacks those tags rather than holding
     * empty values. lQQ and bAutoTest have no null check because primitives always have a value.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (sGuid != null) {
            _os.write(sGuid, 0);
        }
        if (sQua != null) {
            _os.write(sQua, 1);
        }
        if (sUserIp != null) {
            _os.write(sUserIp, 2);
        }
        // No guard here: tag 3 is always present in the output, carrying 0 when unset.
        _os.write(lQQ, 3);
        if (sAPN != null) {
            _os.write(sAPN, 4);
        }
        if (sIMEI != null) {
            _os.write(sIMEI, 5);
        }
        if (sLocation != null) {
            _os.write(sLocation, 6);
        }
        if (sBrand != null) {
            _os.write(sBrand, 7);
        }
        if (sDpi != null) {
            _os.write(sDpi, 8);
        }
        if (sAndroidId != null) {
            _os.write(sAndroidId, 9);
        }
        if (sMacAddr != null) {
            _os.write(sMacAddr, 10);
        }
        if (sFeedsVersion != null) {
            _os.write(sFeedsVersion, 11);
        }
        if (sUA != null) {
            _os.write(sUA, 12);
        }
        if (sIdfa != null) {
            _os.write(sIdfa, 13);
        }
        // Map tags 14 and 15 are written whole, entries included. An empty but non-null map still
        // produces its tag.
        if (mQuaInfo != null) {
            _os.write(mQuaInfo, 14);
        }
        if (mProfileInfo != null) {
            _os.write(mProfileInfo, 15);
        }
        if (sQbId != null) {
            _os.write(sQbId, 16);
        }
        // Written as a nested struct under tag 17, only when a value has been set.
        if (stOpenId != null) {
            _os.write(stOpenId, 17);
        }
        if (sLocationTab != null) {
            _os.write(sLocationTab, 18);
        }
        if (sGps != null) {
            _os.write(sGps, 19);
        }
        // Written unconditionally, like lQQ.
        _os.write(bAutoTest, 20);
        if (mPCProfileInfo != null) {
            // Tags 21 and 22 follow the same null-skip rule as the earlier map tags.
            _os.write((java.util.Map) mPCProfileInfo, 21);
        }
        if (mExtendUserInfo != null) {
            _os.write((java.util.Map) mExtendUserInfo, 22);
        }
    }

    /**
     * Prototype instances shared by every AdsUserInfo and every readFrom call. This class only
     * passes them to the reader as templates; they are mutable and shared, and readFrom relies on
     * the entries the static block puts into them.
     */
    static java.util.Map<java.lang.String, java.lang.String> cache_mQuaInfo = new java.util.HashMap<java.lang.String, java.lang.String>();
    static java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> cache_mProfileInfo = new java.util.HashMap<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>>();
    /**
     * A default OpenId used as the template for decoding tag 17.
     */
    static OpenId cache_stOpenId = new OpenId();
    static java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>> cache_mPCProfileInfo = new java.util.HashMap<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>>();
    static java.util.Map<java.lang.String, java.lang.String> cache_mExtendUserInfo = new java.util.HashMap<java.lang.String, java.lang.String>();

    // Prototype values that tell the reader which element types the maps hold
    static {
        // A single empty-string key and value is enough to mark both the key and value types as
        // String.
        cache_mQuaInfo.put("", "");
        // Key 0 marks the key type as Integer; the list receives an element next so that its
        // element type is known too.
        cache_mProfileInfo.put(0, new java.util.ArrayList<AdsUsrProfileItem>());

        // Gives the reader a sample element, so entries in the tag 15 lists are decoded as
        // AdsUsrProfileItem; an empty list would carry no element type.
        cache_mProfileInfo.get(0).add(new AdsUsrProfileItem());

        // The same two-level template, for the tag 21 map.
        cache_mPCProfileInfo.put(0, new java.util.ArrayList<AdsUsrProfileItem>());

        cache_mPCProfileInfo.get(0).add(new AdsUsrProfileItem());

        // A String-to-String template for tag 22, matching the shape of cache_mQuaInfo.
        cache_mExtendUserInfo.put("", "");

    }

    /**
     * Reads tags 0 to 22 in the same ascending order in which writeTo writes them, each with
     * required set to false. A stream that lacks a tag, such as one written while a map was null,
     * is therefore not treated as an error. Every field is reassigned from what the reader
     * returns; only the two primitive reads pass the current value in as the default.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // String tags use readString, which takes no default value, unlike the primitive reads
        // below.
        sGuid = _is.readString(0, false);
        sQua = _is.readString(1, false);
        sUserIp = _is.readString(2, false);
        // The current lQQ is passed as the fallback for an absent tag 3, and the long overload
        // fixes the type that is read.
        lQQ = _is.read(lQQ, 3, false);
        sAPN = _is.readString(4, false);
        sIMEI = _is.readString(5, false);
        sLocation = _is.readString(6, false);
        sBrand = _is.readString(7, false);
        sDpi = _is.readString(8, false);
        sAndroidId = _is.readString(9, false);
        sMacAddr = _is.readString(10, false);
        sFeedsVersion = _is.readString(11, false);
        sUA = _is.readString(12, false);
        sIdfa = _is.readString(13, false);
        // Map reads pass the static prototype as a plain Object so the generic read can decode by
        // its runtime shape; the unchecked cast restores the declared generic type.
        mQuaInfo = (java.util.Map<java.lang.String, java.lang.String>) _is.read((Object) cache_mQuaInfo, 14, false);
        mProfileInfo = (java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>>) _is.read((Object) cache_mProfileInfo, 15, false);
        sQbId = _is.readString(16, false);
        // Decodes the nested struct, using cache_stOpenId as the template.
        stOpenId = (OpenId) _is.read(cache_stOpenId, 17, false);
        sLocationTab = _is.readString(18, false);
        sGps = _is.readString(19, false);
        // Same fallback pattern as lQQ, applied to the boolean at tag 20.
        bAutoTest = _is.read(bAutoTest, 20, false);
        mPCProfileInfo = (java.util.Map<java.lang.Integer, java.util.ArrayList<AdsUsrProfileItem>>) _is.read((Object) cache_mPCProfileInfo, 21, false);
        // This is the last tag read; any data under tags above 22 is not read by this method.
        mExtendUserInfo = (java.util.Map<java.lang.String, java.lang.String>) _is.read((Object) cache_mExtendUserInfo, 22, false);
    }
}
