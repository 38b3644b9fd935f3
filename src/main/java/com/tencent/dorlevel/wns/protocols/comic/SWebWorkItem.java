/*
 * Holds a flat record of 22 public fields and converts it to and from the JCE tagged binary
 * format. writeTo emits each field under a fixed numeric tag from 0 to 21, skipping any String or
 * list field that is null, while every int and long is written. readFrom reads the same tags back
 * in the same ascending order and treats every one as optional. For tag 7 it uses the static
 * cache_tags list as a template to rebuild the list. The telescoping constructors only pre-fill
 * fields, so an instance behaves the same in writeTo and readFrom whichever constructor built it.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * All fields are public and mutable with no validation. Any value is accepted, including null
 * strings; a null one is simply left out of the encoding.
 */
public final class SWebWorkItem extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Strings default to empty rather than null, so a freshly built item writes every string tag.
     * Only an explicit null suppresses one.
     */
    public String id = "";
    /**
     * Ints and longs default to 0 and are always encoded, so a 0 on the wire looks the same as a
     * value that was never set.
     */
    public int comicType = 0;
    public String name = "";
    public String coverImg = "";
    public String operateImg = "";
    public String desc = "";
    /**
     * The JCE write and read overloads are chosen by the field's Java type, so changing a field
     * between int and long changes how it is encoded.
     */
    public long updateTs = 0L;
    /**
     * Unlike the strings, tags starts as null. A default item therefore omits tag 7 until a list
     * is assigned.
     */
    public ArrayList<String> tags = null;
    public long readPicCount = 0L;
    public int iegComicStatus = 0;
    public int sectionCount = 0;
    public String author = "";
    public int bgImgStyle = 0;
    public String jumpUrl = "";
    public int collectCount = 0;
    public int newStatus = 0;
    public int player = 0;
    public long limit_free_begin = 0L;
    public long limit_free_end = 0L;
    public String firstSectionId = "";
    /**
     * This is the only non-zero default. Because tag 20 is written unconditionally, a new item
     * sends 3 unless a caller overrides it.
     */
    public int report_feed_type = 3;
    public String sOneWord = "";

    /**
     * Leaves every field at its initializer; for example, report_feed_type is 3 and tags is null.
     */
    public SWebWorkItem() {

    }

    /**
     * Each larger constructor sets one more field, in declaration order, and the fields it does
     * not take keep their initializers. Arguments are stored as given, so passing a null String
     * here makes writeTo skip that tag later.
     */
    public SWebWorkItem(String id) {
        this.id = id;
    }

    public SWebWorkItem(String id, int comicType) {

        this.id = id;
        this.comicType = comicType;
    }

    public SWebWorkItem(String id, int comicType, String name) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
    }

    /**
     * The list is assigned by reference, not copied. Later changes to the caller's list therefore
     * show up in what writeTo encodes.
     */
    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author, int bgImgStyle) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author, int bgImgStyle, String jumpUrl) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.jumpUrl = jumpUrl;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author, int bgImgStyle, String jumpUrl, int collectCount) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.jumpUrl = jumpUrl;
        this.collectCount = collectCount;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author, int bgImgStyle, String jumpUrl, int collectCount, int newStatus) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.jumpUrl = jumpUrl;
        this.collectCount = collectCount;
        this.newStatus = newStatus;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author, int bgImgStyle, String jumpUrl, int collectCount, int newStatus, int player) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.jumpUrl = jumpUrl;
        this.collectCount = collectCount;
        this.newStatus = newStatus;
        this.player = player;
    }

    /**
     * Sets limit_free_begin but not limit_free_end, which stays 0 unless the next overload is
     * used.
     */
    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author, int bgImgStyle, String jumpUrl, int collectCount, int newStatus, int player, long limit_free_begin) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.jumpUrl = jumpUrl;
        this.collectCount = collectCount;
        this.newStatus = newStatus;
        this.player = player;
        this.limit_free_begin = limit_free_begin;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author, int bgImgStyle, String jumpUrl, int collectCount, int newStatus, int player, long limit_free_begin, long limit_free_end) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.jumpUrl = jumpUrl;
        this.collectCount = collectCount;
        this.newStatus = newStatus;
        this.player = player;
        this.limit_free_begin = limit_free_begin;
        this.limit_free_end = limit_free_end;
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author, int bgImgStyle, String jumpUrl, int collectCount, int newStatus, int player, long limit_free_begin, long limit_free_end, String firstSectionId) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.jumpUrl = jumpUrl;
        this.collectCount = collectCount;
        this.newStatus = newStatus;
        this.player = player;
        this.limit_free_begin = limit_free_begin;
        this.limit_free_end = limit_free_end;
        this.firstSectionId = firstSectionId;
    }

    /**
     * report_feed_type first becomes settable here; every shorter overload leaves it at 3.
     */
    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author, int bgImgStyle, String jumpUrl, int collectCount, int newStatus, int player, long limit_free_begin, long limit_free_end, String firstSectionId, int report_feed_type) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.jumpUrl = jumpUrl;
        this.collectCount = collectCount;
        this.newStatus = newStatus;
        this.player = player;
        this.limit_free_begin = limit_free_begin;
        this.limit_free_end = limit_free_end;
        this.firstSectionId = firstSectionId;
        this.report_feed_type = report_feed_type;
    }

    /**
     * The only constructor that covers all 22 fields, matching tags 0 through 21 in writeTo.
     */
    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author, int bgImgStyle, String jumpUrl, int collectCount, int newStatus, int player, long limit_free_begin, long limit_free_end, String firstSectionId, int report_feed_type, String sOneWord) {

        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.jumpUrl = jumpUrl;
        this.collectCount = collectCount;
        this.newStatus = newStatus;
        this.player = player;
        this.limit_free_begin = limit_free_begin;
        this.limit_free_end = limit_free_end;
        this.firstSectionId = firstSectionId;
        this.report_feed_type = report_feed_type;
        this.sOneWord = sOneWord;
    }

    /**
     * Tags go out in ascending order and must stay identical to those readFrom uses. Renumbering a
     * tag makes data encoded with the old number decode into the wrong field or not at all.
     */
    @Override
    public void writeTo(JceOutputStream output) {

        // A null String or list field is skipped, so its tag is simply absent from the output. For
        // example, an item whose name is null emits tags 0 and 1 and then jumps to 3.
        if (null != this.id) {
            output.write(this.id, 0);
        }
        // Primitive fields have no null state, so they are written every time, including when they
        // are 0.
        output.write(this.comicType, 1);
        if (null != this.name) {
            output.write(this.name, 2);
        }
        if (null != this.coverImg) {
            output.write(this.coverImg, 3);
        }
        if (null != this.operateImg) {
            output.write(this.operateImg, 4);
        }
        if (null != this.desc) {
            output.write(this.desc, 5);
        }
        output.write(this.updateTs, 6);
        // With tags null, as after the default constructor or any overload shorter than the
        // eight-argument one, tag 7 is left out and readFrom later finds it absent.
        if (null != this.tags) {
            output.write(this.tags, 7);
        }
        output.write(this.readPicCount, 8);
        output.write(this.iegComicStatus, 9);
        output.write(this.sectionCount, 10);
        if (null != this.author) {
            output.write(this.author, 11);
        }
        output.write(this.bgImgStyle, 12);
        if (null != this.jumpUrl) {
            output.write(this.jumpUrl, 13);
        }
        output.write(this.collectCount, 14);
        output.write(this.newStatus, 15);
        output.write(this.player, 16);
        // The two limit_free values go out as independent raw longs under tags 17 and 18. No
        // relation between them is enforced here.
        output.write(this.limit_free_begin, 17);
        output.write(this.limit_free_end, 18);
        if (null != this.firstSectionId) {
            output.write(this.firstSectionId, 19);
        }
        // Written even when it still holds the initializer value 3.
        output.write(this.report_feed_type, 20);
        if (null != this.sOneWord) {
            output.write(this.sOneWord, 21);
        }
    }

    // Template telling the reader the element type of the tags list.
    static ArrayList<String> cache_tags = new ArrayList<String>();
    /**
     * The static block below sets this to 0. readFrom reads tag 20 into the instance field, not
     * into this one.
     */
    static int cache_report_feed_type;

    static {

        // The single empty string supplies the element type the existing comment refers to. An
        // empty template would carry no element from which to take a type.
        cache_tags.add("");
    }

    static {

        // Static initializers run in textual order, so this block runs after the one that fills
        // cache_tags. It touches only the static int and never an instance.
        cache_report_feed_type = 0;
    }

    /**
     * Every tag is read with required set to false, so a stream missing any of them does not fail.
     * Numeric reads pass the current field value as the fallback, while string reads take no
     * fallback argument.
     */
    @Override
    public void readFrom(JceInputStream input) {

        // readString is given no default, so the empty-string initializer is not handed to the
        // stream. Whatever it returns replaces the field.
        this.id = input.readString(0, false);
        // Passing this.comicType means an absent tag 1 leaves the current value in place. That is
        // 0 on a fresh item, or whatever a constructor set.
        this.comicType = input.read(this.comicType, 1, false);
        this.name = input.readString(2, false);
        this.coverImg = input.readString(3, false);
        this.operateImg = input.readString(4, false);
        this.desc = input.readString(5, false);
        this.updateTs = input.read(this.updateTs, 6, false);
        // The template's element type guides decoding. The result comes back as Object, is cast to
        // the list type, and replaces any list already held in the field.
        this.tags = (ArrayList<String>) input.read((Object) cache_tags, 7, false);
        this.readPicCount = input.read(this.readPicCount, 8, false);
        this.iegComicStatus = input.read(this.iegComicStatus, 9, false);
        this.sectionCount = input.read(this.sectionCount, 10, false);
        this.author = input.readString(11, false);
        this.bgImgStyle = input.read(this.bgImgStyle, 12, false);
        this.jumpUrl = input.readString(13, false);
        this.collectCount = input.read(this.collectCount, 14, false);
        this.newStatus = input.read(this.newStatus, 15, false);
        this.player = input.read(this.player, 16, false);
        this.limit_free_begin = input.read(this.limit_free_begin, 17, false);
        this.limit_free_end = input.read(this.limit_free_end, 18, false);
        this.firstSectionId = input.readString(19, false);
        // On a fresh item, an absent tag 20 keeps the value 3, not the 0 held in
        // cache_report_feed_type.
        this.report_feed_type = input.read(this.report_feed_type, 20, false);
        // Read last, matching its place as the highest tag written by writeTo.
        this.sOneWord = input.readString(21, false);
    }
}
