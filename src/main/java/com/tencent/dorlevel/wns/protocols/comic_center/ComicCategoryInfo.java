/*
 * Describes one comic category entry as a JCE struct with tags 0 to 8: a numeric id, name,
 * background image, a version range given as two strings, a display style version, an entrance id,
 * a sequence number and a string list. writeTo skips any null string field and always writes the
 * four long fields. readFrom treats every tag as optional, so a partial stream still decodes and
 * the long fields keep their current values when their tags are absent. The struct stores the
 * version range but never compares versions itself.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ComicCategoryInfo extends JceStruct {

    private static final long serialVersionUID = 0;
    public long              id               = 0;                        // 分类id
    public String            name             = "";                       // 名字
    public String            bgImg            = "";                       // 背景图
    /**
     * Both bounds are opaque strings here, and this class does no parsing or ordering of version
     * numbers.
     */
    public String            limitVersionStart = "";                       // 限制版本号start
    public String            limitVersionEnd  = "";                       // 限制版本号end
    public long              styleVersion     = 0;                        // 分类前端展示版本
    public long              entranceId       = 0;                        // 对应入口位
    /**
     * Both are passed through unchanged: seq as a long under tag 7, and list as a single string
     * under tag 8, not as a collection.
     */
    public long              seq              = 0;
    public String            list             = "";

    public ComicCategoryInfo() {
    }

    /**
     * Constructors fill a prefix of the fields in tag order. For example, ComicCategoryInfo(5L,
     * "Hot") sets id to 5 and name to "Hot", leaving bgImg through list as empty strings or 0.
     */
    public ComicCategoryInfo(long id) {
        this.id = id;
    }

    public ComicCategoryInfo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public ComicCategoryInfo(long id, String name, String bgImg) {
        this.id = id;
        this.name = name;
        this.bgImg = bgImg;
    }

    public ComicCategoryInfo(long id, String name, String bgImg, String limitVersionStart) {
        this.id = id;
        this.name = name;
        this.bgImg = bgImg;
        this.limitVersionStart = limitVersionStart;
    }

    public ComicCategoryInfo(long id, String name, String bgImg, String limitVersionStart, String limitVersionEnd) {
        this.id = id;
        this.name = name;
        this.bgImg = bgImg;
        this.limitVersionStart = limitVersionStart;
        this.limitVersionEnd = limitVersionEnd;
    }

    public ComicCategoryInfo(long id, String name, String bgImg, String limitVersionStart, String limitVersionEnd,
            long styleVersion) {
        this.id = id;
        this.name = name;
        this.bgImg = bgImg;
        this.limitVersionStart = limitVersionStart;
        this.limitVersionEnd = limitVersionEnd;
        this.styleVersion = styleVersion;
    }

    public ComicCategoryInfo(long id, String name, String bgImg, String limitVersionStart, String limitVersionEnd,
            long styleVersion, long entranceId) {
        this.id = id;
        this.name = name;
        this.bgImg = bgImg;
        this.limitVersionStart = limitVersionStart;
        this.limitVersionEnd = limitVersionEnd;
        this.styleVersion = styleVersion;
        this.entranceId = entranceId;
    }

    public ComicCategoryInfo(long id, String name, String bgImg, String limitVersionStart, String limitVersionEnd,
            long styleVersion, long entranceId, long seq) {
        this.id = id;
        this.name = name;
        this.bgImg = bgImg;
        this.limitVersionStart = limitVersionStart;
        this.limitVersionEnd = limitVersionEnd;
        this.styleVersion = styleVersion;
        this.entranceId = entranceId;
        this.seq = seq;
    }

    /**
     * Sets all nine fields, in the same order that writeTo emits them.
     */
    public ComicCategoryInfo(long id, String name, String bgImg, String limitVersionStart, String limitVersionEnd,
            long styleVersion, long entranceId, long seq, String list) {
        this.id = id;
        this.name = name;
        this.bgImg = bgImg;
        this.limitVersionStart = limitVersionStart;
        this.limitVersionEnd = limitVersionEnd;
        this.styleVersion = styleVersion;
        this.entranceId = entranceId;
        this.seq = seq;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // id is a primitive long, so it is always written, while the string fields below are
        // written only when non-null, which lets a null drop its tag.
        os.write(id, 0);
        if (name != null) {
            os.write(name, 1);
        }
        if (bgImg != null) {
            os.write(bgImg, 2);
        }
        if (limitVersionStart != null) {
            os.write(limitVersionStart, 3);
        }
        if (limitVersionEnd != null) {
            os.write(limitVersionEnd, 4);
        }
        // The three long fields need no guard and always appear under tags 5 to 7.
        os.write(styleVersion, 5);
        os.write(entranceId, 6);
        os.write(seq, 7);
        if (list != null) {
            os.write(list, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Every read is optional. Numeric reads pass the current value as the default, so a
        // missing tag 0, 5, 6 or 7 leaves that field unchanged.
        id = is.read(id, 0, false);
        // Missing string tags are accepted too; for example, writeTo output with a null name
        // simply has no tag 1.
        name = is.readString(1, false);
        bgImg = is.readString(2, false);
        limitVersionStart = is.readString(3, false);
        limitVersionEnd = is.readString(4, false);
        styleVersion = is.read(styleVersion, 5, false);
        entranceId = is.read(entranceId, 6, false);
        seq = is.read(seq, 7, false);
        list = is.readString(8, false);
    }

}
