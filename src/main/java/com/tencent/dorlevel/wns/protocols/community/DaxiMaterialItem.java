/*
 * Describes one material entry with seventeen fields encoded at JCE tags 0 to 16: ids, a status,
 * an author's uin, nickname and cover, text fields, a nested DaxiMaterialPicInfo and an update
 * time. writeTo emits the tags in ascending order and readFrom reads them back in that same order,
 * all as optional. The field declarations are not in tag order. The tag order is the one the
 * constructor parameters follow, starting with materialId at tag 0 and ending with authorNick at
 * tag 16.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DaxiMaterialItem extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared static instance handed to the stream only to tell it which struct type to decode at
     * tag 10.
     */
    static DaxiMaterialPicInfo cache_picInfo = new DaxiMaterialPicInfo();
    /**
     * Numeric fields start at 0 and strings at "". A value left at its default is still written,
     * since writeTo skips only nulls.
     */
    public long authorUin = 0;
    public String author_cover = "";
    public long bgmId = 0;
    public String coverUrl = "";
    public String name = "";
    public String desc = "";
    public int status = 0;
    public int genderWant = 0;
    public long daxi_productId = 0;
    public long exampleFeedsId = 0;
    public long materialId = 0;
    public String oaName = "";
    /**
     * Starts null, so unlike the strings it is left out of the output until something sets it.
     */
    public DaxiMaterialPicInfo picInfo = null;
    public String tag = "";
    public String taiCiHead = "";
    public long updateTime = 0;
    public String authorNick = "";

    /**
     * Leaves every field at its initializer. readFrom relies on those values as the fallbacks for
     * absent numeric tags.
     */
    public DaxiMaterialItem() {
    }

    /**
     * Each of the following constructors takes a prefix of the tag order, one parameter longer
     * than the last, from materialId alone up to all seventeen fields. Fields past the prefix keep
     * their initializers.
     */
    public DaxiMaterialItem(long materialId) {
        this.materialId = materialId;
    }

    public DaxiMaterialItem(long materialId, int status) {
        this.materialId = materialId;
        this.status = status;
    }

    public DaxiMaterialItem(long materialId, int status, String name) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
    }

    public DaxiMaterialItem(long materialId, int status, String name, String desc) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
    }

    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
    }

    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
    }

    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin, String taiCiHead) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
        this.taiCiHead = taiCiHead;
    }

    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin, String taiCiHead, int genderWant) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
        this.taiCiHead = taiCiHead;
        this.genderWant = genderWant;
    }

    /**
     * For example, this nine-argument form fills tags 0 to 8 and leaves coverUrl at "" and picInfo
     * null. writeTo then still emits tag 9 but skips tag 10.
     */
    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin, String taiCiHead, int genderWant, String tag) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
        this.taiCiHead = taiCiHead;
        this.genderWant = genderWant;
        this.tag = tag;
    }

    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin, String taiCiHead, int genderWant, String tag, String coverUrl) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
        this.taiCiHead = taiCiHead;
        this.genderWant = genderWant;
        this.tag = tag;
        this.coverUrl = coverUrl;
    }

    /**
     * The picInfo reference is stored as given, so later changes to that object show up in what
     * this item writes.
     */
    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin, String taiCiHead, int genderWant, String tag, String coverUrl, DaxiMaterialPicInfo picInfo) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
        this.taiCiHead = taiCiHead;
        this.genderWant = genderWant;
        this.tag = tag;
        this.coverUrl = coverUrl;
        this.picInfo = picInfo;
    }

    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin, String taiCiHead, int genderWant, String tag, String coverUrl, DaxiMaterialPicInfo picInfo, String oaName) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
        this.taiCiHead = taiCiHead;
        this.genderWant = genderWant;
        this.tag = tag;
        this.coverUrl = coverUrl;
        this.picInfo = picInfo;
        this.oaName = oaName;
    }

    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin, String taiCiHead, int genderWant, String tag, String coverUrl, DaxiMaterialPicInfo picInfo, String oaName, long updateTime) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
        this.taiCiHead = taiCiHead;
        this.genderWant = genderWant;
        this.tag = tag;
        this.coverUrl = coverUrl;
        this.picInfo = picInfo;
        this.oaName = oaName;
        this.updateTime = updateTime;
    }

    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin, String taiCiHead, int genderWant, String tag, String coverUrl, DaxiMaterialPicInfo picInfo, String oaName, long updateTime, String author_cover) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
        this.taiCiHead = taiCiHead;
        this.genderWant = genderWant;
        this.tag = tag;
        this.coverUrl = coverUrl;
        this.picInfo = picInfo;
        this.oaName = oaName;
        this.updateTime = updateTime;
        this.author_cover = author_cover;
    }

    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin, String taiCiHead, int genderWant, String tag, String coverUrl, DaxiMaterialPicInfo picInfo, String oaName, long updateTime, String author_cover, long exampleFeedsId) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
        this.taiCiHead = taiCiHead;
        this.genderWant = genderWant;
        this.tag = tag;
        this.coverUrl = coverUrl;
        this.picInfo = picInfo;
        this.oaName = oaName;
        this.updateTime = updateTime;
        this.author_cover = author_cover;
        this.exampleFeedsId = exampleFeedsId;
    }

    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin, String taiCiHead, int genderWant, String tag, String coverUrl, DaxiMaterialPicInfo picInfo, String oaName, long updateTime, String author_cover, long exampleFeedsId, long daxi_productId) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
        this.taiCiHead = taiCiHead;
        this.genderWant = genderWant;
        this.tag = tag;
        this.coverUrl = coverUrl;
        this.picInfo = picInfo;
        this.oaName = oaName;
        this.updateTime = updateTime;
        this.author_cover = author_cover;
        this.exampleFeedsId = exampleFeedsId;
        this.daxi_productId = daxi_productId;
    }

    /**
     * The full form sets every field, so the state depends only on the arguments. Any null string
     * or picInfo argument leaves its tag out on write.
     */
    public DaxiMaterialItem(long materialId, int status, String name, String desc, long bgmId, long authorUin, String taiCiHead, int genderWant, String tag, String coverUrl, DaxiMaterialPicInfo picInfo, String oaName, long updateTime, String author_cover, long exampleFeedsId, long daxi_productId, String authorNick) {
        this.materialId = materialId;
        this.status = status;
        this.name = name;
        this.desc = desc;
        this.bgmId = bgmId;
        this.authorUin = authorUin;
        this.taiCiHead = taiCiHead;
        this.genderWant = genderWant;
        this.tag = tag;
        this.coverUrl = coverUrl;
        this.picInfo = picInfo;
        this.oaName = oaName;
        this.updateTime = updateTime;
        this.author_cover = author_cover;
        this.exampleFeedsId = exampleFeedsId;
        this.daxi_productId = daxi_productId;
        this.authorNick = authorNick;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        // Tags go out in ascending order from 0 to 16. The eight primitives are always written,
        // while the nine reference fields are written only when non-null. For example, new
        // DaxiMaterialItem(5) writes 5 at tag 0, zeros at the other numeric tags and "" at the
        // eight string tags, and writes nothing at tag 10.
        baseOutputStream.write(this.materialId, 0);
        baseOutputStream.write(this.status, 1);
        if (this.name != null) {
            baseOutputStream.write(this.name, 2);
        }
        if (this.desc != null) {
            baseOutputStream.write(this.desc, 3);
        }
        // bgmId and authorUin sit between the optional text tags 3 and 6, so a null desc leaves a
        // gap at tag 3 while tag 4 still follows.
        baseOutputStream.write(this.bgmId, 4);
        baseOutputStream.write(this.authorUin, 5);
        if (this.taiCiHead != null) {
            baseOutputStream.write(this.taiCiHead, 6);
        }
        baseOutputStream.write(this.genderWant, 7);
        if (this.tag != null) {
            baseOutputStream.write(this.tag, 8);
        }
        if (this.coverUrl != null) {
            baseOutputStream.write(this.coverUrl, 9);
        }
        if (this.picInfo != null) {
            // The nested struct is written whole at tag 10 through its own writeTo.
            baseOutputStream.write(this.picInfo, 10);
        }
        if (this.oaName != null) {
            baseOutputStream.write(this.oaName, 11);
        }
        // updateTime is always written, so a zero time still appears at tag 12.
        baseOutputStream.write(this.updateTime, 12);
        if (this.author_cover != null) {
            baseOutputStream.write(this.author_cover, 13);
        }
        baseOutputStream.write(this.exampleFeedsId, 14);
        // exampleFeedsId and daxi_productId are adjacent at tags 14 and 15, in the same order as
        // the last two long parameters of the longer constructors.
        baseOutputStream.write(this.daxi_productId, 15);
        if (this.authorNick != null) {
            baseOutputStream.write(this.authorNick, 16);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        // Every tag is optional, so an empty or partial stream decodes without error. Numeric
        // reads pass the current field value as the default, so on a reused item an absent numeric
        // tag keeps the old value. The string and picInfo reads take no default and so do not keep
        // it.
        this.materialId = baseInputStream.read(this.materialId, 0, false);
        this.status = baseInputStream.read(this.status, 1, false);
        this.name = baseInputStream.readString(2, false);
        this.desc = baseInputStream.readString(3, false);
        this.bgmId = baseInputStream.read(this.bgmId, 4, false);
        this.authorUin = baseInputStream.read(this.authorUin, 5, false);
        this.taiCiHead = baseInputStream.readString(6, false);
        this.genderWant = baseInputStream.read(this.genderWant, 7, false);
        this.tag = baseInputStream.readString(8, false);
        this.coverUrl = baseInputStream.readString(9, false);
        // cache_picInfo only tells the stream which struct type to decode; the result is cast and
        // stored in picInfo.
        this.picInfo = (DaxiMaterialPicInfo) baseInputStream.read(cache_picInfo, 10, false);
        this.oaName = baseInputStream.readString(11, false);
        this.updateTime = baseInputStream.read(this.updateTime, 12, false);
        this.author_cover = baseInputStream.readString(13, false);
        this.exampleFeedsId = baseInputStream.read(this.exampleFeedsId, 14, false);
        this.daxi_productId = baseInputStream.read(this.daxi_productId, 15, false);
        // Tag 16 is the highest in use. Because it is read as optional, a stream that stops at tag
        // 15 still decodes, and authorNick is set to what readString returns for a missing tag.
        this.authorNick = baseInputStream.readString(16, false);
    }
}
