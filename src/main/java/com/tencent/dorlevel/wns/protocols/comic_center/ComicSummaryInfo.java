/*
 * Holds a summary of one comic and converts it to and from the JCE tagged binary format. writeTo
 * and readFrom use the same sparse tag numbers (0, 1, 2, 4, 6, 7, 8, 10, 12, 13, then 20 to 26),
 * so the wire layout does not follow field positions, and the two methods must change together.
 * Tags up to 21 are read as required. desc, tags, newStatus, report_feed_type and url at tags 22
 * to 26 are optional, and the reference-typed ones among them are written only when non-null.
 * Instances are filled either by the constructor chain or by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ComicSummaryInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template list with one empty string, passed to the reader at tag 23 so the decoder knows the
     * elements are strings. It is static, shared by every instance and only read.
     */
    static ArrayList<String> cache_tags = new ArrayList();
    static int cache_report_feed_type;
    public String id = "";
    public String name = "";
    public String author = "";
    /**
     * permission travels at tag 4. Tags 3, 5, 9, 11 and 14 to 19 are never written or read by this
     * class.
     */
    public int permission = 0;
    public int sectionCount = 0;
    public int comicStatus = 0;
    public int iegComicStatus = 0;
    public int type = 0;
    public int bgImgStyle = 0;
    public String coverImg = "";
    public float countValue = 0;
    /**
     * readCount is a separate float from countValue; it sits at tag 21, while countValue sits at
     * tag 20, and both are required on read.
     */
    public float readCount = 0;
    public String desc = "";
    /**
     * Null by default, so a fresh instance omits tag 23 when written.
     */
    public ArrayList<String> tags = null;
    public int newStatus = 0;
    /**
     * Defaults to 3, and readFrom passes the current value as its fallback. A new instance that
     * reads input without tag 25 therefore keeps 3.
     */
    public int report_feed_type = 3;
    public String url = "";

    static {
        cache_tags.add("");
        cache_report_feed_type = 0;
    }

    /**
     * Leaves all fields at their declared defaults, with tags null and report_feed_type 3. This is
     * the state readFrom starts from on a new instance.
     */
    public ComicSummaryInfo() {

    }

    /**
     * The constructors form a telescoping chain in declaration order, each setting one more field
     * than the last. The order differs from ComicRankInfo: permission comes fourth, and bgImgStyle
     * precedes coverImg. For example, the five-argument form sets id, name, author, permission and
     * sectionCount, and leaves everything after it at its default.
     */
    public ComicSummaryInfo(String id) {
        this.id = id;
    }

    public ComicSummaryInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ComicSummaryInfo(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    public ComicSummaryInfo(String id, String name, String author, int permission) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
    }

    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
    }

    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
    }

    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus, int iegComicStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
    }

    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus, int iegComicStatus, int type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
    }

    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus, int iegComicStatus, int type, int bgImgStyle) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.bgImgStyle = bgImgStyle;
    }

    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus, int iegComicStatus, int type, int bgImgStyle, String coverImg) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.bgImgStyle = bgImgStyle;
        this.coverImg = coverImg;
    }

    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus, int iegComicStatus, int type, int bgImgStyle, String coverImg, float countValue) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.bgImgStyle = bgImgStyle;
        this.coverImg = coverImg;
        this.countValue = countValue;
    }

    /**
     * Adds readCount after countValue. Both are floats, so swapping the two arguments compiles
     * silently.
     */
    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus, int iegComicStatus, int type, int bgImgStyle, String coverImg, float countValue, float readCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.bgImgStyle = bgImgStyle;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.readCount = readCount;
    }

    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus, int iegComicStatus, int type, int bgImgStyle, String coverImg, float countValue, float readCount, String desc) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.bgImgStyle = bgImgStyle;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.readCount = readCount;
        this.desc = desc;
    }

    /**
     * The tags list is kept by reference, so later changes by the caller reach writeTo. A null
     * list keeps tag 23 out of the output.
     */
    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus, int iegComicStatus, int type, int bgImgStyle, String coverImg, float countValue, float readCount, String desc, ArrayList<String> tags) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.bgImgStyle = bgImgStyle;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.readCount = readCount;
        this.desc = desc;
        this.tags = tags;
    }

    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus, int iegComicStatus, int type, int bgImgStyle, String coverImg, float countValue, float readCount, String desc, ArrayList<String> tags, int newStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.bgImgStyle = bgImgStyle;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.readCount = readCount;
        this.desc = desc;
        this.tags = tags;
        this.newStatus = newStatus;
    }

    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus, int iegComicStatus, int type, int bgImgStyle, String coverImg, float countValue, float readCount, String desc, ArrayList<String> tags, int newStatus, int report_feed_type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.bgImgStyle = bgImgStyle;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.readCount = readCount;
        this.desc = desc;
        this.tags = tags;
        this.newStatus = newStatus;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Sets all 17 fields. url is the last one and is written at tag 26 only when non-null.
     */
    public ComicSummaryInfo(String id, String name, String author, int permission, int sectionCount, int comicStatus, int iegComicStatus, int type, int bgImgStyle, String coverImg, float countValue, float readCount, String desc, ArrayList<String> tags, int newStatus, int report_feed_type, String url) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.bgImgStyle = bgImgStyle;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.readCount = readCount;
        this.desc = desc;
        this.tags = tags;
        this.newStatus = newStatus;
        this.report_feed_type = report_feed_type;
        this.url = url;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.name, 1);
        _os.write(this.author, 2);
        _os.write(this.permission, 4);
        _os.write(this.sectionCount, 6);
        _os.write(this.comicStatus, 7);
        _os.write(this.iegComicStatus, 8);
        _os.write(this.type, 10);
        _os.write(this.bgImgStyle, 12);
        _os.write(this.coverImg, 13);
        _os.write(this.countValue, 20);
        _os.write(this.readCount, 21);
        // Null optional references are skipped, so the tag is missing from the output instead of
        // holding an empty value.
        if (this.desc != null) {
            _os.write(this.desc, 22);
        }
        if (this.tags != null) {
            _os.write(this.tags, 23);
        }
        // newStatus and report_feed_type are primitives and always emitted, although readFrom
        // reads tags 24 and 25 as optional.
        _os.write(this.newStatus, 24);
        _os.write(this.report_feed_type, 25);
        if (this.url != null) {
            _os.write(this.url, 26);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, true);
        this.name = _is.readString(1, true);
        this.author = _is.readString(2, true);
        this.permission = _is.read(this.permission, 4, true);
        this.sectionCount = _is.read(this.sectionCount, 6, true);
        this.comicStatus = _is.read(this.comicStatus, 7, true);
        this.iegComicStatus = _is.read(this.iegComicStatus, 8, true);
        this.type = _is.read(this.type, 10, true);
        // Here bgImgStyle at tag 12 is required, whereas ComicRankInfo reads its bgImgStyle at tag
        // 9 as optional.
        this.bgImgStyle = _is.read(this.bgImgStyle, 12, true);
        this.coverImg = _is.readString(13, true);
        this.countValue = _is.read(this.countValue, 20, true);
        this.readCount = _is.read(this.readCount, 21, true);
        this.desc = _is.readString(22, false);
        // cache_tags only signals the element type. The decoded object is cast to a raw ArrayList,
        // so its String elements are assumed from the template rather than checked.
        this.tags = (ArrayList) _is.read((Object) cache_tags, 23, false);
        this.newStatus = _is.read(this.newStatus, 24, false);
        this.report_feed_type = _is.read(this.report_feed_type, 25, false);
        this.url = _is.readString(26, false);
    }
}
