/*
 * Carries one comic or video search result as a JCE struct, converting between Java fields and the
 * tagged binary format of JceOutputStream and JceInputStream. writeTo emits each field under a
 * fixed numeric tag from 0 to 18, and readFrom reads the same tags back in the same ascending
 * order. The two methods must therefore change together whenever a field is added or renumbered.
 * Only tags 0 to 2 are required on decode, so the reader accepts payloads that lack any of the
 * later fields. The static cache_ objects are class-wide prototypes handed to the reader for the
 * list and nested-struct tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SWelfareInfo;

import java.util.ArrayList;

public final class SSearchComicVideoInfo extends JceStruct {
    /**
     * Template passed to the reader for tag 14 so it knows which struct type to build; the same
     * object serves every decode of this class.
     */
    static ComicSourceInfo cache_comicSource;
    static SWelfareInfo cache_welfareInfo;
    /**
     * Template for the tag 9 list, shared by all decodes.
     */
    static ArrayList<String> cache_tagList = new ArrayList<>();
    static int cache_report_feed_type;
    private static final long serialVersionUID = 0;
    public String author = "";
    public int bgImgStyle = 0;
    public int comicStatus = 0;
    /**
     * Null by default, so writeTo leaves tag 14 out until a source is set or decoded.
     */
    public ComicSourceInfo comicSource = null;
    public String coverImg = "";
    public String id = "";
    public int iUpdateSectionId = 0;
    public String name = "";
    public String pageID = "";
    public int player = 0;
    /**
     * Defaults to 3 rather than 0. readFrom passes the current value as the fallback for tag 16,
     * so a fresh object that decodes a payload without tag 16 keeps 3.
     */
    public int report_feed_type = 3;
    public String sectionID = "";
    public int sectionCount = 0;
    public long readPicCount = 0;
    public String strJumpUrl = "";
    /**
     * Null until set or decoded; while it is null, writeTo omits tag 9.
     */
    public ArrayList<String> tagList = null;
    public String quickJumpUrl = "";
    public int type = 0;
    public SWelfareInfo welfareInfo = null;

    // Prototype values used when reading optional fields from the stream
    static {
        // The single sample element is what tells the reader that the list holds strings.
        cache_tagList.add("");
        cache_comicSource = new ComicSourceInfo();
        cache_report_feed_type = 0;
        cache_welfareInfo = new SWelfareInfo();
    }

    /**
     * Leaves every field at its declared default, which is what absent optional primitives fall
     * back to when readFrom runs on a fresh object.
     */
    public SSearchComicVideoInfo() {
    }

    /**
     * Each longer constructor below sets the same leading fields plus the next one in tag order.
     * Fields it does not take keep their declared defaults.
     */
    public SSearchComicVideoInfo(String id) {
        this.id = id;
    }

    public SSearchComicVideoInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SSearchComicVideoInfo(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
        this.iUpdateSectionId = iUpdateSectionId;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
        this.iUpdateSectionId = iUpdateSectionId;
        this.strJumpUrl = strJumpUrl;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl, int type) {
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

    /**
     * The list reference is stored as given, so later changes to the caller's list show up in what
     * writeTo sends.
     */
    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList) {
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

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList,
            String sectionID) {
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
        this.sectionID = sectionID;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList,
            String sectionID, String pageID) {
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
        this.sectionID = sectionID;
        this.pageID = pageID;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList,
            String sectionID, String pageID, int bgImgStyle) {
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
        this.sectionID = sectionID;
        this.pageID = pageID;
        this.bgImgStyle = bgImgStyle;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList,
            String sectionID, String pageID, int bgImgStyle, int player) {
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
        this.sectionID = sectionID;
        this.pageID = pageID;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
    }

    /**
     * comicSource is stored by reference; passing null keeps tag 14 out of the output.
     */
    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList,
            String sectionID, String pageID, int bgImgStyle, int player, ComicSourceInfo comicSource) {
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
        this.sectionID = sectionID;
        this.pageID = pageID;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.comicSource = comicSource;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList,
            String sectionID, String pageID, int bgImgStyle, int player, ComicSourceInfo comicSource,
            String quickJumpUrl) {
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
        this.sectionID = sectionID;
        this.pageID = pageID;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.comicSource = comicSource;
        this.quickJumpUrl = quickJumpUrl;
    }

    /**
     * The value passed here replaces the default of 3. For example, passing 0 makes writeTo emit 0
     * under tag 16.
     */
    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList,
            String sectionID, String pageID, int bgImgStyle, int player, ComicSourceInfo comicSource,
            String quickJumpUrl, int report_feed_type) {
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
        this.sectionID = sectionID;
        this.pageID = pageID;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.comicSource = comicSource;
        this.quickJumpUrl = quickJumpUrl;
        this.report_feed_type = report_feed_type;
    }

    /**
     * readPicCount is a long and goes out under tag 17 as a long value.
     */
    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList,
            String sectionID, String pageID, int bgImgStyle, int player, ComicSourceInfo comicSource,
            String quickJumpUrl, int report_feed_type, long readPicCount) {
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
        this.sectionID = sectionID;
        this.pageID = pageID;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.comicSource = comicSource;
        this.quickJumpUrl = quickJumpUrl;
        this.report_feed_type = report_feed_type;
        this.readPicCount = readPicCount;
    }

    /**
     * Sets all 19 instance fields, the same set that writeTo emits under tags 0 to 18.
     */
    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg,
            int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList,
            String sectionID, String pageID, int bgImgStyle, int player, ComicSourceInfo comicSource,
            String quickJumpUrl, int report_feed_type, long readPicCount, SWelfareInfo welfareInfo) {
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
        this.sectionID = sectionID;
        this.pageID = pageID;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.comicSource = comicSource;
        this.quickJumpUrl = quickJumpUrl;
        this.report_feed_type = report_feed_type;
        this.readPicCount = readPicCount;
        this.welfareInfo = welfareInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // id, name and author are written with no null check, unlike the optional strings below;
        // they line up with the three tags readFrom marks as required.
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.name, 1);
        jceOutputStream.write(this.author, 2);
        // Primitive fields are always written, even when they still hold their defaults.
        jceOutputStream.write(this.sectionCount, 3);
        String coverImg = this.coverImg;
        // A null coverImg simply drops tag 4 from the output instead of writing an empty value.
        if (coverImg != null) {
            jceOutputStream.write(coverImg, 4);
        }
        jceOutputStream.write(this.comicStatus, 5);
        jceOutputStream.write(this.iUpdateSectionId, 6);
        String strJumpUrl = this.strJumpUrl;
        if (strJumpUrl != null) {
            jceOutputStream.write(strJumpUrl, 7);
        }
        jceOutputStream.write(this.type, 8);
        ArrayList<String> tagList = this.tagList;
        if (tagList != null) {
            jceOutputStream.write(tagList, 9);
        }
        String sectionID = this.sectionID;
        if (sectionID != null) {
            jceOutputStream.write(sectionID, 10);
        }
        String pageID = this.pageID;
        if (pageID != null) {
            jceOutputStream.write(pageID, 11);
        }
        jceOutputStream.write(this.bgImgStyle, 12);
        jceOutputStream.write(this.player, 13);
        ComicSourceInfo comicSourceInfo = this.comicSource;
        if (comicSourceInfo != null) {
            // The nested struct is written whole under one tag, and its own writeTo decides the
            // inner layout.
            jceOutputStream.write(comicSourceInfo, 14);
        }
        String quickJumpUrl = this.quickJumpUrl;
        if (quickJumpUrl != null) {
            jceOutputStream.write(quickJumpUrl, 15);
        }
        // Written unconditionally, so the receiver sees 3 unless the field was changed.
        jceOutputStream.write(this.report_feed_type, 16);
        jceOutputStream.write(this.readPicCount, 17);
        SWelfareInfo welfareInfo = this.welfareInfo;
        if (welfareInfo != null) {
            jceOutputStream.write(welfareInfo, 18);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 2 are read as required, so decoding raises an error if any of them is missing
        // from the payload.
        this.id = jceInputStream.readString(0, true);
        this.name = jceInputStream.readString(1, true);
        this.author = jceInputStream.readString(2, true);
        // For optional primitives the current field value is passed in as the fallback, so a
        // missing tag leaves the field as it was; for example, sectionCount stays 0 on a fresh
        // object.
        this.sectionCount = jceInputStream.read(this.sectionCount, 3, false);
        // A missing optional string tag yields null here, overwriting the "" default; this is why
        // writeTo null-checks these fields.
        this.coverImg = jceInputStream.readString(4, false);
        this.comicStatus = jceInputStream.read(this.comicStatus, 5, false);
        this.iUpdateSectionId = jceInputStream.read(this.iUpdateSectionId, 6, false);
        this.strJumpUrl = jceInputStream.readString(7, false);
        this.type = jceInputStream.read(this.type, 8, false);
        // The reader builds the list from the prototype's element type and returns it untyped,
        // hence the raw ArrayList cast.
        this.tagList = (ArrayList) jceInputStream.read((Object) cache_tagList, 9, false);
        this.sectionID = jceInputStream.readString(10, false);
        this.pageID = jceInputStream.readString(11, false);
        this.bgImgStyle = jceInputStream.read(this.bgImgStyle, 12, false);
        this.player = jceInputStream.read(this.player, 13, false);
        // cache_comicSource serves only as the type template; the decoded struct is cast back and
        // replaces any previous reference.
        this.comicSource = (ComicSourceInfo) jceInputStream.read(cache_comicSource, 14, false);
        this.quickJumpUrl = jceInputStream.readString(15, false);
        this.report_feed_type = jceInputStream.read(this.report_feed_type, 16, false);
        this.readPicCount = jceInputStream.read(this.readPicCount, 17, false);
        // This is the last tag read, so a new field would take tag 19 in both writeTo and
        // readFrom.
        this.welfareInfo = (SWelfareInfo) jceInputStream.read(cache_welfareInfo, 18, false);
    }
}
