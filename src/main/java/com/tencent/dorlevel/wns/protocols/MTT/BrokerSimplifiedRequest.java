/*
 * Holds one request record for the JCE tagged binary format and converts it in both directions.
 * writeTo emits each field under a fixed numeric tag in ascending order, and readFrom reads the
 * same tags back in the same order, treating every tag as optional. Primitive fields are always
 * written. Strings, byte arrays and lists are written only when non-null, so a null leaves its tag
 * out of the stream. The static cache_ fields, filled once by the static block, are the prototypes
 * readFrom passes for arrays and lists. The constructors differ only in how long a leading run of
 * fields they take from arguments; every other field keeps the default each constructor assigns
 * first.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BrokerSimplifiedRequest extends JceStruct {
    /**
     * Prototype that readFrom passes to the stream for tag 1, filled with one zero byte by the
     * static block. readFrom uses it instead of the object's own sGUID, so the previous sGUID
     * plays no part when tag 1 is read. One instance is shared by every object of the class.
     */
    static byte[] cache_sGUID;
    /**
     * Prototype that readFrom passes for tag 14 in place of the object's vCharSetKey. The static
     * block sets it to a one-element byte array, and it is shared by all instances.
     */
    static byte[] cache_vCharSetKey;
    /**
     * Prototype list for tag 27. The static block puts exactly one Short into it, so the list that
     * readFrom hands the stream is non-empty and its element is a Short.
     */
    static ArrayList<Short> cache_vImgCacheFNV;
    /**
     * Prototype that readFrom passes for tag 40 in place of the object's vPostData. The static
     * block sets it to a one-byte array, the same pattern as the other byte-array prototypes.
     */
    static byte[] cache_vPostData;
    /**
     * Prototype for tag 44, a list whose single element is itself a one-byte array. The nesting
     * matches the declared type of vvbValue, a list of byte arrays, rather than a flat byte array.
     */
    static ArrayList<byte[]> cache_vvbValue;
    /**
     * Prototype list for tag 43. The static block gives it one Integer, matching the element type
     * of viKey.
     */
    static ArrayList<Integer> cache_viKey;
    /**
     * Prototype list for tag 65. Its single element, set by the static block, is a String,
     * matching vUrlList.
     */
    static ArrayList<String> cache_vUrlList;
    /**
     * Prototype list for tag 66. It holds one default-constructed BrokerPicParamOption, matching
     * the element type of vstPicParam.
     */
    static ArrayList<BrokerPicParamOption> cache_vstPicParam;
    /**
     * Java serialization identity for the class. Changing it makes streams serialized under the
     * old value unreadable.
     */
    private static final long serialVersionUID = 0;
    /**
     * Sent under tag 6, the last tag before the unused range 7 to 9. Every constructor sets it to
     * an empty string, which is non-null, so writeTo emits it unless a caller stores null.
     */
    public String sChannelId;
    /**
     * Sent under tag 3. It starts as an empty string, so the tag is present in output unless the
     * field is set to null.
     */
    public String sLC;
    /**
     * Sent under tag 23, the third of the string tags 21 to 23. It defaults to an empty string and
     * is skipped by writeTo only when null.
     */
    public String sPageEncodeName;
    /**
     * Sent under tag 2, right after sGUID. It defaults to an empty string, so a freshly built
     * object writes tag 2 with empty content.
     */
    public String sQUA;
    /**
     * Sent under tag 64, the last string tag in the stream order. It defaults to an empty string
     * and is omitted only when null.
     */
    public String sReferer;
    /**
     * Sent under tag 4. It defaults to an empty string, and it is the last of the leading string
     * arguments that the constructors accept before wTabId.
     */
    public String sSession;
    /**
     * First of the four string tags 50 to 53 that follow the gap 45 to 49. It defaults to an empty
     * string and is written unless null.
     */
    public String sUpBoundary;
    /**
     * Sent under tag 51 and written unless null. It defaults to an empty string.
     */
    public String sUpContentType;
    /**
     * Sent under tag 52 and written unless null. It defaults to an empty string.
     */
    public String sUpFileName;
    /**
     * Sent under tag 53, the last string before the run of primitive tags 54 to 63. It defaults to
     * an empty string.
     */
    public String sUpName;
    /**
     * Sent under tag 21, the first tag after the gap 18 to 19. It defaults to an empty string, so
     * tag 21 appears in output unless the field is null.
     */
    public String sUrl;
    /**
     * Sent under tag 22. It defaults to an empty string and is written unless null.
     */
    public String sUserHttpHeader;
    /**
     * Sent under tag 1. It is null in every constructor unless passed in, so a default object
     * leaves tag 1 out of the stream. A passed array is stored by reference, not copied.
     */
    public byte[] sGUID;
    /**
     * Written under tag 61 on every call to writeTo, with a default of 4. As a byte it holds -128
     * to 127, so an int argument must be cast, and values above 127 wrap, for example (byte) 200
     * is -56.
     */
    public byte cContentType;
    /**
     * Written unconditionally under tag 12, with a default of 0.
     */
    public byte cFontSize;
    /**
     * Written unconditionally under tag 16, with a default of 0.
     */
    public byte cFontVersion;
    /**
     * Written unconditionally under tag 25, with a default of 3.
     */
    public byte cImgQualityType;
    /**
     * Written unconditionally under tag 41, with a default of 0.
     */
    public byte cJSEvent;
    /**
     * Written unconditionally under tag 28, with a default of 17.
     */
    public byte cLzmaDictOffset;
    /**
     * Written unconditionally under tag 62, with a default of 0.
     */
    public byte cReqEncrypted;
    /**
     * Written unconditionally under tag 13, with a default of 0.
     */
    public byte cRowSpacing;
    /**
     * Written unconditionally under tag 31, the last tag before the gap 32 to 39. Its default is
     * 0.
     */
    public byte cSecuritySwitch;
    /**
     * Written unconditionally under tag 59, with a default of 1.
     */
    public byte cStoreAbility;
    /**
     * Written unconditionally under tag 15, with a default of 0.
     */
    public byte cSupportedImage;
    /**
     * Written unconditionally under tag 58, with a default of 0.
     */
    public byte cUpNeedResponse;
    /**
     * Written unconditionally under tag 54, the first of the ten consecutive primitive tags 54 to
     * 63. Its default is 0.
     */
    public byte cUpZipType;
    /**
     * Written unconditionally under tag 24, with a default of 1.
     */
    public byte cZipType;
    /**
     * Written first, under tag 0, and the only field every constructor except the no-argument one
     * takes from its first argument. Its default is 0.
     */
    public byte requestType;
    /**
     * Sent under tag 14 only when non-null. Its default is null, so the tag is absent unless a
     * caller supplies an array, which is kept by reference.
     */
    public byte[] vCharSetKey;
    /**
     * Sent under tag 40, the first tag after the gap 32 to 39, and only when non-null. Its default
     * is null.
     */
    public byte[] vPostData;
    /**
     * Written unconditionally under tag 26 as a short, with a default of 50.
     */
    public short wPageSizeKB;
    /**
     * Written unconditionally under tag 17, with a default of 160.
     */
    public short wScreenDensity;
    /**
     * Written unconditionally under tag 11, with a default of 320. As a short it cannot exceed
     * 32767.
     */
    public short wScreenHeight;
    /**
     * Written unconditionally under tag 10, with a default of 240. As a short it cannot exceed
     * 32767.
     */
    public short wScreenWidth;
    /**
     * Written unconditionally under tag 5, the only primitive among tags 1 to 6. Its default is 0.
     */
    public short wTabId;
    /**
     * Written unconditionally under tag 20, with a default of 1.
     */
    public short wVersion;
    /**
     * Written unconditionally under tag 63, the last primitive tag. Its default is 0.
     */
    public int iContentTimeStamp;
    /**
     * Written unconditionally under tag 29, with a default of 0.
     */
    public int iEntry;
    /**
     * Written unconditionally under tag 30, with a default of 6.
     */
    public int iEntryType;
    /**
     * Written unconditionally under tag 42, with a default of 0.
     */
    public int iJSNode;
    /**
     * Written unconditionally under tag 60, with a default of 200. Being an int, 200 fits without
     * wrapping, unlike the byte fields.
     */
    public int iLanguageType;
    /**
     * Written unconditionally under tag 57, with a default of 0.
     */
    public int iUpDataSize;
    /**
     * Written unconditionally under tag 55, with a default of 0.
     */
    public int iUpFileSize;
    /**
     * Written unconditionally under tag 56, with a default of 0.
     */
    public int iUpPackNo;
    /**
     * Sent under tag 43 only when non-null, with a default of null. An empty list is non-null, so
     * it is still written, as a list with no elements.
     */
    public ArrayList<Integer> viKey;
    /**
     * Sent under tag 65 only when non-null, with a default of null. A passed list is kept by
     * reference, so later additions by the caller are what writeTo sends.
     */
    public ArrayList<String> vUrlList;
    /**
     * Sent under tag 27 only when non-null, with a default of null. It is the only list among tags
     * 1 to 31.
     */
    public ArrayList<Short> vImgCacheFNV;
    /**
     * Sent under tag 66, the highest tag in the stream, only when non-null. Its default is null.
     */
    public ArrayList<BrokerPicParamOption> vstPicParam;
    /**
     * Sent under tag 44 only when non-null, with a default of null. Both the list and the arrays
     * it holds are kept by reference.
     */
    public ArrayList<byte[]> vvbValue;

    /**
     * Serializes the fields as tag and value pairs in strictly ascending tag order, which readFrom
     * follows when it asks for the same tags. Primitive fields go out every time. Each string,
     * array and list is guarded by a null check, so a null field means its tag is simply missing
     * from the output. Tags 7 to 9, 18 to 19, 32 to 39 and 45 to 49 are never written by this
     * method. A new field should take a tag above 66 and be added at the same position here and in
     * readFrom.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // Tag 0 is written even when its value is 0, because a byte has no null state. An object
        // built with requestType 5 puts 5 here.
        out.write(this.requestType, 0);
        // Because the default is null, a default object writes nothing for tag 1, and this check
        // is what keeps a null array from reaching the stream.
        if (this.sGUID != null) {
            out.write(this.sGUID, 1);
        }
        // An empty string passes this check, so a default object still emits tag 2 with empty
        // content. Only an explicit null leaves tag 2 out.
        if (this.sQUA != null) {
            out.write(this.sQUA, 2);
        }
        // Same null guard for tag 3; with the defaults an empty string is written.
        if (this.sLC != null) {
            out.write(this.sLC, 3);
        }
        // Tag 4 follows the same rule, written for an empty string and omitted for null.
        if (this.sSession != null) {
            out.write(this.sSession, 4);
        }
        // wTabId sits between two optional strings, and tag 5 is emitted every time regardless of
        // the strings around it.
        out.write(this.wTabId, 5);
        // Tag 6 is the last of the leading block; the next tag written is 10, so tags 7 to 9 do
        // not occur in this output.
        if (this.sChannelId != null) {
            out.write(this.sChannelId, 6);
        }
        // Width and height go out as a pair of shorts under tags 10 and 11. A default object sends
        // 240 and 320 here.
        out.write(this.wScreenWidth, 10);
        out.write(this.wScreenHeight, 11);
        // Tags 12 and 13 are single bytes with default 0; they are written even at 0.
        out.write(this.cFontSize, 12);
        out.write(this.cRowSpacing, 13);
        // Tag 14 depends on a non-null array. A default object skips it, the second of the eight
        // tags a default object leaves out.
        if (this.vCharSetKey != null) {
            out.write(this.vCharSetKey, 14);
        }
        // Tags 15 to 17 are unconditional; for a default object they carry 0, 0 and 160.
        out.write(this.cSupportedImage, 15);
        out.write(this.cFontVersion, 16);
        out.write(this.wScreenDensity, 17);
        // The tag jumps from 17 to 20 here, so tags 18 and 19 are absent from the stream.
        out.write(this.wVersion, 20);
        // Tags 21 to 23 are three independently guarded strings; each defaults to an empty string
        // and so is written unless nulled.
        if (this.sUrl != null) {
            out.write(this.sUrl, 21);
        }
        if (this.sUserHttpHeader != null) {
            out.write(this.sUserHttpHeader, 22);
        }
        if (this.sPageEncodeName != null) {
            out.write(this.sPageEncodeName, 23);
        }
        // Tags 24 to 26 carry 1, 3 and 50 for a default object, in that order.
        out.write(this.cZipType, 24);
        out.write(this.cImgQualityType, 25);
        out.write(this.wPageSizeKB, 26);
        // Tag 27 is skipped while vImgCacheFNV is null. A list with zero elements is not null, so
        // it is still written.
        if (this.vImgCacheFNV != null) {
            out.write(this.vImgCacheFNV, 27);
        }
        // Tags 28 to 31 are unconditional. For a default object they are 17, 0, 6 and 0.
        out.write(this.cLzmaDictOffset, 28);
        out.write(this.iEntry, 29);
        out.write(this.iEntryType, 30);
        out.write(this.cSecuritySwitch, 31);
        // Tag 40 follows after the gap 32 to 39. It is skipped while vPostData is null, which is
        // its default.
        if (this.vPostData != null) {
            out.write(this.vPostData, 40);
        }
        // Tags 41 and 42 are unconditional primitives that sit between the optional post data and
        // the two optional lists.
        out.write(this.cJSEvent, 41);
        out.write(this.iJSNode, 42);
        // Tags 43 and 44 are guarded separately, so either list may be present without the other.
        if (this.viKey != null) {
            out.write(this.viKey, 43);
        }
        if (this.vvbValue != null) {
            out.write(this.vvbValue, 44);
        }
        // Tags 50 to 53 are four strings after the gap 45 to 49. A default object writes all four
        // with empty content.
        if (this.sUpBoundary != null) {
            out.write(this.sUpBoundary, 50);
        }
        if (this.sUpContentType != null) {
            out.write(this.sUpContentType, 51);
        }
        if (this.sUpFileName != null) {
            out.write(this.sUpFileName, 52);
        }
        if (this.sUpName != null) {
            out.write(this.sUpName, 53);
        }
        // Start of the ten consecutive unconditional tags 54 to 63. For a default object they
        // carry 0, 0, 0, 0, 0, 1, 200, 4, 0 and 0.
        out.write(this.cUpZipType, 54);
        out.write(this.iUpFileSize, 55);
        out.write(this.iUpPackNo, 56);
        out.write(this.iUpDataSize, 57);
        out.write(this.cUpNeedResponse, 58);
        out.write(this.cStoreAbility, 59);
        out.write(this.iLanguageType, 60);
        out.write(this.cContentType, 61);
        out.write(this.cReqEncrypted, 62);
        out.write(this.iContentTimeStamp, 63);
        // Tag 64 is the last string. It is written with empty content by default and omitted only
        // for null.
        if (this.sReferer != null) {
            out.write(this.sReferer, 64);
        }
        // Tag 65 is written only once a list has been assigned; its default is null.
        if (this.vUrlList != null) {
            out.write(this.vUrlList, 65);
        }
        // Tag 66 closes the stream. A default object skips both 65 and 66, giving 41 written tags
        // out of 49 fields in total.
        if (this.vstPicParam != null) {
            out.write(this.vstPicParam, 66);
        }
    }

    static {
        // Runs once when the class is loaded, before any instance can call readFrom, and fills the
        // eight cache_ prototypes. Each prototype holds exactly one element, the value readFrom
        // relies on for every array and list it reads.
        cache_sGUID = new byte[1];
        // The prototype gets a single zero byte, so it is a one-element byte array rather than an
        // empty one.
        cache_sGUID[0] = (byte) 0;
        // Same one-byte setup for the tag 14 prototype.
        cache_vCharSetKey = new byte[1];
        cache_vCharSetKey[0] = (byte) 0;
        // Raw ArrayList creation; the declared field type still fixes the element type to Short at
        // compile time.
        cache_vImgCacheFNV = new ArrayList();
        // The one element is boxed to Short through Short.valueOf, so the runtime element type
        // matches vImgCacheFNV.
        cache_vImgCacheFNV.add(Short.valueOf((short) 0));
        // One-byte prototype for tag 40, built the same way as the tag 1 and tag 14 ones.
        cache_vPostData = new byte[1];
        cache_vPostData[0] = (byte) 0;
        cache_viKey = new ArrayList();
        // A single boxed Integer, matching the element type of viKey at tag 43.
        cache_viKey.add(Integer.valueOf(0));
        cache_vvbValue = new ArrayList();
        // The inner one-byte array becomes the sole element of the tag 44 prototype, so that
        // prototype is a list containing a byte array.
        byte[] bArr = new byte[1];
        bArr[0] = (byte) 0;
        // Adding the inner array gives the outer list its one element, which is what makes the
        // nesting visible at run time.
        cache_vvbValue.add(bArr);
        cache_vUrlList = new ArrayList();
        // A single String element, matching the element type of vUrlList at tag 65.
        cache_vUrlList.add("");
        cache_vstPicParam = new ArrayList();
        // A default BrokerPicParamOption becomes the sole element, matching the element type of
        // vstPicParam at tag 66.
        cache_vstPicParam.add(new BrokerPicParamOption());
    }

    /**
     * Builds a request with every field at its default. Twelve strings start empty, eight arrays
     * and lists start null, and each primitive takes the value assigned here. Worked example:
     * writeTo on this object emits 41 tags and skips tags 1, 14, 27, 40, 43, 44, 65 and 66. When
     * readFrom runs on such an object, these primitive values are the fallbacks it keeps for tags
     * missing from the stream.
     */
    public BrokerSimplifiedRequest() {
        this.requestType = (byte) 0;
        // Null rather than an empty array, so tag 1 stays out of the stream until sGUID is
        // assigned.
        this.sGUID = null;
        // An empty string, not null, so tag 2 is present in output from the start.
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        // The values 240 and 320 go out under tags 10 and 11 unless replaced. As shorts they hold
        // at most 32767, so an int such as 40000 cast in would wrap to -25536.
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        // The value 160 is sent under tag 17 unless a caller overrides it.
        this.wScreenDensity = (short) 160;
        // The value 1 is sent under tag 20 unless replaced.
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        // The values 1, 3 and 50 are the defaults for tags 24, 25 and 26.
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        // The value 17 is the default under tag 28. It fits in a byte without wrapping.
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        // The value 6 is the default under tag 30.
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        // The values 1, 200 and 4 become tags 59, 60 and 61. 200 is stored in an int field; in any
        // of the byte fields it would wrap to -56.
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
    }

    /**
     * Starts from the same default block as the no-argument constructor, then sets requestType
     * last. The argument, rather than the 0 assigned first, is therefore what writeTo sends under
     * tag 0. Example: passing (byte) 5 gives tag 0 the value 5, and the other 40 written tags
     * match a default object, since no nullable field changes.
     */
    public BrokerSimplifiedRequest(byte requestType) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        // Assigned after the default block; moving it above the block would let the block reset it
        // to 0.
        this.requestType = requestType;
    }

    /**
     * Adds sGUID, which the defaults leave null. The array is stored by reference, so bytes the
     * caller changes later are the ones writeTo sends at tag 1. Passing null keeps tag 1 out;
     * passing an array raises the written tag count from 41 to 42.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        // This reference replaces the null assigned at the top, so tag 1 becomes present whenever
        // the argument is non-null.
        this.sGUID = sGUID;
    }

    /**
     * Adds sQUA for tag 2. Unlike sGUID, its default is an empty string, so tag 2 is written
     * either way; only an explicit null argument removes it. Example: null sGUID with null sQUA
     * leaves 40 written tags instead of 41.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
    }

    /**
     * Adds sLC for tag 3. writeTo checks the byte array and the two leading strings for null
     * separately, so any combination of tags 1, 2 and 3 may be absent from the output.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
    }

    /**
     * Adds sSession for tag 4. With this overload tags 0 to 4 all come from arguments: tag 0 is
     * written every time, and tags 1 to 4 only for non-null arguments.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
    }

    /**
     * Adds wTabId for tag 5, a short that is written even when 0. A caller holding an int must
     * cast it; (short) 70000 becomes 4464, which is what tag 5 would carry.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        // The short is copied by value, so unlike the array and string arguments nothing ties it
        // to the caller afterwards.
        this.wTabId = wTabId;
    }

    /**
     * Adds sChannelId for tag 6, completing the leading block of tags 0 to 6. Every field from tag
     * 10 onward keeps the default assigned at the top of this constructor.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
    }

    /**
     * Adds wScreenWidth for tag 10, replacing the default 240. Only the width changes: passing 480
     * sends 480 under tag 10 while tag 11 still carries the default 320.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
    }

    /**
     * Adds wScreenHeight for tag 11, so both screen tags now come from the caller. wScreenDensity
     * at tag 17 still falls back to 160 unless a longer overload is used.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
    }

    /**
     * Adds cFontSize for tag 12, replacing 0. As a byte it accepts -128 to 127; an int argument
     * above 127 must be cast and wraps, so (byte) 130 is sent as -126.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
    }

    /**
     * Adds cRowSpacing for tag 13. Together with cFontSize it fills both byte tags 12 and 13; the
     * default for both is 0.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
    }

    /**
     * Adds vCharSetKey for tag 14, the second nullable array after sGUID. It is stored by
     * reference, and a null argument keeps tag 14 absent exactly as the default does.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        // Assigning null here is allowed and gives the same output as omitting the argument,
        // because writeTo guards tag 14 with a null check.
        this.vCharSetKey = vCharSetKey;
    }

    /**
     * Adds cSupportedImage for tag 15, replacing the default 0. Tags 16 and 17 keep their defaults
     * of 0 and 160.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
    }

    /**
     * Adds cFontVersion for tag 16. Only tag 17 in the 15 to 17 group is now left at its default.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
    }

    /**
     * Adds wScreenDensity for tag 17, replacing 160. With this overload tags 10 to 17 all come
     * from the caller.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
    }

    /**
     * Adds wVersion for tag 20, replacing the default 1. The tag number jumps from 17 to 20, but
     * the argument list stays contiguous, so the extra parameter simply follows wScreenDensity.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
    }

    /**
     * Adds sUrl for tag 21. It follows the empty-string default rule, so an empty argument still
     * yields tag 21 in output and only null removes it.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
    }

    /**
     * Adds sUserHttpHeader for tag 22. Tag 23 still holds the default empty string.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
    }

    /**
     * Adds sPageEncodeName for tag 23, completing the string run 21 to 23 from arguments.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
    }

    /**
     * Adds cZipType for tag 24, replacing the default 1. Passing 0 is not the same as omitting the
     * argument, since the default here is 1, not 0.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        // Overrides the 1 set earlier in this constructor.
        this.cZipType = cZipType;
    }

    /**
     * Adds cImgQualityType for tag 25, replacing the default 3. As with cZipType, a 0 argument
     * differs from the default.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
    }

    /**
     * Adds wPageSizeKB for tag 26, replacing the default 50. As a short it cannot exceed 32767.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
    }

    /**
     * Adds vImgCacheFNV for tag 27, the first list argument. It is held by reference: a null
     * argument keeps tag 27 absent, while an empty list writes the tag with no elements.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        // The caller's list object itself becomes the field, so elements added to it before
        // writeTo are sent.
        this.vImgCacheFNV = vImgCacheFNV;
    }

    /**
     * Adds cLzmaDictOffset for tag 28, replacing the default 17. Passing 0 changes what tag 28
     * carries.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
    }

    /**
     * Adds iEntry for tag 29, an int that is written even when 0.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
    }

    /**
     * Adds iEntryType for tag 30, replacing the default 6.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
    }

    /**
     * Adds cSecuritySwitch for tag 31, the last tag before the gap 32 to 39. With this overload
     * every tag from 0 to 31 comes from arguments.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
    }

    /**
     * Adds vPostData for tag 40, the third nullable array. It is stored by reference, and null
     * keeps tag 40 absent.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
    }

    /**
     * Adds cJSEvent for tag 41, replacing the default 0.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
    }

    /**
     * Adds iJSNode for tag 42. Tags 43 and 44 keep their null defaults, so they stay out of the
     * stream.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
    }

    /**
     * Adds viKey for tag 43. A null argument leaves the tag absent, and an empty list writes it
     * with zero elements.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
    }

    /**
     * Adds vvbValue for tag 44, a list of byte arrays. Both the list and every array inside it are
     * shared with the caller, so changes to either before writeTo show up in the output.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        // After this line tags 0 to 44 all come from arguments; the upload string tags 50 to 53
        // still hold empty strings.
        this.vvbValue = vvbValue;
    }

    /**
     * Adds sUpBoundary for tag 50, the first tag after the gap 45 to 49. It defaults to an empty
     * string, so tag 50 is written unless null is passed.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
    }

    /**
     * Adds sUpContentType for tag 51, with the same empty-string-versus-null rule.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
    }

    /**
     * Adds sUpFileName for tag 52. sUpName at tag 53 still defaults to an empty string.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
    }

    /**
     * Adds sUpName for tag 53, completing the four upload strings from arguments.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
    }

    /**
     * Adds cUpZipType for tag 54, the first of the unconditional primitive run 54 to 63.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
    }

    /**
     * Adds iUpFileSize for tag 55, an int written even at 0.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
    }

    /**
     * Adds iUpPackNo for tag 56. Like every int here it is sent as given, with no range check in
     * this class.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize, int iUpPackNo) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
        this.iUpPackNo = iUpPackNo;
    }

    /**
     * Adds iUpDataSize for tag 57. Tags 58 to 63 keep their defaults of 0, 1, 200, 4, 0 and 0.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize, int iUpPackNo, int iUpDataSize) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
        this.iUpPackNo = iUpPackNo;
        this.iUpDataSize = iUpDataSize;
    }

    /**
     * Adds cUpNeedResponse for tag 58, replacing the default 0.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize, int iUpPackNo, int iUpDataSize, byte cUpNeedResponse) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
        this.iUpPackNo = iUpPackNo;
        this.iUpDataSize = iUpDataSize;
        this.cUpNeedResponse = cUpNeedResponse;
    }

    /**
     * Adds cStoreAbility for tag 59, replacing the default 1. A 0 argument therefore changes the
     * output.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize, int iUpPackNo, int iUpDataSize, byte cUpNeedResponse, byte cStoreAbility) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
        this.iUpPackNo = iUpPackNo;
        this.iUpDataSize = iUpDataSize;
        this.cUpNeedResponse = cUpNeedResponse;
        this.cStoreAbility = cStoreAbility;
    }

    /**
     * Adds iLanguageType for tag 60, replacing the default 200.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize, int iUpPackNo, int iUpDataSize, byte cUpNeedResponse, byte cStoreAbility, int iLanguageType) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
        this.iUpPackNo = iUpPackNo;
        this.iUpDataSize = iUpDataSize;
        this.cUpNeedResponse = cUpNeedResponse;
        this.cStoreAbility = cStoreAbility;
        this.iLanguageType = iLanguageType;
    }

    /**
     * Adds cContentType for tag 61, replacing the default 4.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize, int iUpPackNo, int iUpDataSize, byte cUpNeedResponse, byte cStoreAbility, int iLanguageType, byte cContentType) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
        this.iUpPackNo = iUpPackNo;
        this.iUpDataSize = iUpDataSize;
        this.cUpNeedResponse = cUpNeedResponse;
        this.cStoreAbility = cStoreAbility;
        this.iLanguageType = iLanguageType;
        this.cContentType = cContentType;
    }

    /**
     * Adds cReqEncrypted for tag 62, replacing the default 0.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize, int iUpPackNo, int iUpDataSize, byte cUpNeedResponse, byte cStoreAbility, int iLanguageType, byte cContentType, byte cReqEncrypted) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
        this.iUpPackNo = iUpPackNo;
        this.iUpDataSize = iUpDataSize;
        this.cUpNeedResponse = cUpNeedResponse;
        this.cStoreAbility = cStoreAbility;
        this.iLanguageType = iLanguageType;
        this.cContentType = cContentType;
        this.cReqEncrypted = cReqEncrypted;
    }

    /**
     * Adds iContentTimeStamp for tag 63, the last unconditional primitive in writeTo.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize, int iUpPackNo, int iUpDataSize, byte cUpNeedResponse, byte cStoreAbility, int iLanguageType, byte cContentType, byte cReqEncrypted, int iContentTimeStamp) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
        this.iUpPackNo = iUpPackNo;
        this.iUpDataSize = iUpDataSize;
        this.cUpNeedResponse = cUpNeedResponse;
        this.cStoreAbility = cStoreAbility;
        this.iLanguageType = iLanguageType;
        this.cContentType = cContentType;
        this.cReqEncrypted = cReqEncrypted;
        this.iContentTimeStamp = iContentTimeStamp;
    }

    /**
     * Adds sReferer for tag 64, the last string field. It is written unless null.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize, int iUpPackNo, int iUpDataSize, byte cUpNeedResponse, byte cStoreAbility, int iLanguageType, byte cContentType, byte cReqEncrypted, int iContentTimeStamp, String sReferer) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
        this.iUpPackNo = iUpPackNo;
        this.iUpDataSize = iUpDataSize;
        this.cUpNeedResponse = cUpNeedResponse;
        this.cStoreAbility = cStoreAbility;
        this.iLanguageType = iLanguageType;
        this.cContentType = cContentType;
        this.cReqEncrypted = cReqEncrypted;
        this.iContentTimeStamp = iContentTimeStamp;
        this.sReferer = sReferer;
    }

    /**
     * Adds vUrlList for tag 65. Only vstPicParam at tag 66 is left at its null default.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize, int iUpPackNo, int iUpDataSize, byte cUpNeedResponse, byte cStoreAbility, int iLanguageType, byte cContentType, byte cReqEncrypted, int iContentTimeStamp, String sReferer, ArrayList<String> vUrlList) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
        this.iUpPackNo = iUpPackNo;
        this.iUpDataSize = iUpDataSize;
        this.cUpNeedResponse = cUpNeedResponse;
        this.cStoreAbility = cStoreAbility;
        this.iLanguageType = iLanguageType;
        this.cContentType = cContentType;
        this.cReqEncrypted = cReqEncrypted;
        this.iContentTimeStamp = iContentTimeStamp;
        this.sReferer = sReferer;
        this.vUrlList = vUrlList;
    }

    /**
     * Takes every field as an argument, in tag order. All values from the default block are
     * overwritten, so the resulting object depends only on the 49 arguments, and exactly the null
     * arguments among the strings, arrays and lists decide which tags writeTo skips.
     */
    public BrokerSimplifiedRequest(byte requestType, byte[] sGUID, String sQUA, String sLC, String sSession, short wTabId, String sChannelId, short wScreenWidth, short wScreenHeight, byte cFontSize, byte cRowSpacing, byte[] vCharSetKey, byte cSupportedImage, byte cFontVersion, short wScreenDensity, short wVersion, String sUrl, String sUserHttpHeader, String sPageEncodeName, byte cZipType, byte cImgQualityType, short wPageSizeKB, ArrayList<Short> vImgCacheFNV, byte cLzmaDictOffset, int iEntry, int iEntryType, byte cSecuritySwitch, byte[] vPostData, byte cJSEvent, int iJSNode, ArrayList<Integer> viKey, ArrayList<byte[]> vvbValue, String sUpBoundary, String sUpContentType, String sUpFileName, String sUpName, byte cUpZipType, int iUpFileSize, int iUpPackNo, int iUpDataSize, byte cUpNeedResponse, byte cStoreAbility, int iLanguageType, byte cContentType, byte cReqEncrypted, int iContentTimeStamp, String sReferer, ArrayList<String> vUrlList, ArrayList<BrokerPicParamOption> vstPicParam) {
        this.requestType = (byte) 0;
        this.sGUID = null;
        this.sQUA = "";
        this.sLC = "";
        this.sSession = "";
        this.wTabId = (short) 0;
        this.sChannelId = "";
        this.wScreenWidth = (short) 240;
        this.wScreenHeight = (short) 320;
        this.cFontSize = (byte) 0;
        this.cRowSpacing = (byte) 0;
        this.vCharSetKey = null;
        this.cSupportedImage = (byte) 0;
        this.cFontVersion = (byte) 0;
        this.wScreenDensity = (short) 160;
        this.wVersion = (short) 1;
        this.sUrl = "";
        this.sUserHttpHeader = "";
        this.sPageEncodeName = "";
        this.cZipType = (byte) 1;
        this.cImgQualityType = (byte) 3;
        this.wPageSizeKB = (short) 50;
        this.vImgCacheFNV = null;
        this.cLzmaDictOffset = (byte) 17;
        this.iEntry = 0;
        this.iEntryType = 6;
        this.cSecuritySwitch = (byte) 0;
        this.vPostData = null;
        this.cJSEvent = (byte) 0;
        this.iJSNode = 0;
        this.viKey = null;
        this.vvbValue = null;
        this.sUpBoundary = "";
        this.sUpContentType = "";
        this.sUpFileName = "";
        this.sUpName = "";
        this.cUpZipType = (byte) 0;
        this.iUpFileSize = 0;
        this.iUpPackNo = 0;
        this.iUpDataSize = 0;
        this.cUpNeedResponse = (byte) 0;
        this.cStoreAbility = (byte) 1;
        this.iLanguageType = 200;
        this.cContentType = (byte) 4;
        this.cReqEncrypted = (byte) 0;
        this.iContentTimeStamp = 0;
        this.sReferer = "";
        this.vUrlList = null;
        this.vstPicParam = null;
        this.requestType = requestType;
        this.sGUID = sGUID;
        this.sQUA = sQUA;
        this.sLC = sLC;
        this.sSession = sSession;
        this.wTabId = wTabId;
        this.sChannelId = sChannelId;
        this.wScreenWidth = wScreenWidth;
        this.wScreenHeight = wScreenHeight;
        this.cFontSize = cFontSize;
        this.cRowSpacing = cRowSpacing;
        this.vCharSetKey = vCharSetKey;
        this.cSupportedImage = cSupportedImage;
        this.cFontVersion = cFontVersion;
        this.wScreenDensity = wScreenDensity;
        this.wVersion = wVersion;
        this.sUrl = sUrl;
        this.sUserHttpHeader = sUserHttpHeader;
        this.sPageEncodeName = sPageEncodeName;
        this.cZipType = cZipType;
        this.cImgQualityType = cImgQualityType;
        this.wPageSizeKB = wPageSizeKB;
        this.vImgCacheFNV = vImgCacheFNV;
        this.cLzmaDictOffset = cLzmaDictOffset;
        this.iEntry = iEntry;
        this.iEntryType = iEntryType;
        this.cSecuritySwitch = cSecuritySwitch;
        this.vPostData = vPostData;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.viKey = viKey;
        this.vvbValue = vvbValue;
        this.sUpBoundary = sUpBoundary;
        this.sUpContentType = sUpContentType;
        this.sUpFileName = sUpFileName;
        this.sUpName = sUpName;
        this.cUpZipType = cUpZipType;
        this.iUpFileSize = iUpFileSize;
        this.iUpPackNo = iUpPackNo;
        this.iUpDataSize = iUpDataSize;
        this.cUpNeedResponse = cUpNeedResponse;
        this.cStoreAbility = cStoreAbility;
        this.iLanguageType = iLanguageType;
        this.cContentType = cContentType;
        this.cReqEncrypted = cReqEncrypted;
        this.iContentTimeStamp = iContentTimeStamp;
        this.sReferer = sReferer;
        this.vUrlList = vUrlList;
        // The last assignment in the constructor; no field set here is touched afterward.
        this.vstPicParam = vstPicParam;
    }

    /**
     * Reassigns every field from the stream in ascending tag order, matching writeTo. Each call
     * passes false, so a missing tag does not make the read fail. Primitive reads pass the field's
     * current value as the fallback, so an object from the no-argument constructor keeps its
     * defaults for absent primitive tags. Arrays and lists are read against the static cache_
     * prototypes instead of the object's own fields.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 falls back to the current requestType. On an object built with 5, a stream without
        // tag 0 leaves it at 5.
        this.requestType = in.read(this.requestType, 0, false);
        // The cache_sGUID prototype is passed, not this.sGUID, so the previous sGUID does not
        // serve as the result for a missing tag 1.
        this.sGUID = (byte[]) in.read(cache_sGUID, 1, false);
        // readString takes no fallback argument, so the empty-string default from the constructor
        // is not carried through this call; the field gets whatever the stream yields for tag 2.
        this.sQUA = in.readString(2, false);
        // Tags 3 and 4 follow the same readString pattern, so a missing tag also replaces their
        // constructor defaults.
        this.sLC = in.readString(3, false);
        this.sSession = in.readString(4, false);
        // Tag 5 falls back to the current wTabId, 0 on a default object.
        this.wTabId = in.read(this.wTabId, 5, false);
        // The next request is for tag 10, skipping tags 7 to 9, which writeTo never emits.
        this.sChannelId = in.readString(6, false);
        // A default object whose stream lacks tag 10 keeps 240; one that has it takes the stream's
        // value.
        this.wScreenWidth = in.read(this.wScreenWidth, 10, false);
        // Falls back to 320 on a default object when tag 11 is missing.
        this.wScreenHeight = in.read(this.wScreenHeight, 11, false);
        // Tags 12 and 13 fall back to the current bytes, 0 and 0 by default.
        this.cFontSize = in.read(this.cFontSize, 12, false);
        this.cRowSpacing = in.read(this.cRowSpacing, 13, false);
        // Read against the shared byte-array prototype for tag 14, like tag 1.
        this.vCharSetKey = (byte[]) in.read(cache_vCharSetKey, 14, false);
        // Tags 15 and 16 fall back to the current bytes, 0 by default.
        this.cSupportedImage = in.read(this.cSupportedImage, 15, false);
        this.cFontVersion = in.read(this.cFontVersion, 16, false);
        // Falls back to 160 on a default object when tag 17 is missing.
        this.wScreenDensity = in.read(this.wScreenDensity, 17, false);
        // Tag 20 comes after the gap 18 to 19 and falls back to the current wVersion, 1 by
        // default.
        this.wVersion = in.read(this.wVersion, 20, false);
        // Tags 21 to 23 are read with readString, each replacing the constructor's empty string
        // with what the stream yields.
        this.sUrl = in.readString(21, false);
        this.sUserHttpHeader = in.readString(22, false);
        this.sPageEncodeName = in.readString(23, false);
        // Tags 24 to 26 fall back to the current values, 1, 3 and 50 on a default object.
        this.cZipType = in.read(this.cZipType, 24, false);
        this.cImgQualityType = in.read(this.cImgQualityType, 25, false);
        this.wPageSizeKB = in.read(this.wPageSizeKB, 26, false);
        // The (Object) cast selects the generic read overload for the list prototype, and the
        // result is cast back to ArrayList for tag 27.
        this.vImgCacheFNV = (ArrayList) in.read((Object) cache_vImgCacheFNV, 27, false);
        // Tags 28 to 31 fall back to the current values, 17, 0, 6 and 0 on a default object.
        this.cLzmaDictOffset = in.read(this.cLzmaDictOffset, 28, false);
        this.iEntry = in.read(this.iEntry, 29, false);
        this.iEntryType = in.read(this.iEntryType, 30, false);
        this.cSecuritySwitch = in.read(this.cSecuritySwitch, 31, false);
        // Tag 40 is read against the third byte-array prototype, after the unused tags 32 to 39.
        this.vPostData = (byte[]) in.read(cache_vPostData, 40, false);
        // Tags 41 and 42 fall back to the current values, 0 on a default object.
        this.cJSEvent = in.read(this.cJSEvent, 41, false);
        this.iJSNode = in.read(this.iJSNode, 42, false);
        // Tags 43 and 44 use the list prototypes through the same (Object) cast. For tag 44 the
        // prototype's element is itself a byte array.
        this.viKey = (ArrayList) in.read((Object) cache_viKey, 43, false);
        this.vvbValue = (ArrayList) in.read((Object) cache_vvbValue, 44, false);
        // Tags 50 to 53 follow the gap 45 to 49 and are read with readString, so their constructor
        // defaults are not kept by these calls.
        this.sUpBoundary = in.readString(50, false);
        this.sUpContentType = in.readString(51, false);
        this.sUpFileName = in.readString(52, false);
        this.sUpName = in.readString(53, false);
        // Start of the ten consecutive primitive tags 54 to 63, each falling back to the current
        // field value.
        this.cUpZipType = in.read(this.cUpZipType, 54, false);
        this.iUpFileSize = in.read(this.iUpFileSize, 55, false);
        this.iUpPackNo = in.read(this.iUpPackNo, 56, false);
        this.iUpDataSize = in.read(this.iUpDataSize, 57, false);
        this.cUpNeedResponse = in.read(this.cUpNeedResponse, 58, false);
        // On a default object, missing tags 59, 60 and 61 leave 1, 200 and 4 in place.
        this.cStoreAbility = in.read(this.cStoreAbility, 59, false);
        this.iLanguageType = in.read(this.iLanguageType, 60, false);
        this.cContentType = in.read(this.cContentType, 61, false);
        this.cReqEncrypted = in.read(this.cReqEncrypted, 62, false);
        // Tag 63 is the last primitive read and falls back to the current iContentTimeStamp.
        this.iContentTimeStamp = in.read(this.iContentTimeStamp, 63, false);
        // Tag 64 is the last string, read with readString like the other string tags.
        this.sReferer = in.readString(64, false);
        // Tag 65 is read against the String list prototype.
        this.vUrlList = (ArrayList) in.read((Object) cache_vUrlList, 65, false);
        // Tag 66 is the highest tag this method asks for, matching the last tag writeTo emits.
        this.vstPicParam = (ArrayList) in.read((Object) cache_vstPicParam, 66, false);
    }
}
