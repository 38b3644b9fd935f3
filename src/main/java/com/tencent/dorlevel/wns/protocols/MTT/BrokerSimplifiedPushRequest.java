/*
 * Holds the fields of a push request and converts them to and from the JCE tagged binary format.
 * writeTo emits each field under a fixed numeric tag and skips most reference fields when they are
 * null. readFrom decodes the same tags in the same ascending order, and the shared static cache_
 * prototypes tell the stream which element type each array or list holds. Only tags 12 and 13 are
 * required when reading; primitive fields under other tags fall back to their current value when
 * the tag is absent. Each constructor fills a leading run of fields in tag order and leaves the
 * rest at their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Each field's tag number is fixed by the matching write and read calls, so changing one in only
 * one method stops that field from round-tripping. Tags 7 to 10 are not used by this class.
 */
public final class BrokerSimplifiedPushRequest extends JceStruct {
    /**
     * These four statics are shared by every instance and are never written out. readFrom passes
     * them only so the stream knows how to decode tags 1, 13, 14 and 17, and emptying or retyping
     * one would change how every later decode reads that tag.
     */
    static byte[] cache_sGUID;
    static ArrayList<Short> cache_vPushAppReqId;
    static ArrayList<byte[]> cache_vdata;
    static byte[] cache_vCharSetKey;
    private static final long serialVersionUID = 0;
    public byte requestType = 0;
    public byte[] sGUID = null;
    public String sQUA = "";
    public String sLC = "";
    public String sSession = "";
    public short wTabId = 0;
    public String sChannelId = "";
    public String strCookie = "";
    public int iPushTime = 0;
    public ArrayList<Short> vPushAppReqId = null;
    public ArrayList<byte[]> vdata = null;
    /**
     * Declared defaults such as wVersion 1 and a 240 by 320 screen survive decoding into a fresh
     * object when tags 15, 18 or 19 are absent, because readFrom passes the current value as the
     * fallback.
     */
    public short wVersion = 1;
    public byte cFontSize = 0;
    public byte[] vCharSetKey = null;
    public short wScreenWidth = 240;
    public short wScreenHeight = 320;

    // Prototype values that tell the reader which element types to decode
    static {
        cache_sGUID = new byte[]{0};
        cache_vPushAppReqId = new ArrayList<>();
        cache_vPushAppReqId.add((short) 0);
        cache_vdata = new ArrayList<>();
        cache_vdata.add(new byte[]{0});
        cache_vCharSetKey = new byte[]{0};
    }

    /**
     * Leaves every field at its declared default, which is the usual starting point before
     * readFrom fills the object.
     */
    public BrokerSimplifiedPushRequest() {
    }

    /**
     * Each constructor in this chain sets the first N fields in tag order, from requestType up to
     * its last parameter, and leaves later fields at their defaults. For example, the
     * nine-argument form ends at iPushTime, so vPushAppReqId stays null and wScreenWidth stays
     * 240.
     */
    public BrokerSimplifiedPushRequest(byte requestType) {
        this.requestType = requestType;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID) {
        this.requestType = requestType;
        this.sGUID = sGUID;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, String strCookie) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.strCookie = strCookie;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, String strCookie, int iPushTime) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.strCookie = strCookie;
        this.iPushTime = iPushTime;
    }

    /**
     * The lists and arrays passed in are stored by reference, so a caller that changes them
     * afterwards changes what writeTo later emits.
     */
    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, String strCookie, int iPushTime, ArrayList<Short> vPushAppReqId) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.strCookie = strCookie;
        this.iPushTime = iPushTime;
        this.vPushAppReqId = vPushAppReqId;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, String strCookie, int iPushTime, ArrayList<Short> vPushAppReqId, ArrayList<byte[]> vdata) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.strCookie = strCookie;
        this.iPushTime = iPushTime;
        this.vPushAppReqId = vPushAppReqId;
        this.vdata = vdata;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, String strCookie, int iPushTime, ArrayList<Short> vPushAppReqId, ArrayList<byte[]> vdata, short wVersion) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.strCookie = strCookie;
        this.iPushTime = iPushTime;
        this.vPushAppReqId = vPushAppReqId;
        this.vdata = vdata;
        this.wVersion = wVersion;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, String strCookie, int iPushTime, ArrayList<Short> vPushAppReqId, ArrayList<byte[]> vdata, short wVersion, byte cFontSize) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.strCookie = strCookie;
        this.iPushTime = iPushTime;
        this.vPushAppReqId = vPushAppReqId;
        this.vdata = vdata;
        this.wVersion = wVersion;
        this.cFontSize = cFontSize;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, String strCookie, int iPushTime, ArrayList<Short> vPushAppReqId, ArrayList<byte[]> vdata, short wVersion, byte cFontSize, byte[] vCharSetKey) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.strCookie = strCookie;
        this.iPushTime = iPushTime;
        this.vPushAppReqId = vPushAppReqId;
        this.vdata = vdata;
        this.wVersion = wVersion;
        this.cFontSize = cFontSize;
        this.vCharSetKey = vCharSetKey;
    }

    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, String strCookie, int iPushTime, ArrayList<Short> vPushAppReqId, ArrayList<byte[]> vdata, short wVersion, byte cFontSize, byte[] vCharSetKey, short wScreenWidth) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.strCookie = strCookie;
        this.iPushTime = iPushTime;
        this.vPushAppReqId = vPushAppReqId;
        this.vdata = vdata;
        this.wVersion = wVersion;
        this.cFontSize = cFontSize;
        this.vCharSetKey = vCharSetKey;
        this.wScreenWidth = wScreenWidth;
    }

    /**
     * Only this form sets all sixteen fields, including wScreenHeight under tag 19.
     */
    public BrokerSimplifiedPushRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, String strCookie, int iPushTime, ArrayList<Short> vPushAppReqId, ArrayList<byte[]> vdata, short wVersion, byte cFontSize, byte[] vCharSetKey, short wScreenWidth, short wScreenHeight) {
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.strCookie = strCookie;
        this.iPushTime = iPushTime;
        this.vPushAppReqId = vPushAppReqId;
        this.vdata = vdata;
        this.wVersion = wVersion;
        this.cFontSize = cFontSize;
        this.vCharSetKey = vCharSetKey;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.requestType, 0);
        byte[] guid = this.sGUID;
        if (guid != null) {
            output.write(guid, 1);
        }
        String qua = this.sQUA;
        if (qua != null) {
            output.write(qua, 2);
        }
        String lc = this.sLC;
        if (lc != null) {
            output.write(lc, 3);
        }
        String session = this.sSession;
        if (session != null) {
            output.write(session, 4);
        }
        output.write(this.wTabId, 5);
        String channelId = this.sChannelId;
        if (channelId != null) {
            output.write(channelId, 6);
        }
        String cookie = this.strCookie;
        if (cookie != null) {
            // The tag jumps from 6 to 11 here. readFrom reads the cookie from tag 11 as well, so
            // both places must change together.
            output.write(cookie, 11);
        }
        // Tags 12 and 13 are written without a presence check because readFrom treats them as
        // required.
        output.write(this.iPushTime, 12);
        output.write(this.vPushAppReqId, 13);
        ArrayList<byte[]> data = this.vdata;
        if (data != null) {
            output.write(data, 14);
        }
        output.write(this.wVersion, 15);
        output.write(this.cFontSize, 16);
        byte[] charSetKey = this.vCharSetKey;
        if (charSetKey != null) {
            output.write(charSetKey, 17);
        }
        output.write(this.wScreenWidth, 18);
        output.write(this.wScreenHeight, 19);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.requestType = input.read(this.requestType, 0, false);
        // The one-byte prototype only tells the stream to decode tag 1 as a byte array; its own
        // content is not copied into sGUID.
        this.sGUID = (byte[]) input.read(cache_sGUID, 1, false);
        this.sQUA = input.readString(2, false);
        this.sLC = input.readString(3, false);
        this.sSession = input.readString(4, false);
        this.wTabId = input.read(this.wTabId, 5, false);
        this.sChannelId = input.readString(6, false);
        this.strCookie = input.readString(11, false);
        // Tags 12 and 13 are read with the required flag set, so a stream missing either of them
        // fails to decode instead of falling back to a default.
        this.iPushTime = input.read(this.iPushTime, 12, true);
        // The raw ArrayList cast drops the generic type. The Short element type comes from the
        // single-element prototype list built in the static block.
        this.vPushAppReqId = (ArrayList) input.read((Object) cache_vPushAppReqId, 13, true);
        this.vdata = (ArrayList) input.read((Object) cache_vdata, 14, false);
        this.wVersion = input.read(this.wVersion, 15, false);
        this.cFontSize = input.read(this.cFontSize, 16, false);
        // Like tag 1, tag 17 uses a byte-array prototype only to choose the decode type.
        this.vCharSetKey = (byte[]) input.read(cache_vCharSetKey, 17, false);
        this.wScreenWidth = input.read(this.wScreenWidth, 18, false);
        // Screen height is the last tag and matches the final write in writeTo.
        this.wScreenHeight = input.read(this.wScreenHeight, 19, false);
    }
}
