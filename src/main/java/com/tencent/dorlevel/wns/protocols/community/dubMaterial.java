/*
 * Defines a dubMaterial record that is encoded to and decoded from the JCE tagged binary format,
 * with one numeric tag per field from 0 to 17. writeTo emits the fields in ascending tag order and
 * readFrom reads them back in the same order, so the tag number for each field must stay the same
 * in both methods. The overloaded constructors fill leading fields in that same tag order and
 * leave the rest at their defaults. Four static template objects, built once at class load, tell
 * the decoder which struct or element type to produce for the nested fields at tags 12, 13, 15 and
 * 17.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class dubMaterial extends JceStruct {
    /**
     * Decoding templates: readFrom passes each one to the stream so it knows what type to build
     * for the matching tag. They are static and shared by every instance, so changing one affects
     * all decoding.
     */
    static ArrayList<String> cache_descTags;
    static daXiMaterialExtInfo cache_daXiExtInfo;
    static originMaterialExtInfo cache_originExtInfo;
    static ArrayList<materialTagItem> cache_tags;
    private static final long serialVersionUID = 0;
    /**
     * Object fields start as null and are then left out of the encoded output. String fields start
     * as the empty string, so they are written unless set to null.
     */
    public ArrayList<String> descTags = null;
    public daXiMaterialExtInfo daXiExtInfo = null;
    public String desc = "";
    public String coverUrl = "";
    public String dubCount = "";
    public String dubProductListUrl = "";
    /**
     * Numeric fields have no null state and are always encoded, even when 0.
     */
    public long exampleFeedsId = 0;
    public long id = 0;
    public int materialFrom = 0;
    public int materialType = 0;
    public int newFlag = 0;
    public originMaterialExtInfo originExtInfo = null;
    public long originMaterialId = 0;
    public long onlineTime = 0;
    public int picTotal = 0;
    public int status = 0;
    public ArrayList<materialTagItem> tags = null;
    public String title = "";

    /**
     * Leaves every field at its declared default, ready to be filled by readFrom.
     */
    public dubMaterial() {}

    /**
     * Each longer constructor below repeats the previous one and sets one more field. Parameters
     * come in tag order 0, 1, 2 and so on, and fields past the last parameter keep their defaults.
     */
    public dubMaterial(long id) {
        this.id = id;
    }

    public dubMaterial(long id, int materialType) {
        this.id = id;
        this.materialType = materialType;
    }

    public dubMaterial(long id, int materialType, int materialFrom) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl, int picTotal) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.picTotal = picTotal;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl, int picTotal, int status) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.picTotal = picTotal;
        this.status = status;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl, int picTotal, int status, long onlineTime) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.picTotal = picTotal;
        this.status = status;
        this.onlineTime = onlineTime;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl, int picTotal, int status, long onlineTime, String dubCount) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.picTotal = picTotal;
        this.status = status;
        this.onlineTime = onlineTime;
        this.dubCount = dubCount;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl, int picTotal, int status, long onlineTime, String dubCount, String dubProductListUrl) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.picTotal = picTotal;
        this.status = status;
        this.onlineTime = onlineTime;
        this.dubCount = dubCount;
        this.dubProductListUrl = dubProductListUrl;
    }

    /**
     * The nested object is stored by reference as given. Passing null leaves tag 12 out of the
     * encoded form.
     */
    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl, int picTotal, int status, long onlineTime, String dubCount, String dubProductListUrl, originMaterialExtInfo originExtInfo) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.picTotal = picTotal;
        this.status = status;
        this.onlineTime = onlineTime;
        this.dubCount = dubCount;
        this.dubProductListUrl = dubProductListUrl;
        this.originExtInfo = originExtInfo;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl, int picTotal, int status, long onlineTime, String dubCount, String dubProductListUrl, originMaterialExtInfo originExtInfo, daXiMaterialExtInfo daXiExtInfo) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.picTotal = picTotal;
        this.status = status;
        this.onlineTime = onlineTime;
        this.dubCount = dubCount;
        this.dubProductListUrl = dubProductListUrl;
        this.originExtInfo = originExtInfo;
        this.daXiExtInfo = daXiExtInfo;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl, int picTotal, int status, long onlineTime, String dubCount, String dubProductListUrl, originMaterialExtInfo originExtInfo, daXiMaterialExtInfo daXiExtInfo, long exampleFeedsId) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.picTotal = picTotal;
        this.status = status;
        this.onlineTime = onlineTime;
        this.dubCount = dubCount;
        this.dubProductListUrl = dubProductListUrl;
        this.originExtInfo = originExtInfo;
        this.daXiExtInfo = daXiExtInfo;
        this.exampleFeedsId = exampleFeedsId;
    }

    /**
     * The tags list is stored by reference, not copied, so entries the caller adds to it
     * afterwards are encoded too.
     */
    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl, int picTotal, int status, long onlineTime, String dubCount, String dubProductListUrl, originMaterialExtInfo originExtInfo, daXiMaterialExtInfo daXiExtInfo, long exampleFeedsId, ArrayList<materialTagItem> tags) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.picTotal = picTotal;
        this.status = status;
        this.onlineTime = onlineTime;
        this.dubCount = dubCount;
        this.dubProductListUrl = dubProductListUrl;
        this.originExtInfo = originExtInfo;
        this.daXiExtInfo = daXiExtInfo;
        this.exampleFeedsId = exampleFeedsId;
        this.tags = tags;
    }

    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl, int picTotal, int status, long onlineTime, String dubCount, String dubProductListUrl, originMaterialExtInfo originExtInfo, daXiMaterialExtInfo daXiExtInfo, long exampleFeedsId, ArrayList<materialTagItem> tags, int newFlag) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.picTotal = picTotal;
        this.status = status;
        this.onlineTime = onlineTime;
        this.dubCount = dubCount;
        this.dubProductListUrl = dubProductListUrl;
        this.originExtInfo = originExtInfo;
        this.daXiExtInfo = daXiExtInfo;
        this.exampleFeedsId = exampleFeedsId;
        this.tags = tags;
        this.newFlag = newFlag;
    }

    /**
     * Sets all 18 data fields, one for each tag from 0 to 17.
     */
    public dubMaterial(long id, int materialType, int materialFrom, long originMaterialId, String title, String desc, String coverUrl, int picTotal, int status, long onlineTime, String dubCount, String dubProductListUrl, originMaterialExtInfo originExtInfo, daXiMaterialExtInfo daXiExtInfo, long exampleFeedsId, ArrayList<materialTagItem> tags, int newFlag, ArrayList<String> descTags) {
        this.id = id;
        this.materialType = materialType;
        this.materialFrom = materialFrom;
        this.originMaterialId = originMaterialId;
        this.title = title;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.picTotal = picTotal;
        this.status = status;
        this.onlineTime = onlineTime;
        this.dubCount = dubCount;
        this.dubProductListUrl = dubProductListUrl;
        this.originExtInfo = originExtInfo;
        this.daXiExtInfo = daXiExtInfo;
        this.exampleFeedsId = exampleFeedsId;
        this.tags = tags;
        this.newFlag = newFlag;
        this.descTags = descTags;
    }

    static {
        // Built once at class load, before any readFrom call can use them.
        cache_originExtInfo = new originMaterialExtInfo();
        cache_daXiExtInfo = new daXiMaterialExtInfo();
        cache_tags = new ArrayList();
        // A list template holds one sample element so the decoder can tell which type to build for
        // each list entry.
        cache_tags.add(new materialTagItem());
        cache_descTags = new ArrayList();
        // The empty-string element marks the descTags entries as strings.
        cache_descTags.add("");
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Fields go out in ascending tag order. For an instance from the no-argument constructor,
        // tags 0 to 11, 14 and 16 are written. Tags 12, 13, 15 and 17 are skipped because those
        // four fields start as null, while the strings start as empty.
        out.write(this.id, 0);
        out.write(this.materialType, 1);
        out.write(this.materialFrom, 2);
        out.write(this.originMaterialId, 3);
        // A null reference field is skipped rather than written, so its tag is simply absent and a
        // reader must treat it as optional.
        if (this.title != null) {
            out.write(this.title, 4);
        }
        if (this.desc != null) {
            out.write(this.desc, 5);
        }
        if (this.coverUrl != null) {
            out.write(this.coverUrl, 6);
        }
        // Primitive fields are written unconditionally.
        out.write(this.picTotal, 7);
        out.write(this.status, 8);
        out.write(this.onlineTime, 9);
        if (this.dubCount != null) {
            out.write(this.dubCount, 10);
        }
        if (this.dubProductListUrl != null) {
            out.write(this.dubProductListUrl, 11);
        }
        if (this.originExtInfo != null) {
            out.write(this.originExtInfo, 12);
        }
        if (this.daXiExtInfo != null) {
            out.write(this.daXiExtInfo, 13);
        }
        out.write(this.exampleFeedsId, 14);
        if (this.tags != null) {
            out.write(this.tags, 15);
        }
        out.write(this.newFlag, 16);
        if (this.descTags != null) {
            out.write(this.descTags, 17);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every read passes false as the required flag, so a tag missing from the input does not
        // raise an error. Numeric reads pass the field's current value as the fallback, so a
        // missing tag keeps what the field held before the call.
        this.id = in.read(this.id, 0, false);
        this.materialType = in.read(this.materialType, 1, false);
        this.materialFrom = in.read(this.materialFrom, 2, false);
        this.originMaterialId = in.read(this.originMaterialId, 3, false);
        // readString takes no fallback value. Unlike the numeric fields, a string field therefore
        // does not keep its earlier value when its tag is absent.
        this.title = in.readString(4, false);
        this.desc = in.readString(5, false);
        this.coverUrl = in.readString(6, false);
        this.picTotal = in.read(this.picTotal, 7, false);
        this.status = in.read(this.status, 8, false);
        this.onlineTime = in.read(this.onlineTime, 9, false);
        this.dubCount = in.readString(10, false);
        this.dubProductListUrl = in.readString(11, false);
        // The template tells the stream which type to decode at tag 12. The result is cast back to
        // the field's type, so the template's class must match the field's class.
        this.originExtInfo = (originMaterialExtInfo) in.read(cache_originExtInfo, 12, false);
        this.daXiExtInfo = (daXiMaterialExtInfo) in.read(cache_daXiExtInfo, 13, false);
        this.exampleFeedsId = in.read(this.exampleFeedsId, 14, false);
        // The raw ArrayList cast relies on the one-element template to have produced
        // materialTagItem entries. Generic element types are not checked at runtime, so a mismatch
        // would only surface when an entry is used.
        this.tags = (ArrayList) in.read(cache_tags, 15, false);
        this.newFlag = in.read(this.newFlag, 16, false);
        // Same pattern as tag 15, with the string template deciding the entry type.
        this.descTags = (ArrayList) in.read(cache_descTags, 17, false);
    }
}
