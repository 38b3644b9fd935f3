/*
 * Holds one comic or video search result and converts it to and from the JCE tagged binary format.
 * writeTo emits each field under a fixed tag from 0 to 15, and readFrom reads the same tags back,
 * so the two methods must change together to keep the layout aligned. Tags 0 to 2 (id, name,
 * author) are the required part: writeTo writes them without a null check and readFrom passes true
 * for them, while every other field is optional. The two static cache fields are shared by all
 * instances and only serve as type templates when decoding the list and the nested struct.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.ComicSourceInfo;

import java.util.ArrayList;

public final class SSearchComicVideoInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Decoding template for tag 9: the one empty string added in the static block gives the stream
     * the list's element type. It is static, so every instance decodes against the same object.
     */
    static ArrayList<String> cache_tagList = new ArrayList();
    /**
     * Decoding template for tag 14; readFrom hands it to the stream so it knows which struct type
     * to build there, and it too is shared by all instances.
     */
    static ComicSourceInfo cache_comicSource = new ComicSourceInfo();
    /**
     * Strings start as empty text, not null, so writeTo sends the optional ones (tags 4, 7, 10, 11
     * and 15) unless a caller or readFrom has set them to null.
     */
    public String id = "";
    public String name = "";
    public String author = "";
    /**
     * Int fields default to 0 and writeTo sends them every time, so on the wire a 0 looks the same
     * as a value that was never set.
     */
    public int sectionCount = 0;
    public String coverImg = "";
    public int comicStatus = 0;
    public int iUpdateSectionId = 0;
    public String strJumpUrl = "";
    public int type = 0;
    /**
     * tagList and comicSource default to null, so an object built without them leaves tags 9 and
     * 14 out of the output.
     */
    public ArrayList<String> tagList = null;
    public String sectionID = "";
    public String pageID = "";
    public int bgImgStyle = 0;
    public int player = 0;
    public ComicSourceInfo comicSource = null;
    public String quickJumpUrl = "";

    static {
        cache_tagList.add("");
    }

    /**
     * Leaves every field at its default, so writeTo on a fresh instance sends empty id, name and
     * author and skips tags 9 and 14.
     */
    public SSearchComicVideoInfo() {
    }

    /**
     * Each constructor in this chain takes one more field than the last, in tag order, and fields
     * not passed keep their defaults. Example: new SSearchComicVideoInfo("a", "b") has author ""
     * and sectionCount 0; writeTo then sends tags 0 to 8, 10 to 13 and 15, and skips 9 and 14
     * because tagList and comicSource are still null.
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

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg, int comicStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
        this.iUpdateSectionId = iUpdateSectionId;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.coverImg = coverImg;
        this.comicStatus = comicStatus;
        this.iUpdateSectionId = iUpdateSectionId;
        this.strJumpUrl = strJumpUrl;
    }

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type) {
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
     * The list is stored by reference, so later changes to the caller's list show up in this
     * object and in what writeTo sends.
     */
    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList) {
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

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList, String sectionID) {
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

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList, String sectionID, String pageID) {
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

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList, String sectionID, String pageID, int bgImgStyle) {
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

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList, String sectionID, String pageID, int bgImgStyle, int player) {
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
     * comicSource is likewise kept by reference and encoded as a nested struct under tag 14.
     */
    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList, String sectionID, String pageID, int bgImgStyle, int player, ComicSourceInfo comicSource) {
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

    public SSearchComicVideoInfo(String id, String name, String author, int sectionCount, String coverImg, int comicStatus, int iUpdateSectionId, String strJumpUrl, int type, ArrayList<String> tagList, String sectionID, String pageID, int bgImgStyle, int player, ComicSourceInfo comicSource, String quickJumpUrl) {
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
     * Writes fields in ascending tag order. Ints go out unconditionally; optional strings, the
     * list and the nested struct are skipped when null, which readFrom tolerates because it reads
     * those tags as optional.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        // id, name and author carry no null check here; readFrom marks these three tags as
        // required.
        stream.write(this.id, 0);
        stream.write(this.name, 1);
        stream.write(this.author, 2);
        stream.write(this.sectionCount, 3);
        // A null coverImg leaves tag 4 out of the stream instead of writing it.
        if (this.coverImg != null) {
            stream.write(this.coverImg, 4);
        }
        stream.write(this.comicStatus, 5);
        stream.write(this.iUpdateSectionId, 6);
        if (this.strJumpUrl != null) {
            stream.write(this.strJumpUrl, 7);
        }
        stream.write(this.type, 8);
        // When tagList is null, tag 9 is absent and readFrom finds nothing to read for it.
        if (this.tagList != null) {
            stream.write(this.tagList, 9);
        }
        if (this.sectionID != null) {
            stream.write(this.sectionID, 10);
        }
        if (this.pageID != null) {
            stream.write(this.pageID, 11);
        }
        stream.write(this.bgImgStyle, 12);
        stream.write(this.player, 13);
        if (this.comicSource != null) {
            stream.write(this.comicSource, 14);
        }
        if (this.quickJumpUrl != null) {
            stream.write(this.quickJumpUrl, 15);
        }
    }

    /**
     * Reads tags in the same order as writeTo. For int fields the current value is passed as the
     * fallback, so a missing tag keeps whatever the field held before, which is the constructor
     * default on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        // The true flag makes tags 0 to 2 required; every later read passes false and is optional.
        this.id = stream.readString(0, true);
        this.name = stream.readString(1, true);
        this.author = stream.readString(2, true);
        this.sectionCount = stream.read(this.sectionCount, 3, false);
        this.coverImg = stream.readString(4, false);
        this.comicStatus = stream.read(this.comicStatus, 5, false);
        this.iUpdateSectionId = stream.read(this.iUpdateSectionId, 6, false);
        this.strJumpUrl = stream.readString(7, false);
        this.type = stream.read(this.type, 8, false);
        // The cast from the raw ArrayList is unchecked; the element type comes from cache_tagList.
        this.tagList = (ArrayList) stream.read(cache_tagList, 9, false);
        this.sectionID = stream.readString(10, false);
        this.pageID = stream.readString(11, false);
        this.bgImgStyle = stream.read(this.bgImgStyle, 12, false);
        this.player = stream.read(this.player, 13, false);
        this.comicSource = (ComicSourceInfo) stream.read(cache_comicSource, 14, false);
        // quickJumpUrl uses the highest tag, 15; any field added later needs a new tag used
        // identically in writeTo and readFrom.
        this.quickJumpUrl = stream.readString(15, false);
    }
}
