/*
 * Holds summary data for one video and moves it to and from the JCE tagged binary format. readFrom
 * and writeTo share a sparse tag map: tags 0 to 3, then 6 to 8, then 10, then 15 to 24. Tags 4, 5,
 * 9 and 11 to 14 are neither read nor written by this class. Tags 0 through 16 are required on
 * read, while tags 17 to 24 are optional, and writeTo omits the nullable ones among them when they
 * are null. Both methods must be edited together, because a field read under one tag and written
 * under another corrupts every exchange.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class VideoSummaryInfo extends JceStruct {
    /**
     * Type template for tag 19, holding one empty string added in the static block. It is shared
     * by all instances and passed to the stream on each decode so that tag 19 is built as a list
     * of strings.
     */
    static ArrayList<String> cache_tags = new ArrayList<>();
    static int cache_report_feed_type;
    private static final long serialVersionUID = 0;
    public String author = "";
    public int bgImgStyle = 0;
    public String coverImg = "";
    /**
     * This counter is a float, unlike the int counters, and it is written and read through the
     * float overloads. Changing its type would change how tag 15 is encoded.
     */
    public float countValue = 0.0f;
    public String desc = "";
    public String id = "";
    public String name = "";
    public int newStatus = 0;
    public String oneWordDesc = "";
    public int omgVideoStatus = 0;
    public int player = 0;
    public int readPicCount = 0;
    /**
     * A fresh instance that decodes a message lacking tag 22 keeps this value of 3, because
     * readFrom passes the current value in as the fallback.
     */
    public int report_feed_type = 3;
    public int sectionCount = 0;
    /**
     * Null by default. writeTo leaves tag 19 out of the output until a list is assigned.
     */
    public ArrayList<String> tags = null;
    public int type = 0;
    public String url = "";
    public int videoStatus = 0;

    static {
        cache_tags.add("");
        cache_report_feed_type = 0;
    }

    public VideoSummaryInfo() {
    }

    /**
     * Constructors fill a leading run of fields in ascending tag order: id (0), name (1), author
     * (2), type (3), sectionCount (6), videoStatus (7), omgVideoStatus (8), coverImg (10),
     * countValue (15), and onward to oneWordDesc (24). Later fields are left at their
     * initialisers. For instance, the eight-argument form stops at coverImg, so countValue stays
     * 0.0f and url stays an empty string.
     */
    public VideoSummaryInfo(String id) {
        this.id = id;
    }

    public VideoSummaryInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public VideoSummaryInfo(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    public VideoSummaryInfo(String id, String name, String author, int type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
    }

    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
    }

    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
    }

    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
    }

    /**
     * coverImg is the eighth parameter here, after the int parameters, because its tag (10)
     * follows omgVideoStatus (8). sectionCount, videoStatus and omgVideoStatus are adjacent ints,
     * so passing them in the wrong order still compiles.
     */
    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus, String coverImg) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.coverImg = coverImg;
    }

    /**
     * countValue is a float parameter, so an int argument is widened without any warning.
     */
    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus, String coverImg, float countValue) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.coverImg = coverImg;
        this.countValue = countValue;
    }

    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus, String coverImg, float countValue, int bgImgStyle) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
    }

    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus, String coverImg, float countValue, int bgImgStyle, int player) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
    }

    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus, String coverImg, float countValue, int bgImgStyle, int player, String desc) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.desc = desc;
    }

    /**
     * The tags list is stored by reference, not copied. Changes the caller makes to it afterwards
     * appear in this instance and in its serialized output.
     */
    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus, String coverImg, float countValue, int bgImgStyle, int player, String desc, ArrayList<String> tags) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.desc = desc;
        this.tags = tags;
    }

    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus, String coverImg, float countValue, int bgImgStyle, int player, String desc, ArrayList<String> tags, int readPicCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.desc = desc;
        this.tags = tags;
        this.readPicCount = readPicCount;
    }

    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus, String coverImg, float countValue, int bgImgStyle, int player, String desc, ArrayList<String> tags, int readPicCount, int newStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.desc = desc;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.newStatus = newStatus;
    }

    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus, String coverImg, float countValue, int bgImgStyle, int player, String desc, ArrayList<String> tags, int readPicCount, int newStatus, int report_feed_type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.desc = desc;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.newStatus = newStatus;
        this.report_feed_type = report_feed_type;
    }

    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus, String coverImg, float countValue, int bgImgStyle, int player, String desc, ArrayList<String> tags, int readPicCount, int newStatus, int report_feed_type, String url) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.desc = desc;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.newStatus = newStatus;
        this.report_feed_type = report_feed_type;
        this.url = url;
    }

    public VideoSummaryInfo(String id, String name, String author, int type, int sectionCount, int videoStatus, int omgVideoStatus, String coverImg, float countValue, int bgImgStyle, int player, String desc, ArrayList<String> tags, int readPicCount, int newStatus, int report_feed_type, String url, String oneWordDesc) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.sectionCount = sectionCount;
        this.videoStatus = videoStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.player = player;
        this.desc = desc;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.newStatus = newStatus;
        this.report_feed_type = report_feed_type;
        this.url = url;
        this.oneWordDesc = oneWordDesc;
    }

    /**
     * Tags are read in ascending order, matching the order writeTo emits them. Because tags 0 to
     * 16 are required, a message missing id, coverImg, countValue or bgImgStyle, for example,
     * makes decoding fail. The numeric optional tags 17, 20, 21 and 22 fall back to whatever the
     * field held before the call.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.readString(0, true);
        this.name = inputStream.readString(1, true);
        this.author = inputStream.readString(2, true);
        this.type = inputStream.read(this.type, 3, true);
        // The read jumps from tag 3 to tag 6. Tag numbers, not the order in which fields are
        // declared, decide which field is read, and nothing under tags 4 or 5 is assigned to any
        // field.
        this.sectionCount = inputStream.read(this.sectionCount, 6, true);
        this.videoStatus = inputStream.read(this.videoStatus, 7, true);
        this.omgVideoStatus = inputStream.read(this.omgVideoStatus, 8, true);
        this.coverImg = inputStream.readString(10, true);
        // The float field is passed as the default, which selects the float overload of read. A
        // value stored under tag 15 is therefore decoded as a float.
        this.countValue = inputStream.read(this.countValue, 15, true);
        this.bgImgStyle = inputStream.read(this.bgImgStyle, 16, true);
        this.player = inputStream.read(this.player, 17, false);
        this.desc = inputStream.readString(18, false);
        // cache_tags is passed only as a template. The result comes back as Object and is cast to
        // a raw ArrayList, so its element type is not checked at compile time.
        this.tags = (ArrayList) inputStream.read((Object) cache_tags, 19, false);
        this.readPicCount = inputStream.read(this.readPicCount, 20, false);
        this.newStatus = inputStream.read(this.newStatus, 21, false);
        this.report_feed_type = inputStream.read(this.report_feed_type, 22, false);
        this.url = inputStream.readString(23, false);
        this.oneWordDesc = inputStream.readString(24, false);
    }

    /**
     * The required tags 0 to 16 and the primitive optional tags 17, 20, 21 and 22 are always
     * written. desc, tags, url and oneWordDesc are written only when non-null, so a null in any of
     * them reaches the reader as an absent optional tag.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        outputStream.write(this.name, 1);
        outputStream.write(this.author, 2);
        outputStream.write(this.type, 3);
        outputStream.write(this.sectionCount, 6);
        outputStream.write(this.videoStatus, 7);
        outputStream.write(this.omgVideoStatus, 8);
        outputStream.write(this.coverImg, 10);
        outputStream.write(this.countValue, 15);
        outputStream.write(this.bgImgStyle, 16);
        // player is optional in readFrom, but it is a primitive and is written unconditionally, so
        // output from this class always carries tag 17.
        outputStream.write(this.player, 17);
        if (this.desc != null) {
            outputStream.write(this.desc, 18);
        }
        if (this.tags != null) {
            outputStream.write(this.tags, 19);
        }
        outputStream.write(this.readPicCount, 20);
        outputStream.write(this.newStatus, 21);
        outputStream.write(this.report_feed_type, 22);
        if (this.url != null) {
            outputStream.write(this.url, 23);
        }
        if (this.oneWordDesc != null) {
            outputStream.write(this.oneWordDesc, 24);
        }
    }
}
