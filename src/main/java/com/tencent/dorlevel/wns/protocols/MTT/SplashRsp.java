/*
 * SplashRsp is a JCE message struct for a splash-screen response. It holds 23 fields, each bound
 * to a numeric wire tag from 0 to 22. writeTo emits the fields in ascending tag order, and
 * readFrom decodes them back in the same order. Tags 0 to 5 are read as required and tags 6 to 22
 * as optional. The static cache_ fields are prototype instances built once in the static block and
 * handed to the input stream, so it knows which byte array, list element or nested struct type to
 * decode for a tag. The many constructors are telescoping: each one fills one more field in tag
 * order.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Each field's tag number appears twice, once in writeTo and once in readFrom, and the two must
 * stay identical. Renumbering a tag in one method only would make data written by one side land in
 * the wrong field, or be skipped, on the other.
 */
public final class SplashRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Type prototype for tag 0. readFrom passes it to the stream so the stream decodes a byte
     * array, and the field takes whatever the stream returns.
     */
    static byte[] cache_vPicData = new byte[1];
    /**
     * Tag 0, read as required, so a message without it fails to decode. It starts as null, and
     * only a constructor or readFrom sets it.
     */
    public byte[] vPicData = null;
    /**
     * Tags 1 and 2 are both required on read. Together with tag 3 they are the primitive values
     * that any decodable message must carry.
     */
    public int iEffectTime = 0;
    public int iInvalidTime = 0;
    /**
     * Tag 3, a single signed byte, so values above 127 cannot be held here.
     */
    public byte iShowSecond = 0;
    /**
     * Tags 4 and 5 are required strings. They default to empty rather than null, so a freshly
     * built instance holds a string in both.
     */
    public String sPicMd5 = "";
    public String sCondMd5 = "";
    /**
     * Tag 6 is the first optional field. A message that stops after tag 5 still decodes, and this
     * field keeps its current value.
     */
    public byte iSplashType = 0;
    /**
     * Tag 7, optional. writeTo skips it when null, so a null value and an absent tag mean the same
     * thing on the wire.
     */
    public String sPicUrl = "";
    /**
     * Element-type prototype for the tag 8 list. The static block gives it exactly one
     * SplashButton, so the stream can tell which struct type to build for each element.
     */
    static ArrayList<SplashButton> cache_vSplashButton;
    /**
     * Tag 8, optional list of buttons. It is left out of the output when null. An empty list is
     * different from null and is written.
     */
    public ArrayList<SplashButton> vSplashButton = null;
    /**
     * Tags 9 to 11 are primitives. writeTo always emits them, even when zero, and readFrom treats
     * them as optional.
     */
    public int iShowNum = 0;
    /**
     * Tag 10 is a 16-bit short, so it holds values from -32768 to 32767.
     */
    public short iSplashPicType = 0;
    public int iMinSwitchTime = 0;
    /**
     * Prototype for the tag 12 struct. Tags 13, 14 and 20 share the same type but each has its own
     * prototype instance, created in the static block.
     */
    static SplashButtonCtl cache_skipButtonCtl;
    /**
     * Tags 12, 13 and 14 hold nested SplashButtonCtl structs. Each is written only when non-null
     * and decoded through its own prototype.
     */
    public SplashButtonCtl skipButtonCtl = null;
    static SplashButtonCtl cache_downLoadButtonCtl;
    public SplashButtonCtl downLoadButtonCtl = null;
    static SplashButtonCtl cache_shareButtonCtl;
    public SplashButtonCtl shareButtonCtl = null;
    /**
     * Tags 15 and 16 are optional strings, skipped on write when null.
     */
    public String sShareUrl = "";
    public String sShareContent = "";
    /**
     * Tags 17 and 18 are single bytes, always written and read as optional.
     */
    public byte iContentType = 0;
    public byte iShowLogicType = 0;
    /**
     * Prototype for the tag 19 nested SplashRichButton struct.
     */
    static SplashRichButton cache_sEnterRichButton;
    public SplashRichButton sEnterRichButton = null;
    /**
     * Prototype for tag 20, a fourth SplashButtonCtl slot alongside tags 12 to 14.
     */
    static SplashButtonCtl cache_sLogoButtonCtl;
    public SplashButtonCtl sLogoButtonCtl = null;
    /**
     * Tag 21, an optional string, skipped on write when null.
     */
    public String sSkipButtonCtlContent = "";
    /**
     * Tag 22 is the highest tag. A new field would take tag 23 and be added last in both writeTo
     * and readFrom.
     */
    public int iSplashId = 0;

    /**
     * No-argument form used before readFrom fills the instance. Every field keeps its declared
     * default until then.
     */
    public SplashRsp() {
    }

    /**
     * Each constructor in this chain takes one more argument than the one before, in tag order.
     * Any field not passed keeps its declared default, for example null for vSplashButton and 0
     * for iSplashId.
     */
    public SplashRsp(byte[] vPicData) {
        this.vPicData = vPicData;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up in this struct and in what writeTo emits.
     */
    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime, SplashButtonCtl skipButtonCtl) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
        this.skipButtonCtl = skipButtonCtl;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime, SplashButtonCtl skipButtonCtl, SplashButtonCtl downLoadButtonCtl) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
        this.skipButtonCtl = skipButtonCtl;
        this.downLoadButtonCtl = downLoadButtonCtl;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime, SplashButtonCtl skipButtonCtl, SplashButtonCtl downLoadButtonCtl, SplashButtonCtl shareButtonCtl) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
        this.skipButtonCtl = skipButtonCtl;
        this.downLoadButtonCtl = downLoadButtonCtl;
        this.shareButtonCtl = shareButtonCtl;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime, SplashButtonCtl skipButtonCtl, SplashButtonCtl downLoadButtonCtl, SplashButtonCtl shareButtonCtl, String sShareUrl) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
        this.skipButtonCtl = skipButtonCtl;
        this.downLoadButtonCtl = downLoadButtonCtl;
        this.shareButtonCtl = shareButtonCtl;
        this.sShareUrl = sShareUrl;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime, SplashButtonCtl skipButtonCtl, SplashButtonCtl downLoadButtonCtl, SplashButtonCtl shareButtonCtl, String sShareUrl, String sShareContent) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
        this.skipButtonCtl = skipButtonCtl;
        this.downLoadButtonCtl = downLoadButtonCtl;
        this.shareButtonCtl = shareButtonCtl;
        this.sShareUrl = sShareUrl;
        this.sShareContent = sShareContent;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime, SplashButtonCtl skipButtonCtl, SplashButtonCtl downLoadButtonCtl, SplashButtonCtl shareButtonCtl, String sShareUrl, String sShareContent, byte iContentType) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
        this.skipButtonCtl = skipButtonCtl;
        this.downLoadButtonCtl = downLoadButtonCtl;
        this.shareButtonCtl = shareButtonCtl;
        this.sShareUrl = sShareUrl;
        this.sShareContent = sShareContent;
        this.iContentType = iContentType;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime, SplashButtonCtl skipButtonCtl, SplashButtonCtl downLoadButtonCtl, SplashButtonCtl shareButtonCtl, String sShareUrl, String sShareContent, byte iContentType, byte iShowLogicType) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
        this.skipButtonCtl = skipButtonCtl;
        this.downLoadButtonCtl = downLoadButtonCtl;
        this.shareButtonCtl = shareButtonCtl;
        this.sShareUrl = sShareUrl;
        this.sShareContent = sShareContent;
        this.iContentType = iContentType;
        this.iShowLogicType = iShowLogicType;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime, SplashButtonCtl skipButtonCtl, SplashButtonCtl downLoadButtonCtl, SplashButtonCtl shareButtonCtl, String sShareUrl, String sShareContent, byte iContentType, byte iShowLogicType, SplashRichButton sEnterRichButton) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
        this.skipButtonCtl = skipButtonCtl;
        this.downLoadButtonCtl = downLoadButtonCtl;
        this.shareButtonCtl = shareButtonCtl;
        this.sShareUrl = sShareUrl;
        this.sShareContent = sShareContent;
        this.iContentType = iContentType;
        this.iShowLogicType = iShowLogicType;
        this.sEnterRichButton = sEnterRichButton;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime, SplashButtonCtl skipButtonCtl, SplashButtonCtl downLoadButtonCtl, SplashButtonCtl shareButtonCtl, String sShareUrl, String sShareContent, byte iContentType, byte iShowLogicType, SplashRichButton sEnterRichButton, SplashButtonCtl sLogoButtonCtl) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
        this.skipButtonCtl = skipButtonCtl;
        this.downLoadButtonCtl = downLoadButtonCtl;
        this.shareButtonCtl = shareButtonCtl;
        this.sShareUrl = sShareUrl;
        this.sShareContent = sShareContent;
        this.iContentType = iContentType;
        this.iShowLogicType = iShowLogicType;
        this.sEnterRichButton = sEnterRichButton;
        this.sLogoButtonCtl = sLogoButtonCtl;
    }

    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime, SplashButtonCtl skipButtonCtl, SplashButtonCtl downLoadButtonCtl, SplashButtonCtl shareButtonCtl, String sShareUrl, String sShareContent, byte iContentType, byte iShowLogicType, SplashRichButton sEnterRichButton, SplashButtonCtl sLogoButtonCtl, String sSkipButtonCtlContent) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
        this.skipButtonCtl = skipButtonCtl;
        this.downLoadButtonCtl = downLoadButtonCtl;
        this.shareButtonCtl = shareButtonCtl;
        this.sShareUrl = sShareUrl;
        this.sShareContent = sShareContent;
        this.iContentType = iContentType;
        this.iShowLogicType = iShowLogicType;
        this.sEnterRichButton = sEnterRichButton;
        this.sLogoButtonCtl = sLogoButtonCtl;
        this.sSkipButtonCtlContent = sSkipButtonCtlContent;
    }

    /**
     * The longest form sets all 23 fields, one per tag from 0 to 22, in the same order writeTo
     * emits them.
     */
    public SplashRsp(byte[] vPicData, int iEffectTime, int iInvalidTime, byte iShowSecond, String sPicMd5, String sCondMd5, byte iSplashType, String sPicUrl, ArrayList<SplashButton> vSplashButton, int iShowNum, short iSplashPicType, int iMinSwitchTime, SplashButtonCtl skipButtonCtl, SplashButtonCtl downLoadButtonCtl, SplashButtonCtl shareButtonCtl, String sShareUrl, String sShareContent, byte iContentType, byte iShowLogicType, SplashRichButton sEnterRichButton, SplashButtonCtl sLogoButtonCtl, String sSkipButtonCtlContent, int iSplashId) {
        this.vPicData = vPicData;
        this.iEffectTime = iEffectTime;
        this.iInvalidTime = iInvalidTime;
        this.iShowSecond = iShowSecond;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iSplashType = iSplashType;
        this.sPicUrl = sPicUrl;
        this.vSplashButton = vSplashButton;
        this.iShowNum = iShowNum;
        this.iSplashPicType = iSplashPicType;
        this.iMinSwitchTime = iMinSwitchTime;
        this.skipButtonCtl = skipButtonCtl;
        this.downLoadButtonCtl = downLoadButtonCtl;
        this.shareButtonCtl = shareButtonCtl;
        this.sShareUrl = sShareUrl;
        this.sShareContent = sShareContent;
        this.iContentType = iContentType;
        this.iShowLogicType = iShowLogicType;
        this.sEnterRichButton = sEnterRichButton;
        this.sLogoButtonCtl = sLogoButtonCtl;
        this.sSkipButtonCtlContent = sSkipButtonCtlContent;
        this.iSplashId = iSplashId;
    }

    /**
     * Emits fields in ascending tag order. Primitives are always written. The reference fields at
     * tags 7, 8, 12 to 16 and 19 to 21 are guarded by null checks, while tags 0, 4 and 5 are
     * written without a check.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // Tags 0 to 6 are written unconditionally, matching the required tags 0 to 5 that readFrom
        // expects.
        out.write(this.vPicData, 0);
        out.write(this.iEffectTime, 1);
        out.write(this.iInvalidTime, 2);
        out.write(this.iShowSecond, 3);
        out.write(this.sPicMd5, 4);
        out.write(this.sCondMd5, 5);
        out.write(this.iSplashType, 6);
        // A null sPicUrl leaves tag 7 out of the output. A reader then finds no tag 7, and since
        // readFrom marks it optional, decoding goes on to tag 8.
        if (null != this.sPicUrl) {
            out.write(this.sPicUrl, 7);
        }

        // The list is written as one tagged unit. Each element is encoded as a SplashButton
        // struct, which readFrom rebuilds through cache_vSplashButton.
        if (null != this.vSplashButton) {
            out.write(this.vSplashButton, 8);
        }

        // These three are written even when zero. A zero therefore reaches the reader as an
        // explicit value, not as a missing tag.
        out.write(this.iShowNum, 9);
        out.write(this.iSplashPicType, 10);
        out.write(this.iMinSwitchTime, 11);
        // Each button control is checked on its own, so any mix of the three tags 12, 13 and 14
        // may appear.
        if (null != this.skipButtonCtl) {
            out.write(this.skipButtonCtl, 12);
        }

        if (null != this.downLoadButtonCtl) {
            out.write(this.downLoadButtonCtl, 13);
        }

        if (null != this.shareButtonCtl) {
            out.write(this.shareButtonCtl, 14);
        }

        if (null != this.sShareUrl) {
            out.write(this.sShareUrl, 15);
        }

        if (null != this.sShareContent) {
            out.write(this.sShareContent, 16);
        }

        // Bytes at tags 17 and 18 come between the optional strings and the optional structs.
        // Keeping them in place preserves the ascending tag order that readFrom relies on.
        out.write(this.iContentType, 17);
        out.write(this.iShowLogicType, 18);
        if (null != this.sEnterRichButton) {
            out.write(this.sEnterRichButton, 19);
        }

        if (null != this.sLogoButtonCtl) {
            out.write(this.sLogoButtonCtl, 20);
        }

        if (null != this.sSkipButtonCtlContent) {
            out.write(this.sSkipButtonCtlContent, 21);
        }

        // Written last, with no null check because it is a primitive int.
        out.write(this.iSplashId, 22);
    }

    /**
     * Decodes fields in the same ascending tag order that writeTo uses. The third argument marks a
     * tag as required (true, tags 0 to 5) or optional (false, tags 6 to 22).
     */
    @Override
    public void readFrom(JceInputStream in) {
        // The stream returns Object when given a prototype, so the cast restores the byte array
        // type. The required flag makes a message missing tag 0 fail here.
        this.vPicData = (byte[]) in.read(cache_vPicData, 0, true);
        // For primitives the current field value is passed in. The stream returns the decoded
        // value, and for optional tags it falls back to the value passed when the tag is missing.
        this.iEffectTime = in.read(this.iEffectTime, 1, true);
        this.iInvalidTime = in.read(this.iInvalidTime, 2, true);
        this.iShowSecond = in.read(this.iShowSecond, 3, true);
        // readString takes no default. The field is simply replaced by whatever the stream yields
        // for the tag.
        this.sPicMd5 = in.readString(4, true);
        this.sCondMd5 = in.readString(5, true);
        // From here on every tag is optional. Messages carrying only tags 0 to 5 still decode in
        // full, and the later fields come out as the stream's fallbacks.
        this.iSplashType = in.read(this.iSplashType, 6, false);
        this.sPicUrl = in.readString(7, false);
        // The stream reads the tag 8 list, using the one-element prototype to learn its element
        // type. The result is cast to a raw ArrayList and assigned without a generic check.
        this.vSplashButton = (ArrayList)in.read((Object) cache_vSplashButton, 8, false);
        this.iShowNum = in.read(this.iShowNum, 9, false);
        this.iSplashPicType = in.read(this.iSplashPicType, 10, false);
        this.iMinSwitchTime = in.read(this.iMinSwitchTime, 11, false);
        // Each nested struct is decoded with its own prototype and cast back to its concrete type.
        // Tags 12, 13, 14 and 20 all resolve to SplashButtonCtl.
        this.skipButtonCtl = (SplashButtonCtl)in.read(cache_skipButtonCtl, 12, false);
        this.downLoadButtonCtl = (SplashButtonCtl)in.read(cache_downLoadButtonCtl, 13, false);
        this.shareButtonCtl = (SplashButtonCtl)in.read(cache_shareButtonCtl, 14, false);
        // Optional strings at tags 15 and 16 follow the three button controls, in the same
        // positions as in writeTo.
        this.sShareUrl = in.readString(15, false);
        this.sShareContent = in.readString(16, false);
        this.iContentType = in.read(this.iContentType, 17, false);
        this.iShowLogicType = in.read(this.iShowLogicType, 18, false);
        // Tag 19 is the only field of type SplashRichButton. Its prototype determines the struct
        // class the stream builds.
        this.sEnterRichButton = (SplashRichButton)in.read(cache_sEnterRichButton, 19, false);
        this.sLogoButtonCtl = (SplashButtonCtl)in.read(cache_sLogoButtonCtl, 20, false);
        // The last optional string at tag 21. Whatever the stream yields, including a missing tag,
        // replaces the field.
        this.sSkipButtonCtlContent = in.readString(21, false);
        // The final read at tag 22, with the current iSplashId as the fallback for a missing tag.
        this.iSplashId = in.read(this.iSplashId, 22, false);
    }

    static {
        // The single byte only gives the prototype a length of one. Decoding takes its result from
        // the stream, not from this content.
        cache_vPicData[0] = 0;
        // A list with exactly one default SplashButton is what lets the stream see the element
        // type. An empty list would carry no element to learn it from.
        cache_vSplashButton = new ArrayList<>();
        SplashButton button = new SplashButton();
        cache_vSplashButton.add(button);
        // Five nested-struct prototypes are built once here, when the class initialises. readFrom
        // needs them in place before it runs.
        cache_skipButtonCtl = new SplashButtonCtl();
        cache_downLoadButtonCtl = new SplashButtonCtl();
        cache_shareButtonCtl = new SplashButtonCtl();
        cache_sEnterRichButton = new SplashRichButton();
        cache_sLogoButtonCtl = new SplashButtonCtl();
    }
}
