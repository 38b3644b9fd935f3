/*
 * Holds one video entry and converts it to and from the JCE tagged binary format that the imported
 * JceStruct, JceInputStream and JceOutputStream provide. readFrom fills the public fields by tag
 * number, 0 through 13, and writeTo emits them under the same numbers, so the two methods must
 * change together: a tag moved in only one of them breaks decoding of every message. Tags 0 to 8
 * are required on read and written without null checks. Tags 9 to 13 are optional on read, and
 * writeTo skips the reference-typed ones among them when they are null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class VideoRankInfo extends JceStruct {
    static int cache_report_feed_type = 0;
    /**
     * Sample list holding one empty string, filled by the static block below before any instance
     * exists. readFrom hands it to the stream as the type template for tag 11, which tells the
     * decoder to build a list of strings. It is shared by every instance and read on every decode
     * of that tag.
     */
    static ArrayList<String> cache_tags = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public String author = "";
    public String coverImg = "";
    public int countValue = 0;
    public String desc = "";
    public String id = "";
    public String name = "";
    public String oneWordDesc = "";
    public int omgVideoStatus = 0;
    /**
     * The default of 3 shows up on decode. Tag 10 is optional, and readFrom passes the current
     * value as the fallback, so a fresh instance that reads a message without tag 10 ends with
     * report_feed_type equal to 3.
     */
    public int report_feed_type = 3;
    public int sectionCount = 0;
    /**
     * Starts null, unlike the string fields, which start as empty strings. writeTo leaves tag 11
     * out of the output while this field is null.
     */
    public ArrayList<String> tags = null;
    public int type = 0;
    public String url = "";
    public int videoStatus = 0;

    static {
        cache_tags.add("");
    }

    public VideoRankInfo() {
    }

    /**
     * Each constructor sets a leading run of fields in tag order: id is tag 0, name tag 1, author
     * tag 2, and so on through desc at tag 13. The remaining fields keep their initialisers. For
     * example, the four-argument form sets tags 0 to 3 and leaves coverImg as an empty string and
     * report_feed_type as 3.
     */
    public VideoRankInfo(String id) {
        this.id = id;
    }

    public VideoRankInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public VideoRankInfo(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    public VideoRankInfo(String id, String name, String author, int type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
    }

    public VideoRankInfo(String id, String name, String author, int type, String coverImg) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.coverImg = coverImg;
    }

    public VideoRankInfo(String id, String name, String author, int type, String coverImg, int sectionCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
    }

    public VideoRankInfo(String id, String name, String author, int type, String coverImg, int sectionCount, int omgVideoStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
        this.omgVideoStatus = omgVideoStatus;
    }

    public VideoRankInfo(String id, String name, String author, int type, String coverImg, int sectionCount, int omgVideoStatus, int videoStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
        this.omgVideoStatus = omgVideoStatus;
        this.videoStatus = videoStatus;
    }

    public VideoRankInfo(String id, String name, String author, int type, String coverImg, int sectionCount, int omgVideoStatus, int videoStatus, int countValue) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
        this.omgVideoStatus = omgVideoStatus;
        this.videoStatus = videoStatus;
        this.countValue = countValue;
    }

    public VideoRankInfo(String id, String name, String author, int type, String coverImg, int sectionCount, int omgVideoStatus, int videoStatus, int countValue, String url) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
        this.omgVideoStatus = omgVideoStatus;
        this.videoStatus = videoStatus;
        this.countValue = countValue;
        this.url = url;
    }

    public VideoRankInfo(String id, String name, String author, int type, String coverImg, int sectionCount, int omgVideoStatus, int videoStatus, int countValue, String url, int report_feed_type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
        this.omgVideoStatus = omgVideoStatus;
        this.videoStatus = videoStatus;
        this.countValue = countValue;
        this.url = url;
        this.report_feed_type = report_feed_type;
    }

    public VideoRankInfo(String id, String name, String author, int type, String coverImg, int sectionCount, int omgVideoStatus, int videoStatus, int countValue, String url, int report_feed_type, ArrayList<String> tags) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
        this.omgVideoStatus = omgVideoStatus;
        this.videoStatus = videoStatus;
        this.countValue = countValue;
        this.url = url;
        this.report_feed_type = report_feed_type;
        // The caller's list is stored by reference. Later changes to that list therefore appear in
        // this instance and in what writeTo emits.
        this.tags = tags;
    }

    public VideoRankInfo(String id, String name, String author, int type, String coverImg, int sectionCount, int omgVideoStatus, int videoStatus, int countValue, String url, int report_feed_type, ArrayList<String> tags, String oneWordDesc) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
        this.omgVideoStatus = omgVideoStatus;
        this.videoStatus = videoStatus;
        this.countValue = countValue;
        this.url = url;
        this.report_feed_type = report_feed_type;
        this.tags = tags;
        this.oneWordDesc = oneWordDesc;
    }

    public VideoRankInfo(String id, String name, String author, int type, String coverImg, int sectionCount, int omgVideoStatus, int videoStatus, int countValue, String url, int report_feed_type, ArrayList<String> tags, String oneWordDesc, String desc) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
        this.omgVideoStatus = omgVideoStatus;
        this.videoStatus = videoStatus;
        this.countValue = countValue;
        this.url = url;
        this.report_feed_type = report_feed_type;
        this.tags = tags;
        this.oneWordDesc = oneWordDesc;
        this.desc = desc;
    }

    /**
     * Marking tags 0 to 8 as required makes decoding fail when any of them is missing. For the int
     * reads, the current field value is passed as the value kept when the tag is absent. So
     * decoding into a reused instance keeps that instance's earlier values for any missing
     * optional int, such as report_feed_type.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.readString(0, true);
        this.name = inputStream.readString(1, true);
        this.author = inputStream.readString(2, true);
        this.type = inputStream.read(this.type, 3, true);
        this.coverImg = inputStream.readString(4, true);
        this.sectionCount = inputStream.read(this.sectionCount, 5, true);
        this.omgVideoStatus = inputStream.read(this.omgVideoStatus, 6, true);
        this.videoStatus = inputStream.read(this.videoStatus, 7, true);
        this.countValue = inputStream.read(this.countValue, 8, true);
        this.url = inputStream.readString(9, false);
        this.report_feed_type = inputStream.read(this.report_feed_type, 10, false);
        // cache_tags serves only as a type template. The decoded value comes back as Object and is
        // cast to a raw ArrayList, so its element type is not checked at compile time.
        this.tags = (ArrayList) inputStream.read((Object) cache_tags, 11, false);
        this.oneWordDesc = inputStream.readString(12, false);
        this.desc = inputStream.readString(13, false);
    }

    /**
     * The strings and the list at tags 9, 11, 12 and 13 are left out when null. readFrom tolerates
     * this because it reads those tags as optional. report_feed_type at tag 10 is a primitive and
     * is always written.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        outputStream.write(this.name, 1);
        outputStream.write(this.author, 2);
        outputStream.write(this.type, 3);
        outputStream.write(this.coverImg, 4);
        outputStream.write(this.sectionCount, 5);
        outputStream.write(this.omgVideoStatus, 6);
        outputStream.write(this.videoStatus, 7);
        outputStream.write(this.countValue, 8);
        if (this.url != null) {
            outputStream.write(this.url, 9);
        }
        outputStream.write(this.report_feed_type, 10);
        if (this.tags != null) {
            outputStream.write(this.tags, 11);
        }
        if (this.oneWordDesc != null) {
            outputStream.write(this.oneWordDesc, 12);
        }
        if (this.desc != null) {
            outputStream.write(this.desc, 13);
        }
    }
}
