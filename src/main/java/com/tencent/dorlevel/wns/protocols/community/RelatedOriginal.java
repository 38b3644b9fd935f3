/*
 * Describes a related work by id, name, author, section count, cover image, status, update section
 * id, jump URL, type, tag list, background style, source info and collect status, mapped to JCE
 * tags 0 to 12 in declaration order. writeTo and readFrom walk the tags in the same ascending
 * order, and each field must keep its own tag number for encoded data to round-trip. Each
 * constructor fills a leading run of fields and leaves the rest at their defaults. Only id, name
 * and author are required on decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RelatedOriginal extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * One empty string acts as a type sample, so readFrom's decoder rebuilds tagList as a list of
     * String; it is static and shared.
     */
    static ArrayList<String> cache_tagList = new ArrayList<String>();

    static {
        cache_tagList.add("");
    }

    /**
     * Shared template passed to read so tag 11 is rebuilt as a ComicSourceInfo.
     */
    static ComicSourceInfo cache_comicSource = new ComicSourceInfo();
    /**
     * id, name and author take tags 0 to 2; writeTo writes them with no null check and readFrom
     * marks them required.
     */
    public String id = "";
    public String name = "";
    public String author = "";
    public int sectionCount = 0;
    /**
     * Tag 4, starting as an empty string rather than null, so a default object still writes it.
     */
    public String coverImg = "";
    public int comicStatus = 0;
    public int iUpdateSectionId = 0;
    /**
     * Tag 7; like coverImg it starts as an empty string and is written unless set to null.
     */
    public String strJumpUrl = "";
    public int type = 0;
    /**
     * Tag 9, null by default, so writeTo leaves it out until a list is assigned.
     */
    public ArrayList<String> tagList = null;
    public int bgImgStyle = 0;
    /**
     * Tag 11, null by default and then omitted from the output the same way as tagList.
     */
    public ComicSourceInfo comicSource = null;
    /**
     * Tag 12 is the highest in use, written unconditionally and read as optional.
     */
    public int collectStatus = 0;

    /**
     * Leaves strings empty and the list and source null, ready for readFrom to fill in.
     */
    public RelatedOriginal() {
    }

    public RelatedOriginal(String id) {
        this.id = id;
    }

    public RelatedOriginal(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public RelatedOriginal(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    public RelatedOriginal(String id, String name, String author, int sectionCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
    }

    public RelatedOriginal(String id, String name, String author, int sectionCount, String coverImg) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
    }

    public RelatedOriginal(String id, String name, String author, int sectionCount, String coverImg, int comicStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
    }

    public RelatedOriginal(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
        this.iUpdateSectionId = iUpdateSectionId;
    }

    public RelatedOriginal(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
        this.iUpdateSectionId = iUpdateSectionId;
        this.strJumpUrl = strJumpUrl;
    }

    public RelatedOriginal(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
        this.iUpdateSectionId = iUpdateSectionId;
        this.strJumpUrl = strJumpUrl;
        this.type = type;
    }

    public RelatedOriginal(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
        this.iUpdateSectionId = iUpdateSectionId;
        this.strJumpUrl = strJumpUrl;
        this.type = type;
        this.tagList = tagList;
    }

    public RelatedOriginal(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList, int bgImgStyle) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
        this.iUpdateSectionId = iUpdateSectionId;
        this.strJumpUrl = strJumpUrl;
        this.type = type;
        this.tagList = tagList;
        this.bgImgStyle = bgImgStyle;
    }

    public RelatedOriginal(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList, int bgImgStyle, ComicSourceInfo comicSource) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
        this.iUpdateSectionId = iUpdateSectionId;
        this.strJumpUrl = strJumpUrl;
        this.type = type;
        this.tagList = tagList;
        this.bgImgStyle = bgImgStyle;
        this.comicSource = comicSource;
    }

    /**
     * Sets all thirteen fields, in the same order as their tags.
     */
    public RelatedOriginal(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList, int bgImgStyle, ComicSourceInfo comicSource, int collectStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
        this.iUpdateSectionId = iUpdateSectionId;
        this.strJumpUrl = strJumpUrl;
        this.type = type;
        this.tagList = tagList;
        this.bgImgStyle = bgImgStyle;
        this.comicSource = comicSource;
        this.collectStatus = collectStatus;
    }

    /**
     * Writes tags in ascending order; ints and the first three strings always go out, while
     * coverImg, strJumpUrl, tagList and comicSource are skipped when null. For example, an object
     * built with only id, name and author emits tags 0 to 8, 10 and 12, since coverImg and
     * strJumpUrl default to empty strings but tagList and comicSource default to null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        _os.write(name, 1);
        _os.write(author, 2);
        _os.write(sectionCount, 3);
        if (coverImg != null) {
            _os.write(coverImg, 4);
        }
        _os.write(comicStatus, 5);
        _os.write(iUpdateSectionId, 6);
        if (strJumpUrl != null) {
            _os.write(strJumpUrl, 7);
        }
        _os.write(type, 8);
        if (tagList != null) {
            _os.write(tagList, 9);
        }
        _os.write(bgImgStyle, 10);
        if (comicSource != null) {
            _os.write(comicSource, 11);
        }
        _os.write(collectStatus, 12);
    }

    /**
     * Reads tags in the same ascending order as writeTo; tags 0 to 2 are required, and for the
     * optional int tags an absent value keeps the field's current value.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, true);
        this.name = _is.readString(1, true);
        this.author = _is.readString(2, true);
        this.sectionCount = _is.read(this.sectionCount, 3, false);
        this.coverImg = _is.readString(4, false);
        this.comicStatus = _is.read(this.comicStatus, 5, false);
        this.iUpdateSectionId = _is.read(this.iUpdateSectionId, 6, false);
        this.strJumpUrl = _is.readString(7, false);
        this.type = _is.read(this.type, 8, false);
        // The read returns a value shaped like the sample list, which is cast back to ArrayList of
        // String.
        this.tagList = (ArrayList<String>) _is.read(cache_tagList, 9, false);
        this.bgImgStyle = _is.read(this.bgImgStyle, 10, false);
        // The result is cast back to ComicSourceInfo and becomes the new comicSource.
        this.comicSource = (ComicSourceInfo) _is.read(cache_comicSource, 11, false);
        this.collectStatus = _is.read(this.collectStatus, 12, false);
    }
}
