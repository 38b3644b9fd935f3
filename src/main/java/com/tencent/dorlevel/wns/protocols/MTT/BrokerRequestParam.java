/*
 * Holds the parameters of one broker request as a JCE struct and converts it to and from the
 * tagged JCE binary format. Each public field is bound to a fixed numeric tag from 0 to 22.
 * writeTo emits the fields in ascending tag order and readFrom reads them back in the same order,
 * so the two methods must be changed together whenever a field is added or renumbered. The
 * constructors only assign fields and check nothing. Three static template objects are built once
 * when the class loads, are shared by every instance, and tell readFrom which nested types to
 * decode at tags 11, 12 and 20.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Every field is public and mutable, so callers can fill an instance directly instead of using the
 * long constructors. Nothing keeps the fields consistent with one another between construction and
 * writeTo.
 */
public final class BrokerRequestParam extends JceStruct {
    /**
     * Java serialization uses this to match a stream against the class, so changing it stops
     * earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 0;
    /**
     * Set once in the static block and afterwards only passed to readFrom as the type template for
     * tag 11.
     */
    static BrokerDisplayInfo cache_stDisplayInfo;
    /**
     * Template list for tag 12. It carries one sample element because generic type arguments are
     * erased at runtime, so an empty list would give the decoder no element type to work from.
     */
    static ArrayList<Short> cache_vImgCacheFNV;
    /**
     * Set once in the static block and afterwards only passed to readFrom as the type template for
     * tag 20.
     */
    static BrokerPushRequest cache_stPushReq;
    /**
     * This field is tag 0. It and the next four fields, through cZipType at tag 4, are read as
     * required by readFrom, so a stream lacking any of tags 0 to 4 cannot be decoded into this
     * struct.
     */
    public byte cConcurrency = 0;
    public String sUrl = "";
    public String sUserHttpHeader = "";
    public String sPageEncodeName = "";
    public byte cZipType = 0;
    public byte cContentType = 0;
    public byte cPostEncrypted = 0;
    /**
     * The non-zero defaults here (3, 50 and 200) and below (6, 1 and 17) matter in two places. A
     * constructor that stops before a field leaves its default in place. readFrom passes the
     * current value as the fallback for an absent optional tag, so a fresh instance decoding a
     * stream without tag 7 ends with cImgQualityType still 3.
     */
    public byte cImgQualityType = 3;
    public short wPageSizeKB = 50;
    public short wMaxPageSizeKB = 200;
    public byte cBrand = 0;
    /**
     * Null by default. writeTo leaves tag 11 out entirely while this is null, and the same holds
     * for vImgCacheFNV at tag 12 and stPushReq at tag 20.
     */
    public BrokerDisplayInfo stDisplayInfo = null;
    public ArrayList<Short> vImgCacheFNV = null;
    public int iEntry = 0;
    /**
     * iEntryType starts at 6 rather than 0, so an instance built with fewer than fifteen
     * constructor arguments still writes 6 at tag 14.
     */
    public int iEntryType = 6;
    public byte cReqEncrypted = 0;
    public short wVersion = 1;
    public byte cHttpsForceProxy = 0;
    public byte cLzmaDictOffset = 17;
    public byte cReqType = 0;
    public BrokerPushRequest stPushReq = null;
    /**
     * The last two fields, tags 21 and 22, are plain bytes that are always written.
     */
    public byte cSecuritySwitch = 0;
    public byte cReqOriginalPage = 0;

    static {
        // Builds the three templates during class initialization, so they exist before any
        // readFrom call can pass them to the stream.
        cache_stDisplayInfo = new BrokerDisplayInfo();
        cache_vImgCacheFNV = new ArrayList<>();
        // Adds the single sample element described at cache_vImgCacheFNV. Its type, Short, is what
        // the template carries, and the list stays at exactly one element after this block.
        Short sh = (short) 0;
        cache_vImgCacheFNV.add(sh);
        cache_stPushReq = new BrokerPushRequest();
    }

    /**
     * Leaves every field at its initializer: empty strings, zeros, null for the three nested
     * values, and the non-zero defaults noted on the fields. This is the starting state that lets
     * readFrom's fallbacks yield those defaults for absent optional tags.
     */
    public BrokerRequestParam() {
    }

    /**
     * The constructors form a chain in which each takes one more argument than the last, in tag
     * order. With this one only tag 0 differs from the no-argument state, and sUrl stays an empty
     * string.
     */
    public BrokerRequestParam(byte cConcurrency) {
        this.cConcurrency = cConcurrency;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
    }

    /**
     * Stopping at cZipType sets exactly the five fields that readFrom treats as required. Every
     * optional field keeps its initializer.
     */
    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
    }

    /**
     * Setting wPageSizeKB without the next constructor leaves wMaxPageSizeKB at 200. Neither the
     * constructors nor writeTo compare the two values, so any pair passed in is written as given.
     */
    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
    }

    /**
     * From here a nested struct can be supplied. The reference is stored as given, so passing null
     * keeps tag 11 out of the encoded output.
     */
    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
    }

    /**
     * The list is kept by reference, not copied, so elements the caller adds after construction
     * are included in a later writeTo. A null list drops tag 12 from the output.
     */
    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo, ArrayList<Short> vImgCacheFNV) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
        this.vImgCacheFNV = vImgCacheFNV;
    }

    /**
     * iEntry is an int that is written at tag 13 whatever its value, unlike the nested fields,
     * which are skipped when null.
     */
    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo, ArrayList<Short> vImgCacheFNV, int iEntry) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
        this.vImgCacheFNV = vImgCacheFNV;
        this.iEntry = iEntry;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo, ArrayList<Short> vImgCacheFNV, int iEntry, int iEntryType) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
        this.vImgCacheFNV = vImgCacheFNV;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo, ArrayList<Short> vImgCacheFNV, int iEntry, int iEntryType, byte cReqEncrypted) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
        this.vImgCacheFNV = vImgCacheFNV;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cReqEncrypted = cReqEncrypted;
    }

    /**
     * wVersion otherwise defaults to 1. Passing 0 here writes 0 at tag 16, because primitives are
     * never skipped.
     */
    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo, ArrayList<Short> vImgCacheFNV, int iEntry, int iEntryType, byte cReqEncrypted, short wVersion) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
        this.vImgCacheFNV = vImgCacheFNV;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cReqEncrypted = cReqEncrypted;
        this.wVersion = wVersion;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo, ArrayList<Short> vImgCacheFNV, int iEntry, int iEntryType, byte cReqEncrypted, short wVersion, byte cHttpsForceProxy) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
        this.vImgCacheFNV = vImgCacheFNV;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cReqEncrypted = cReqEncrypted;
        this.wVersion = wVersion;
        this.cHttpsForceProxy = cHttpsForceProxy;
    }

    /**
     * Without this argument cLzmaDictOffset stays 17 and is written at tag 18 as such.
     */
    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo, ArrayList<Short> vImgCacheFNV, int iEntry, int iEntryType, byte cReqEncrypted, short wVersion, byte cHttpsForceProxy, byte cLzmaDictOffset) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
        this.vImgCacheFNV = vImgCacheFNV;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cReqEncrypted = cReqEncrypted;
        this.wVersion = wVersion;
        this.cHttpsForceProxy = cHttpsForceProxy;
        this.cLzmaDictOffset = cLzmaDictOffset;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo, ArrayList<Short> vImgCacheFNV, int iEntry, int iEntryType, byte cReqEncrypted, short wVersion, byte cHttpsForceProxy, byte cLzmaDictOffset, byte cReqType) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
        this.vImgCacheFNV = vImgCacheFNV;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cReqEncrypted = cReqEncrypted;
        this.wVersion = wVersion;
        this.cHttpsForceProxy = cHttpsForceProxy;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.cReqType = cReqType;
    }

    /**
     * A null stPushReq is accepted and simply keeps tag 20 out of what writeTo produces.
     */
    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo, ArrayList<Short> vImgCacheFNV, int iEntry, int iEntryType, byte cReqEncrypted, short wVersion, byte cHttpsForceProxy, byte cLzmaDictOffset, byte cReqType, BrokerPushRequest stPushReq) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
        this.vImgCacheFNV = vImgCacheFNV;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cReqEncrypted = cReqEncrypted;
        this.wVersion = wVersion;
        this.cHttpsForceProxy = cHttpsForceProxy;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.cReqType = cReqType;
        this.stPushReq = stPushReq;
    }

    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo, ArrayList<Short> vImgCacheFNV, int iEntry, int iEntryType, byte cReqEncrypted, short wVersion, byte cHttpsForceProxy, byte cLzmaDictOffset, byte cReqType, BrokerPushRequest stPushReq, byte cSecuritySwitch) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
        this.vImgCacheFNV = vImgCacheFNV;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cReqEncrypted = cReqEncrypted;
        this.wVersion = wVersion;
        this.cHttpsForceProxy = cHttpsForceProxy;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.cReqType = cReqType;
        this.stPushReq = stPushReq;
        this.cSecuritySwitch = cSecuritySwitch;
    }

    /**
     * Only this longest constructor sets all 23 fields. Each shorter one leaves the trailing
     * fields at their initializers, and there are 24 constructors counting the no-argument one.
     */
    public BrokerRequestParam(byte cConcurrency, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cContentType, byte cPostEncrypted, byte cImgQualityType, short wPageSizeKB, short wMaxPageSizeKB, byte cBrand, BrokerDisplayInfo stDisplayInfo, ArrayList<Short> vImgCacheFNV, int iEntry, int iEntryType, byte cReqEncrypted, short wVersion, byte cHttpsForceProxy, byte cLzmaDictOffset, byte cReqType, BrokerPushRequest stPushReq, byte cSecuritySwitch, byte cReqOriginalPage) {
        this.cConcurrency = cConcurrency;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cContentType = cContentType;
        this.cPostEncrypted = cPostEncrypted;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.wMaxPageSizeKB = wMaxPageSizeKB;
        this.cBrand = cBrand;
        this.stDisplayInfo = stDisplayInfo;
        this.vImgCacheFNV = vImgCacheFNV;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cReqEncrypted = cReqEncrypted;
        this.wVersion = wVersion;
        this.cHttpsForceProxy = cHttpsForceProxy;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.cReqType = cReqType;
        this.stPushReq = stPushReq;
        this.cSecuritySwitch = cSecuritySwitch;
        this.cReqOriginalPage = cReqOriginalPage;
    }

    /**
     * Writes each field under its tag in ascending order from 0 to 22. Primitives and strings are
     * always written, while the reference fields at tags 11, 12 and 20 are written only when
     * non-null. For example, with stDisplayInfo and stPushReq both null and a non-null list, the
     * output carries tags 0 to 10, 12 to 19, 21 and 22, which is 21 of the 23 tags.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream bos) {
        // Each write call picks the overload matching the field's Java type (byte, String, short
        // or int), which fixes how the value is encoded under its tag.
        bos.write(this.cConcurrency, 0);
        bos.write(this.sUrl, 1);
        bos.write(this.sUserHttpHeader, 2);
        bos.write(this.sPageEncodeName, 3);
        bos.write(this.cZipType, 4);
        bos.write(this.cContentType, 5);
        bos.write(this.cPostEncrypted, 6);
        bos.write(this.cImgQualityType, 7);
        bos.write(this.wPageSizeKB, 8);
        bos.write(this.wMaxPageSizeKB, 9);
        bos.write(this.cBrand, 10);
        // The field is copied to a local before the null check, so the value that is tested is the
        // same one that is written, even if another thread reassigns the field in between.
        BrokerDisplayInfo brokerDisplayInfo = this.stDisplayInfo;
        if (brokerDisplayInfo != null) {
            bos.write(brokerDisplayInfo, 11);
        }
        // The same local-copy-then-check pattern is used for the list at tag 12.
        ArrayList<Short> arrayList = this.vImgCacheFNV;
        if (arrayList != null) {
            bos.write(arrayList, 12);
        }
        // From tag 13 onward every primitive is written even when it equals its default, so a
        // reader of this output always finds tags 13 to 19.
        bos.write(this.iEntry, 13);
        bos.write(this.iEntryType, 14);
        bos.write(this.cReqEncrypted, 15);
        bos.write(this.wVersion, 16);
        bos.write(this.cHttpsForceProxy, 17);
        bos.write(this.cLzmaDictOffset, 18);
        bos.write(this.cReqType, 19);
        // The third and last optional nested value, tag 20, is handled like tags 11 and 12.
        BrokerPushRequest brokerPushRequest = this.stPushReq;
        if (brokerPushRequest != null) {
            bos.write(brokerPushRequest, 20);
        }
        // Tags 21 and 22 are the highest in use. A new field would take tag 23 both here and in a
        // matching read at the end of readFrom.
        bos.write(this.cSecuritySwitch, 21);
        bos.write(this.cReqOriginalPage, 22);
    }

    /**
     * Reads tags 0 to 22 in the same order writeTo wrote them and assigns every field. For the
     * primitive optional fields the current value is passed as the fallback, so a missing tag
     * leaves that field as it was before the call rather than resetting it. Reading into a reused
     * instance can therefore keep values from an earlier message in those fields.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream bis) {
        // cConcurrency is passed here mainly to select the byte overload. Because the tag is
        // marked required, a missing tag 0 stops decoding instead of falling back to it.
        this.cConcurrency = bis.read(this.cConcurrency, 0, true);
        // Strings are read by tag alone, with no fallback argument. Tags 1 to 3 are all required,
        // just as tags 0 and 4 are.
        this.sUrl = bis.readString(1, true);
        this.sUserHttpHeader = bis.readString(2, true);
        this.sPageEncodeName = bis.readString(3, true);
        this.cZipType = bis.read(this.cZipType, 4, true);
        // This is the first optional tag. From here to the end, the false flag lets the struct
        // decode streams written with fewer fields, such as one built only up to tag 4.
        this.cContentType = bis.read(this.cContentType, 5, false);
        this.cPostEncrypted = bis.read(this.cPostEncrypted, 6, false);
        this.cImgQualityType = bis.read(this.cImgQualityType, 7, false);
        // The short overload is chosen through the field's type. If tag 8 is absent, a freshly
        // constructed instance keeps 50.
        this.wPageSizeKB = bis.read(this.wPageSizeKB, 8, false);
        this.wMaxPageSizeKB = bis.read(this.wMaxPageSizeKB, 9, false);
        this.cBrand = bis.read(this.cBrand, 10, false);
        // Unlike the primitive reads, this passes the shared template rather than the current
        // field, and the returned value is cast and assigned over stDisplayInfo.
        this.stDisplayInfo = (BrokerDisplayInfo) bis.read(cache_stDisplayInfo, 11, false);
        // The cast to raw ArrayList is unchecked. The element type comes from the one Short sample
        // in the template list, and the Object cast selects the general read overload.
        this.vImgCacheFNV = (ArrayList) bis.read((Object) cache_vImgCacheFNV, 12, false);
        this.iEntry = bis.read(this.iEntry, 13, false);
        this.iEntryType = bis.read(this.iEntryType, 14, false);
        this.cReqEncrypted = bis.read(this.cReqEncrypted, 15, false);
        this.wVersion = bis.read(this.wVersion, 16, false);
        this.cHttpsForceProxy = bis.read(this.cHttpsForceProxy, 17, false);
        this.cLzmaDictOffset = bis.read(this.cLzmaDictOffset, 18, false);
        this.cReqType = bis.read(this.cReqType, 19, false);
        // Tag 20 is read through its own template in the same way as tag 11, so all three nested
        // reads depend on the static block having run.
        this.stPushReq = (BrokerPushRequest) bis.read(cache_stPushReq, 20, false);
        this.cSecuritySwitch = bis.read(this.cSecuritySwitch, 21, false);
        // This is the last read, and tag 22 matches the final write in writeTo, keeping the two
        // methods in step.
        this.cReqOriginalPage = bis.read(this.cReqOriginalPage, 22, false);
    }
}
