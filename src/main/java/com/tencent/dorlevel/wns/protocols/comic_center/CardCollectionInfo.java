/*
 * Describes one comic card as a JCE struct: seven strings (id through author), four int flags and
 * a trailing new-tag string, encoded in writeTo under tags 0 to 11 in declaration order and
 * decoded in readFrom from the same tags. Tags 0 to 10 are required on read, so a stream lacking
 * any of them fails to decode, while tag 11 may be missing. Each constructor sets a prefix of the
 * fields in tag order and leaves the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CardCollectionInfo extends JceStruct {

    private static final long serialVersionUID = 0;
    public String            id               = "";                       // ID
    public String            name             = "";                       // 名称
    public String            imgUrl           = "";                       // 封面
    public String            category         = "";                       // 分类
    public String            propertyTags     = "";                       // 特性属性标签
    public String            introduction     = "";                       // 简介
    public String            author           = "";                       // 作者
    /**
     * lastRead, isShow, comicStatus and iegComicStatus travel as plain ints under tags 7 to 10.
     * The struct gives no meaning to particular values beyond 0 being the default.
     */
    public int               lastRead         = 0;                        // 是否最新阅读
    public int               isShow           = 0;                        // 是否收起
    public int               comicStatus      = 0;                        // 漫画状态
    public int               iegComicStatus   = 0;                        // 动漫状态
    /**
     * This is the only field with an optional tag (11): a null value is skipped when writing, and
     * readFrom accepts its absence.
     */
    public String            comicNewTag      = "";                       // 动漫新的标签

    /**
     * Starts with empty strings and zeros; calling readFrom on it then fills tags 0 to 10 and, if
     * present, tag 11.
     */
    public CardCollectionInfo() {
    }

    /**
     * Each longer constructor adds the next field in tag order. For example,
     * CardCollectionInfo("c1", "Name") sets id and name and leaves imgUrl through comicNewTag as
     * empty strings or 0.
     */
    public CardCollectionInfo(String id) {
        this.id = id;
    }

    public CardCollectionInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CardCollectionInfo(String id, String name, String imgUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public CardCollectionInfo(String id, String name, String imgUrl, String category) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.category = category;
    }

    public CardCollectionInfo(String id, String name, String imgUrl, String category, String propertyTags) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.category = category;
        this.propertyTags = propertyTags;
    }

    public CardCollectionInfo(String id, String name, String imgUrl, String category, String propertyTags,
            String introduction) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.category = category;
        this.propertyTags = propertyTags;
        this.introduction = introduction;
    }

    public CardCollectionInfo(String id, String name, String imgUrl, String category, String propertyTags,
            String introduction, String author) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.category = category;
        this.propertyTags = propertyTags;
        this.introduction = introduction;
        this.author = author;
    }

    public CardCollectionInfo(String id, String name, String imgUrl, String category, String propertyTags,
            String introduction, String author, int lastRead) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.category = category;
        this.propertyTags = propertyTags;
        this.introduction = introduction;
        this.author = author;
        this.lastRead = lastRead;
    }

    public CardCollectionInfo(String id, String name, String imgUrl, String category, String propertyTags,
            String introduction, String author, int lastRead, int isShow) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.category = category;
        this.propertyTags = propertyTags;
        this.introduction = introduction;
        this.author = author;
        this.lastRead = lastRead;
        this.isShow = isShow;
    }

    public CardCollectionInfo(String id, String name, String imgUrl, String category, String propertyTags,
            String introduction, String author, int lastRead, int isShow, int comicStatus) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.category = category;
        this.propertyTags = propertyTags;
        this.introduction = introduction;
        this.author = author;
        this.lastRead = lastRead;
        this.isShow = isShow;
        this.comicStatus = comicStatus;
    }

    public CardCollectionInfo(String id, String name, String imgUrl, String category, String propertyTags,
            String introduction, String author, int lastRead, int isShow, int comicStatus, int iegComicStatus) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.category = category;
        this.propertyTags = propertyTags;
        this.introduction = introduction;
        this.author = author;
        this.lastRead = lastRead;
        this.isShow = isShow;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
    }

    /**
     * Sets all twelve fields in tag order, matching the sequence that writeTo emits.
     */
    public CardCollectionInfo(String id, String name, String imgUrl, String category, String propertyTags,
            String introduction, String author, int lastRead, int isShow, int comicStatus, int iegComicStatus,
            String comicNewTag) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.category = category;
        this.propertyTags = propertyTags;
        this.introduction = introduction;
        this.author = author;
        this.lastRead = lastRead;
        this.isShow = isShow;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.comicNewTag = comicNewTag;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Tags 0 to 10 are written without any condition, in the same ascending order that
        // readFrom reads them, and readFrom expects every one of them to be present.
        os.write(id, 0);
        os.write(name, 1);
        os.write(imgUrl, 2);
        os.write(category, 3);
        os.write(propertyTags, 4);
        os.write(introduction, 5);
        os.write(author, 6);
        os.write(lastRead, 7);
        os.write(isShow, 8);
        os.write(comicStatus, 9);
        os.write(iegComicStatus, 10);
        // Only comicNewTag has a null guard, so leaving it null drops tag 11 from the stream.
        if (comicNewTag != null) {
            os.write(comicNewTag, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // These reads are required: a stream missing any of tags 0 to 10 makes the JCE reader
        // raise a decode error rather than keep the defaults.
        id = is.readString(0, true);
        name = is.readString(1, true);
        imgUrl = is.readString(2, true);
        category = is.readString(3, true);
        propertyTags = is.readString(4, true);
        introduction = is.readString(5, true);
        author = is.readString(6, true);
        lastRead = is.read(lastRead, 7, true);
        isShow = is.read(isShow, 8, true);
        comicStatus = is.read(comicStatus, 9, true);
        iegComicStatus = is.read(iegComicStatus, 10, true);
        // This read is optional, so a stream without tag 11 is still accepted, which is the output
        // writeTo produces when comicNewTag is null.
        comicNewTag = is.readString(11, false);
    }

}
