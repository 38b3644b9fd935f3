/*
 * Holds one video section's fields as a JCE struct and moves them over the wire under fixed tags 0
 * through 15. writeTo and readFrom visit the tags in the same ascending order, and each field
 * keeps one tag on both sides. The constructor parameter lists follow that same tag order, so the
 * overloads differ only in how many fields they set. The static format prototype is read by
 * readFrom and shared by all instances.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SVideoSectionItem extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Typed prototype for decoding tag 7: its String key and Long value tell the JCE reader what
     * entry types to build. It is static, so every instance decodes against this same map.
     */
    static Map<String, Long> cache_mapFormat = new HashMap();
    public String sCloudUrl = "";
    public String sCloudUrlHlsNoEnc = "";
    public String sSectionId = "";
    public String sSectionImg = "";
    public String sSectionName = "";
    public String sSectionTitle = "";
    public float fVideoAspectRatio = 0.0f;
    /**
     * Defaults to 1 rather than 0, as does iSectionPermission. Any constructor that stops before
     * these parameters leaves the field at 1, and so does readFrom when the tag is absent, because
     * it passes the current value as the fallback.
     */
    public short iCanDownload = 1;
    public int iLength = 0;
    public short iSectionPermission = 1;
    public int iSeq = 0;
    public long iImgVersion = 0;
    public long iPlayCount = 0;
    public long lFirstPublishTs = 0;
    public long lModifyTs = 0;
    /**
     * The only field that starts as null. Unless a constructor or caller sets it, writeTo skips
     * tag 7.
     */
    public Map<String, Long> mapFormat = null;

    static {
        cache_mapFormat.put("", Long.valueOf(0));
    }

    /**
     * Leaves every field at its declared default. All strings are empty rather than null, so
     * writeTo still emits them.
     */
    public SVideoSectionItem() {
    }

    /**
     * Each longer overload repeats the previous one and adds the next field in tag order. For
     * example, the four-argument form fills tags 0 to 3 and leaves tags 4 to 15 at their defaults.
     */
    public SVideoSectionItem(String sSectionId) {
        this.sSectionId = sSectionId;
    }

    public SVideoSectionItem(String sSectionId, String sSectionName) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
    }

    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
    }

    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
    }

    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
    }

    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
    }

    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
    }

    /**
     * Stores the given map reference itself, so later changes the caller makes to that map show up
     * in what writeTo sends.
     */
    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
        this.mapFormat = mapFormat;
    }

    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
        this.mapFormat = mapFormat;
        this.iPlayCount = iPlayCount;
    }

    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
        this.mapFormat = mapFormat;
        this.iPlayCount = iPlayCount;
        this.sCloudUrl = sCloudUrl;
    }

    /**
     * From this overload onward iSectionPermission comes from the caller and no longer keeps its
     * default of 1.
     */
    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
        this.mapFormat = mapFormat;
        this.iPlayCount = iPlayCount;
        this.sCloudUrl = sCloudUrl;
        this.iSectionPermission = iSectionPermission;
    }

    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission, long lModifyTs) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
        this.mapFormat = mapFormat;
        this.iPlayCount = iPlayCount;
        this.sCloudUrl = sCloudUrl;
        this.iSectionPermission = iSectionPermission;
        this.lModifyTs = lModifyTs;
    }

    /**
     * From this overload onward iCanDownload comes from the caller and no longer keeps its default
     * of 1.
     */
    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission, long lModifyTs, short iCanDownload) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
        this.mapFormat = mapFormat;
        this.iPlayCount = iPlayCount;
        this.sCloudUrl = sCloudUrl;
        this.iSectionPermission = iSectionPermission;
        this.lModifyTs = lModifyTs;
        this.iCanDownload = iCanDownload;
    }

    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission, long lModifyTs, short iCanDownload, String sCloudUrlHlsNoEnc) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
        this.mapFormat = mapFormat;
        this.iPlayCount = iPlayCount;
        this.sCloudUrl = sCloudUrl;
        this.iSectionPermission = iSectionPermission;
        this.lModifyTs = lModifyTs;
        this.iCanDownload = iCanDownload;
        this.sCloudUrlHlsNoEnc = sCloudUrlHlsNoEnc;
    }

    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission, long lModifyTs, short iCanDownload, String sCloudUrlHlsNoEnc, long lFirstPublishTs) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
        this.mapFormat = mapFormat;
        this.iPlayCount = iPlayCount;
        this.sCloudUrl = sCloudUrl;
        this.iSectionPermission = iSectionPermission;
        this.lModifyTs = lModifyTs;
        this.iCanDownload = iCanDownload;
        this.sCloudUrlHlsNoEnc = sCloudUrlHlsNoEnc;
        this.lFirstPublishTs = lFirstPublishTs;
    }

    /**
     * The only overload that sets every field, so it alone can produce an object whose fields all
     * differ from the defaults.
     */
    public SVideoSectionItem(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission, long lModifyTs, short iCanDownload, String sCloudUrlHlsNoEnc, long lFirstPublishTs, float fVideoAspectRatio) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
        this.mapFormat = mapFormat;
        this.iPlayCount = iPlayCount;
        this.sCloudUrl = sCloudUrl;
        this.iSectionPermission = iSectionPermission;
        this.lModifyTs = lModifyTs;
        this.iCanDownload = iCanDownload;
        this.sCloudUrlHlsNoEnc = sCloudUrlHlsNoEnc;
        this.lFirstPublishTs = lFirstPublishTs;
        this.fVideoAspectRatio = fVideoAspectRatio;
    }

    /**
     * Writes the fields in ascending tag order. Reference fields are written only when non-null,
     * while primitives are always written, so a receiver can find a missing string or map but
     * never a missing number. For a default-built object, every tag except 7 is emitted, because
     * the strings are empty but not null and mapFormat is null.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.sSectionId != null) {
            outputStream.write(this.sSectionId, 0);
        }
        if (this.sSectionName != null) {
            outputStream.write(this.sSectionName, 1);
        }
        if (this.sSectionTitle != null) {
            outputStream.write(this.sSectionTitle, 2);
        }
        // Primitive fields have no null check, so even a zero value is written under its tag.
        outputStream.write(this.iSeq, 3);
        if (this.sSectionImg != null) {
            outputStream.write(this.sSectionImg, 4);
        }
        outputStream.write(this.iImgVersion, 5);
        outputStream.write(this.iLength, 6);
        // A null map omits tag 7 entirely rather than sending an empty map.
        if (this.mapFormat != null) {
            outputStream.write(this.mapFormat, 7);
        }
        outputStream.write(this.iPlayCount, 8);
        if (this.sCloudUrl != null) {
            outputStream.write(this.sCloudUrl, 9);
        }
        // The short fields are written at their own width at tags 10 and 12, matching the short
        // reads in readFrom.
        outputStream.write(this.iSectionPermission, 10);
        outputStream.write(this.lModifyTs, 11);
        outputStream.write(this.iCanDownload, 12);
        if (this.sCloudUrlHlsNoEnc != null) {
            outputStream.write(this.sCloudUrlHlsNoEnc, 13);
        }
        outputStream.write(this.lFirstPublishTs, 14);
        // The float goes last at tag 15, so a stream written before this field existed simply ends
        // at tag 14.
        outputStream.write(this.fVideoAspectRatio, 15);
    }

    /**
     * Reads every tag as optional, in the same ascending order writeTo uses. Numeric reads pass
     * the field's current value as the fallback, so an absent tag leaves that field unchanged.
     * Reading into a freshly built object therefore gives 1 for iCanDownload and
     * iSectionPermission and 0 for the other numbers when those tags are missing.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        // String tags are read with readString, not with a current-value fallback, so an absent
        // tag does not keep this field's existing text the way the numeric reads do.
        this.sSectionId = inputStream.readString(0, false);
        this.sSectionName = inputStream.readString(1, false);
        this.sSectionTitle = inputStream.readString(2, false);
        this.iSeq = inputStream.read(this.iSeq, 3, false);
        this.sSectionImg = inputStream.readString(4, false);
        this.iImgVersion = inputStream.read(this.iImgVersion, 5, false);
        this.iLength = inputStream.read(this.iLength, 6, false);
        // Passes the static prototype, not this.mapFormat, as the type guide, so decoding works
        // even when this object's own map is null.
        this.mapFormat = (Map) inputStream.read((Object) cache_mapFormat, 7, false);
        this.iPlayCount = inputStream.read(this.iPlayCount, 8, false);
        this.sCloudUrl = inputStream.readString(9, false);
        // The short field is passed as the fallback, so the read overload for shorts is chosen and
        // the value keeps its short width.
        this.iSectionPermission = inputStream.read(this.iSectionPermission, 10, false);
        this.lModifyTs = inputStream.read(this.lModifyTs, 11, false);
        this.iCanDownload = inputStream.read(this.iCanDownload, 12, false);
        this.sCloudUrlHlsNoEnc = inputStream.readString(13, false);
        this.lFirstPublishTs = inputStream.read(this.lFirstPublishTs, 14, false);
        // Read last, matching its write position; tag 15 must stay the float on both sides for
        // older and newer streams to line up.
        this.fVideoAspectRatio = inputStream.read(this.fVideoAspectRatio, 15, false);
    }
}
