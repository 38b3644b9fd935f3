/*
 * Holds one video section record as a JCE struct and converts it to and from the tagged binary
 * stream. Each field owns a fixed tag from 0 to 16. readFrom and writeTo must use the same tag for
 * the same field, or a peer decodes values into the wrong fields. The constructors fill fields in
 * that same tag order, each overload adding the next one. The static cache_mapFormat map is a
 * shared type template that is handed to the stream when it decodes mapFormat.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SVideoSectionItemMng
        extends JceStruct {
    /**
     * Type template for decoding tag 7. Being static, one instance serves every decode, and its
     * single entry gives the stream a String key and a Long value to take the map's types from.
     */
    static Map<java.lang.String, java.lang.Long> cache_mapFormat;
    private static final long serialVersionUID = 0L;
    /**
     * readFrom passes each numeric field's current value as its fallback, so on a fresh object any
     * numeric tag missing from the input leaves the value shown here.
     */
    public long iImgVersion = 0L;
    public int iLength = 0;
    public int iSeq = 0;
    public long lModifyTs = 0L;
    /**
     * Null by default, so writeTo leaves out tag 7 until a map is set.
     */
    public Map<java.lang.String, java.lang.Long> mapFormat = null;
    /**
     * Strings start empty rather than null, so a freshly built object writes every string tag.
     */
    public String sCloudUrl = "";
    public String sCloudUrlHlsNoEnc = "";
    public String sFileId = "";
    public String sSectionId = "";
    public String sSectionImg = "";
    public String sSectionName = "";
    public String sSectionTitle = "";
    public float fVideoAspectRatio = 0.0F;
    /**
     * Starts at 1 rather than 0, so a fresh object decoded from input without tag 14 keeps 1. The
     * same holds for an object built with any constructor shorter than the fifteen-argument form.
     */
    public short iCanDownload = 1;
    public long iPlayCount = 0L;
    /**
     * Also starts at 1; it keeps that value when tag 10 is absent on decode or when a constructor
     * with fewer than eleven arguments is used.
     */
    public short iSectionPermission = 1;
    public int iSectionStatus = 0;

    static {
        // A raw HashMap is stored in the typed field; only the placeholder entry below matters to
        // the decoder.
        cache_mapFormat = new HashMap();
        cache_mapFormat.put("", Long.valueOf(0L));
    }

    /**
     * All fields keep their initial values, which readFrom then uses as fallbacks for absent
     * numeric tags.
     */
    public SVideoSectionItemMng() {
    }

    /**
     * Each longer overload takes the parameters of the one before plus the field with the next
     * tag, so a call sets tags 0 up to n-1 and leaves the rest at their initial values. For
     * example, the four-argument form sets tags 0 to 3 and leaves iCanDownload at 1.
     */
    public SVideoSectionItemMng(String sSectionId) {
        this.sSectionId = sSectionId;
    }

    public SVideoSectionItemMng(String sSectionId, String sSectionName) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
    }

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
    }

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
    }

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
    }

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
    }

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
    }

    /**
     * The map is stored by reference, so later changes the caller makes to it show up in what
     * writeTo sends.
     */
    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sSectionTitle = sSectionTitle;
        this.iSeq = iSeq;
        this.sSectionImg = sSectionImg;
        this.iImgVersion = iImgVersion;
        this.iLength = iLength;
        this.mapFormat = mapFormat;
    }

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount) {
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

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl) {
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

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission) {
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

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission, long lModifyTs) {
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

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission, long lModifyTs, int iSectionStatus) {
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
        this.iSectionStatus = iSectionStatus;
    }

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission, long lModifyTs, int iSectionStatus, String sFileId) {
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
        this.iSectionStatus = iSectionStatus;
        this.sFileId = sFileId;
    }

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission, long lModifyTs, int iSectionStatus, String sFileId, short iCanDownload) {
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
        this.iSectionStatus = iSectionStatus;
        this.sFileId = sFileId;
        this.iCanDownload = iCanDownload;
    }

    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission, long lModifyTs, int iSectionStatus, String sFileId, short iCanDownload, String sCloudUrlHlsNoEnc) {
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
        this.iSectionStatus = iSectionStatus;
        this.sFileId = sFileId;
        this.iCanDownload = iCanDownload;
        this.sCloudUrlHlsNoEnc = sCloudUrlHlsNoEnc;
    }

    /**
     * Full form covering all seventeen tags.
     */
    public SVideoSectionItemMng(String sSectionId, String sSectionName, String sSectionTitle, int iSeq, String sSectionImg, long iImgVersion, int iLength, Map<String, Long> mapFormat, long iPlayCount, String sCloudUrl, short iSectionPermission, long lModifyTs, int iSectionStatus, String sFileId, short iCanDownload, String sCloudUrlHlsNoEnc, float fVideoAspectRatio) {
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
        this.iSectionStatus = iSectionStatus;
        this.sFileId = sFileId;
        this.iCanDownload = iCanDownload;
        this.sCloudUrlHlsNoEnc = sCloudUrlHlsNoEnc;
        this.fVideoAspectRatio = fVideoAspectRatio;
    }

    /**
     * Decodes fields in tag order, with no tag required. For numeric fields the current value is
     * passed in and returned when the tag is absent. Decoding into an object that already holds
     * data therefore keeps the old numbers for missing tags. With a fresh object, a stream lacking
     * tag 10 yields iSectionPermission 1.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.sSectionId = inputStream.readString(0, false);
        this.sSectionName = inputStream.readString(1, false);
        this.sSectionTitle = inputStream.readString(2, false);
        this.iSeq = inputStream.read(this.iSeq, 3, false);
        this.sSectionImg = inputStream.readString(4, false);
        this.iImgVersion = inputStream.read(this.iImgVersion, 5, false);
        this.iLength = inputStream.read(this.iLength, 6, false);
        // The static template supplies the map's key and value types, and the stream's Object
        // result is cast back to a raw Map.
        this.mapFormat = ((Map) inputStream.read((Object) cache_mapFormat, 7, false));
        this.iPlayCount = inputStream.read(this.iPlayCount, 8, false);
        this.sCloudUrl = inputStream.readString(9, false);
        // The short overload is chosen because the first argument is a short, so the wire value is
        // decoded as a short for tag 10.
        this.iSectionPermission = inputStream.read(this.iSectionPermission, 10, false);
        this.lModifyTs = inputStream.read(this.lModifyTs, 11, false);
        this.iSectionStatus = inputStream.read(this.iSectionStatus, 12, false);
        this.sFileId = inputStream.readString(13, false);
        this.iCanDownload = inputStream.read(this.iCanDownload, 14, false);
        this.sCloudUrlHlsNoEnc = inputStream.readString(15, false);
        // Float read at tag 16. A stream without it leaves fVideoAspectRatio at its current value,
        // which is 0.0 on a fresh object.
        this.fVideoAspectRatio = inputStream.read(this.fVideoAspectRatio, 16, false);
    }

    /**
     * Encodes the same tags in the same order. Strings and the map are written only when non-null,
     * while numeric fields are written every time, so a zero count or a zero timestamp still
     * appears on the wire.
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
        outputStream.write(this.iSeq, 3);
        if (this.sSectionImg != null) {
            outputStream.write(this.sSectionImg, 4);
        }
        outputStream.write(this.iImgVersion, 5);
        outputStream.write(this.iLength, 6);
        if (this.mapFormat != null) {
            outputStream.write(this.mapFormat, 7);
        }
        outputStream.write(this.iPlayCount, 8);
        if (this.sCloudUrl != null) {
            outputStream.write(this.sCloudUrl, 9);
        }
        outputStream.write(this.iSectionPermission, 10);
        outputStream.write(this.lModifyTs, 11);
        outputStream.write(this.iSectionStatus, 12);
        if (this.sFileId != null) {
            outputStream.write(this.sFileId, 13);
        }
        outputStream.write(this.iCanDownload, 14);
        if (this.sCloudUrlHlsNoEnc != null) {
            outputStream.write(this.sCloudUrlHlsNoEnc, 15);
        }
        outputStream.write(this.fVideoAspectRatio, 16);
    }
}
