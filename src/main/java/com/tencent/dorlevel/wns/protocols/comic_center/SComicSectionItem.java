/*
 * Holds one comic section record and converts it to and from the tagged Jce binary format by
 * overriding JceStruct's writeTo and readFrom. Each field is bound to a fixed numeric tag, 0
 * through 21 with 10 unused, and both methods walk the fields in the same ascending tag order.
 * writeTo emits reference fields only when they are non-null, and emits primitive fields every
 * time. readFrom hands the stream reader three static prototype objects so it knows what to build
 * for the map, the picture list and the nested SComicSectionItemPlugin. Each constructor fills
 * only some leading fields, and the rest keep their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A plain mutable record: every field is public and nothing is validated, so callers may set any
 * combination before writeTo, and a reference field left null is dropped from the encoding rather
 * than rejected.
 */
public final class SComicSectionItem extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type template for tag 5, passed to the reader in readFrom. Its single Integer-to-Integer
     * entry from the static block supplies key and value types that erased generics cannot supply
     * at runtime. Being static, this one map is shared by every instance and every readFrom call.
     */
    static Map<Integer, Integer> cache_mapSectionSize = new HashMap<>();
    /**
     * Template for tag 7 in the same way: its one SComicPicItem element describes the element type
     * of the list to decode.
     */
    static ArrayList<SComicPicItem> cache_vecPic = new ArrayList<>();
    /**
     * Template for tag 20, telling the reader which struct type to decode into. It is shared
     * statically like the other two caches.
     */
    static SComicSectionItemPlugin cache_outerSectonInfo = new SComicSectionItemPlugin();
    /**
     * String fields start as the empty string, so a freshly built object still writes tags 0, 2,
     * 3, 6 and 13 with empty text. Only an explicit null makes writeTo skip them.
     */
    public String sSectionName = "";
    public int iSectionSeq = 0;
    public String sSectionTitle = "";
    public String sSectionId = "";
    public byte cSectionPermission = 0;
    /**
     * Starts null, unlike the strings, so tag 5 is left out of the output until a map is assigned.
     */
    public Map<Integer, Integer> mapSectionSize = null;
    public String sSectionImg = "";
    /**
     * A null list means tag 7 is not written, whereas an empty list is still written.
     */
    public ArrayList<SComicPicItem> vecPic = null;
    public int iPrice = 0;
    public long iImgVersion = 0;
    public int iMaxWidth = 0;
    public int iMaxHeight = 0;
    public String sFirstPicId = "";
    public int iPicNum = 0;
    public long iOperateFlag = 0;
    public long lModifyTs = 0;
    public int iSectionStatus = 0;
    public long lPublishTs = 0;
    public long lFirstPublishTs = 0;
    /**
     * Encoded as a nested struct under tag 20. As with vecPic, null means the tag is absent, not
     * that an empty struct is written.
     */
    public SComicSectionItemPlugin outerSectonInfo = null;
    public int iPayState = 0;

    /**
     * Leaves every field at its declared default, which is what readFrom keeps for any primitive
     * tag missing from the input.
     */
    public SComicSectionItem() {
    }

    static {
        cache_mapSectionSize.put(0, 0);
        // A default SComicPicItem placed in the list so the reader has an element to take its type
        // from when decoding tag 7.
        cache_vecPic.add(new SComicPicItem());
    }

    /**
     * Each constructor from here on takes one more argument than the one before and assigns the
     * leading fields in declaration order, so N arguments set the first N fields and the rest keep
     * their defaults. For example, the three-argument form sets sSectionName, iSectionSeq and
     * sSectionTitle and leaves mapSectionSize null.
     */
    public SComicSectionItem(String sSectionName) {
        this.sSectionName = sSectionName;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
    }

    /**
     * Stores the caller's map reference itself, so later changes to that map show up in what
     * writeTo emits.
     */
    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
    }

    /**
     * vecPic likewise keeps the caller's list reference, and passing null here leaves tag 7 out of
     * the encoding.
     */
    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
    }

    /**
     * iMaxWidth is the field written under tag 11, the first tag after the unused tag 10.
     */
    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion, int iMaxWidth) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
        this.iMaxWidth = iMaxWidth;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion, int iMaxWidth, int iMaxHeight) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
        this.iMaxWidth = iMaxWidth;
        this.iMaxHeight = iMaxHeight;
    }

    /**
     * A null sFirstPicId passed here is stored as is and makes writeTo skip tag 13.
     */
    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion, int iMaxWidth, int iMaxHeight, String sFirstPicId) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
        this.iMaxWidth = iMaxWidth;
        this.iMaxHeight = iMaxHeight;
        this.sFirstPicId = sFirstPicId;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion, int iMaxWidth, int iMaxHeight, String sFirstPicId, int iPicNum) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
        this.iMaxWidth = iMaxWidth;
        this.iMaxHeight = iMaxHeight;
        this.sFirstPicId = sFirstPicId;
        this.iPicNum = iPicNum;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion, int iMaxWidth, int iMaxHeight, String sFirstPicId, int iPicNum, long iOperateFlag) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
        this.iMaxWidth = iMaxWidth;
        this.iMaxHeight = iMaxHeight;
        this.sFirstPicId = sFirstPicId;
        this.iPicNum = iPicNum;
        this.iOperateFlag = iOperateFlag;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion, int iMaxWidth, int iMaxHeight, String sFirstPicId, int iPicNum, long iOperateFlag, long lModifyTs) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
        this.iMaxWidth = iMaxWidth;
        this.iMaxHeight = iMaxHeight;
        this.sFirstPicId = sFirstPicId;
        this.iPicNum = iPicNum;
        this.iOperateFlag = iOperateFlag;
        this.lModifyTs = lModifyTs;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion, int iMaxWidth, int iMaxHeight, String sFirstPicId, int iPicNum, long iOperateFlag, long lModifyTs, int iSectionStatus) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
        this.iMaxWidth = iMaxWidth;
        this.iMaxHeight = iMaxHeight;
        this.sFirstPicId = sFirstPicId;
        this.iPicNum = iPicNum;
        this.iOperateFlag = iOperateFlag;
        this.lModifyTs = lModifyTs;
        this.iSectionStatus = iSectionStatus;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion, int iMaxWidth, int iMaxHeight, String sFirstPicId, int iPicNum, long iOperateFlag, long lModifyTs, int iSectionStatus, long lPublishTs) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
        this.iMaxWidth = iMaxWidth;
        this.iMaxHeight = iMaxHeight;
        this.sFirstPicId = sFirstPicId;
        this.iPicNum = iPicNum;
        this.iOperateFlag = iOperateFlag;
        this.lModifyTs = lModifyTs;
        this.iSectionStatus = iSectionStatus;
        this.lPublishTs = lPublishTs;
    }

    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion, int iMaxWidth, int iMaxHeight, String sFirstPicId, int iPicNum, long iOperateFlag, long lModifyTs, int iSectionStatus, long lPublishTs, long lFirstPublishTs) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
        this.iMaxWidth = iMaxWidth;
        this.iMaxHeight = iMaxHeight;
        this.sFirstPicId = sFirstPicId;
        this.iPicNum = iPicNum;
        this.iOperateFlag = iOperateFlag;
        this.lModifyTs = lModifyTs;
        this.iSectionStatus = iSectionStatus;
        this.lPublishTs = lPublishTs;
        this.lFirstPublishTs = lFirstPublishTs;
    }

    /**
     * Keeps the passed SComicSectionItemPlugin reference, so that same object is encoded as nested
     * tag 20.
     */
    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion, int iMaxWidth, int iMaxHeight, String sFirstPicId, int iPicNum, long iOperateFlag, long lModifyTs, int iSectionStatus, long lPublishTs, long lFirstPublishTs, SComicSectionItemPlugin outerSectonInfo) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
        this.iMaxWidth = iMaxWidth;
        this.iMaxHeight = iMaxHeight;
        this.sFirstPicId = sFirstPicId;
        this.iPicNum = iPicNum;
        this.iOperateFlag = iOperateFlag;
        this.lModifyTs = lModifyTs;
        this.iSectionStatus = iSectionStatus;
        this.lPublishTs = lPublishTs;
        this.lFirstPublishTs = lFirstPublishTs;
        this.outerSectonInfo = outerSectonInfo;
    }

    /**
     * The only constructor that sets all 21 fields. Argument k maps to tag k-1 up to argument 10
     * and to tag k from argument 11 on: iImgVersion, argument 10, goes to tag 9, and iMaxWidth,
     * argument 11, goes to tag 11.
     */
    public SComicSectionItem(String sSectionName, int iSectionSeq, String sSectionTitle, String sSectionId, byte cSectionPermission, Map<Integer, Integer> mapSectionSize, String sSectionImg, ArrayList<SComicPicItem> vecPic, int iPrice, long iImgVersion, int iMaxWidth, int iMaxHeight, String sFirstPicId, int iPicNum, long iOperateFlag, long lModifyTs, int iSectionStatus, long lPublishTs, long lFirstPublishTs, SComicSectionItemPlugin outerSectonInfo, int iPayState) {
        this.sSectionName = sSectionName;
        this.iSectionSeq = iSectionSeq;
        this.sSectionTitle = sSectionTitle;
        this.sSectionId = sSectionId;
        this.cSectionPermission = cSectionPermission;
        this.mapSectionSize = mapSectionSize;
        this.sSectionImg = sSectionImg;
        this.vecPic = vecPic;
        this.iPrice = iPrice;
        this.iImgVersion = iImgVersion;
        this.iMaxWidth = iMaxWidth;
        this.iMaxHeight = iMaxHeight;
        this.sFirstPicId = sFirstPicId;
        this.iPicNum = iPicNum;
        this.iOperateFlag = iOperateFlag;
        this.lModifyTs = lModifyTs;
        this.iSectionStatus = iSectionStatus;
        this.lPublishTs = lPublishTs;
        this.lFirstPublishTs = lFirstPublishTs;
        this.outerSectonInfo = outerSectonInfo;
        this.iPayState = iPayState;
    }

    /**
     * Emits fields in ascending tag order. A zero primitive such as iPrice = 0 still appears under
     * tag 8, while a null reference field is dropped and the receiver sees its tag as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sSectionName produces no tag 0 at all.
        if (this.sSectionName != null) {
            _os.write(this.sSectionName, 0);
        }
        _os.write(this.iSectionSeq, 1);
        if (this.sSectionTitle != null) {
            _os.write(this.sSectionTitle, 2);
        }
        if (this.sSectionId != null) {
            _os.write(this.sSectionId, 3);
        }
        _os.write(this.cSectionPermission, 4);
        // Only null is skipped, so null (no tag 5) and an empty map (tag 5 with no entries) encode
        // differently.
        if (this.mapSectionSize != null) {
            _os.write(this.mapSectionSize, 5);
        }
        if (this.sSectionImg != null) {
            _os.write(this.sSectionImg, 6);
        }
        if (this.vecPic != null) {
            _os.write(this.vecPic, 7);
        }
        _os.write(this.iPrice, 8);
        _os.write(this.iImgVersion, 9);
        // Tag 10 is skipped here and in readFrom alike: iImgVersion is tag 9 and iMaxWidth is tag
        // 11. The two methods therefore match tag by tag, not by counting fields.
        _os.write(this.iMaxWidth, 11);
        _os.write(this.iMaxHeight, 12);
        if (this.sFirstPicId != null) {
            _os.write(this.sFirstPicId, 13);
        }
        _os.write(this.iPicNum, 14);
        // iOperateFlag, lModifyTs and the other long fields go through the long write overload,
        // and readFrom passes long defaults for them so the overloads line up.
        _os.write(this.iOperateFlag, 15);
        _os.write(this.lModifyTs, 16);
        _os.write(this.iSectionStatus, 17);
        _os.write(this.lPublishTs, 18);
        _os.write(this.lFirstPublishTs, 19);
        // The nested struct is written as a whole under tag 20 when present, carrying its own tags
        // 0 to 2 inside.
        if (this.outerSectonInfo != null) {
            _os.write(this.outerSectonInfo, 20);
        }
        // iPayState is the highest tag and is written last, even when 0.
        _os.write(this.iPayState, 21);
    }

    /**
     * Every tag is read as optional (the false argument), so input lacking some tags still
     * decodes. Primitive reads pass the current value as the default, so a missing tag leaves the
     * field unchanged: a fresh object keeps iPrice = 0, while a reused object whose iPrice was set
     * to 30 keeps 30 if tag 8 is absent.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // readString takes no default value, so unlike the primitive reads an absent string tag
        // cannot fall back to the field's current text.
        this.sSectionName = _is.readString(0, false);
        this.iSectionSeq = _is.read(this.iSectionSeq, 1, false);
        this.sSectionTitle = _is.readString(2, false);
        this.sSectionId = _is.readString(3, false);
        this.cSectionPermission = _is.read(this.cSectionPermission, 4, false);
        // The static cache map is passed as the type template, and the result is cast back to Map.
        // Because the cast is raw, the Integer key and value types rest on the template rather
        // than on a compile-time check.
        this.mapSectionSize = (Map) _is.read((Object) cache_mapSectionSize, 5, false);
        this.sSectionImg = _is.readString(6, false);
        // Same pattern for the picture list, with cache_vecPic describing the SComicPicItem
        // elements.
        this.vecPic = (ArrayList) _is.read((Object) cache_vecPic, 7, false);
        this.iPrice = _is.read(this.iPrice, 8, false);
        this.iImgVersion = _is.read(this.iImgVersion, 9, false);
        this.iMaxWidth = _is.read(this.iMaxWidth, 11, false);
        this.iMaxHeight = _is.read(this.iMaxHeight, 12, false);
        this.sFirstPicId = _is.readString(13, false);
        this.iPicNum = _is.read(this.iPicNum, 14, false);
        this.iOperateFlag = _is.read(this.iOperateFlag, 15, false);
        this.lModifyTs = _is.read(this.lModifyTs, 16, false);
        this.iSectionStatus = _is.read(this.iSectionStatus, 17, false);
        this.lPublishTs = _is.read(this.lPublishTs, 18, false);
        this.lFirstPublishTs = _is.read(this.lFirstPublishTs, 19, false);
        // Decoded with cache_outerSectonInfo as its type sample and cast to
        // SComicSectionItemPlugin. That one static sample is shared by all readFrom calls.
        this.outerSectonInfo = (SComicSectionItemPlugin) _is.read(cache_outerSectonInfo, 20, false);
        // The last and highest tag, read in the same ascending order in which writeTo wrote it.
        this.iPayState = _is.read(this.iPayState, 21, false);
    }
}
