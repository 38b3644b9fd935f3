/*
 * Holds one entry of a comic ranking and converts it to and from the JCE tagged binary format.
 * Fields are filled either through the constructor chain or by readFrom, and writeTo emits them
 * under fixed tag numbers 0 to 17 that readFrom reads back. Tags 0 to 8 are written every time and
 * read as required. Tags 9 to 17 are read as optional, and the reference-typed ones among them are
 * written only when non-null. The static cache_ objects are shared by every instance and serve
 * only as type templates when decoding the list and the nested structs.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ComicRankInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template list with one empty string, handed to the reader at tag 12 so the decoder knows the
     * list elements are strings. It is static and shared by all instances and is only read, never
     * filled with decoded data.
     */
    static ArrayList<String> cache_tags = new ArrayList();
    static int cache_report_feed_type;
    /**
     * These default instances are the templates readFrom passes for tags 15, 16 and 17; they are
     * created once in the static block below.
     */
    static SLimitInfo cache_limitInfo;
    static SWelfareInfo cache_welfareInfo;
    static SPowerTopExt cache_powerTopExt;
    public String id = "";
    public String name = "";
    public String author = "";
    public int sectionCount = 0;
    public int comicStatus = 0;
    public int iegComicStatus = 0;
    public int type = 0;
    public String coverImg = "";
    public float countValue = 0;
    public int bgImgStyle = 0;
    public String firstSectionId = "";
    public String url = "";
    /**
     * Null by default, so a freshly built instance leaves tag 12 out entirely when written.
     */
    public ArrayList<String> tags = null;
    /**
     * Starts at 3 rather than 0, so an instance that never sets it writes 3 at tag 13. Because
     * readFrom passes the current value as its fallback, input without tag 13 also leaves a fresh
     * instance at 3.
     */
    public int report_feed_type = 3;
    public String desc = "";
    /**
     * The three nested structs start as null, so tags 15 to 17 are absent from the output until a
     * caller supplies them.
     */
    public SLimitInfo limitInfo = null;
    public SWelfareInfo welfareInfo = null;
    public SPowerTopExt powerTopExt = null;

    static {
        cache_tags.add("");
        cache_report_feed_type = 0;
        cache_limitInfo = new SLimitInfo();
        cache_welfareInfo = new SWelfareInfo();
        cache_powerTopExt = new SPowerTopExt();
    }

    /**
     * Leaves every field at its declared default: empty strings, zeros, report_feed_type 3, and
     * null for tags and the nested structs. This is the state readFrom starts from on a new
     * instance.
     */
    public ComicRankInfo() {

    }

    /**
     * The constructors form a telescoping chain. Each one takes the fields in declaration order up
     * to some point, sets exactly those, and leaves the rest at their defaults. For example, the
     * four-argument form sets id, name, author and sectionCount, while comicStatus stays 0 and
     * report_feed_type stays 3.
     */
    public ComicRankInfo(String id) {
        this.id = id;
    }

    public ComicRankInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ComicRankInfo(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type, String coverImg) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.coverImg = coverImg;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type, String coverImg, float countValue) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.coverImg = coverImg;
        this.countValue = countValue;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type, String coverImg, float countValue, int bgImgStyle) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type, String coverImg, float countValue, int bgImgStyle, String firstSectionId) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.firstSectionId = firstSectionId;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type, String coverImg, float countValue, int bgImgStyle, String firstSectionId, String url) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.firstSectionId = firstSectionId;
        this.url = url;
    }

    /**
     * The tags list is stored by reference, not copied, so later changes the caller makes to it
     * show up in what writeTo emits. Passing null here keeps tag 12 out of the output.
     */
    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type, String coverImg, float countValue, int bgImgStyle, String firstSectionId, String url, ArrayList<String> tags) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.firstSectionId = firstSectionId;
        this.url = url;
        this.tags = tags;
    }

    /**
     * From this form on, report_feed_type is taken from the caller instead of keeping its default
     * of 3.
     */
    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type, String coverImg, float countValue, int bgImgStyle, String firstSectionId, String url, ArrayList<String> tags, int report_feed_type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.firstSectionId = firstSectionId;
        this.url = url;
        this.tags = tags;
        this.report_feed_type = report_feed_type;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type, String coverImg, float countValue, int bgImgStyle, String firstSectionId, String url, ArrayList<String> tags, int report_feed_type, String desc) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.firstSectionId = firstSectionId;
        this.url = url;
        this.tags = tags;
        this.report_feed_type = report_feed_type;
        this.desc = desc;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type, String coverImg, float countValue, int bgImgStyle, String firstSectionId, String url, ArrayList<String> tags, int report_feed_type, String desc, SLimitInfo limitInfo) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.firstSectionId = firstSectionId;
        this.url = url;
        this.tags = tags;
        this.report_feed_type = report_feed_type;
        this.desc = desc;
        this.limitInfo = limitInfo;
    }

    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type, String coverImg, float countValue, int bgImgStyle, String firstSectionId, String url, ArrayList<String> tags, int report_feed_type, String desc, SLimitInfo limitInfo, SWelfareInfo welfareInfo) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.firstSectionId = firstSectionId;
        this.url = url;
        this.tags = tags;
        this.report_feed_type = report_feed_type;
        this.desc = desc;
        this.limitInfo = limitInfo;
        this.welfareInfo = welfareInfo;
    }

    /**
     * Sets all 18 fields. The nested structs are stored by reference, and any passed as null are
     * skipped by writeTo.
     */
    public ComicRankInfo(String id, String name, String author, int sectionCount, int comicStatus, int iegComicStatus, int type, String coverImg, float countValue, int bgImgStyle, String firstSectionId, String url, ArrayList<String> tags, int report_feed_type, String desc, SLimitInfo limitInfo, SWelfareInfo welfareInfo, SPowerTopExt powerTopExt) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.sectionCount = sectionCount;
        this.comicStatus = comicStatus;
        this.iegComicStatus = iegComicStatus;
        this.type = type;
        this.coverImg = coverImg;
        this.countValue = countValue;
        this.bgImgStyle = bgImgStyle;
        this.firstSectionId = firstSectionId;
        this.url = url;
        this.tags = tags;
        this.report_feed_type = report_feed_type;
        this.desc = desc;
        this.limitInfo = limitInfo;
        this.welfareInfo = welfareInfo;
        this.powerTopExt = powerTopExt;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.name, 1);
        _os.write(this.author, 2);
        _os.write(this.sectionCount, 3);
        _os.write(this.comicStatus, 4);
        _os.write(this.iegComicStatus, 5);
        _os.write(this.type, 6);
        _os.write(this.coverImg, 7);
        _os.write(this.countValue, 8);
        _os.write(this.bgImgStyle, 9);
        // A null optional reference produces no tag at all rather than an empty value, and a
        // reader then sees that tag as absent.
        if (this.firstSectionId != null) {
            _os.write(this.firstSectionId, 10);
        }
        if (this.url != null) {
            _os.write(this.url, 11);
        }
        if (this.tags != null) {
            _os.write(this.tags, 12);
        }
        // report_feed_type is a primitive, so it is always emitted, even though readFrom treats
        // tag 13 as optional.
        _os.write(this.report_feed_type, 13);
        if (this.desc != null) {
            _os.write(this.desc, 14);
        }
        if (this.limitInfo != null) {
            _os.write(this.limitInfo, 15);
        }
        if (this.welfareInfo != null) {
            _os.write(this.welfareInfo, 16);
        }
        if (this.powerTopExt != null) {
            _os.write(this.powerTopExt, 17);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, true);
        this.name = _is.readString(1, true);
        this.author = _is.readString(2, true);
        this.sectionCount = _is.read(this.sectionCount, 3, true);
        this.comicStatus = _is.read(this.comicStatus, 4, true);
        this.iegComicStatus = _is.read(this.iegComicStatus, 5, true);
        this.type = _is.read(this.type, 6, true);
        this.coverImg = _is.readString(7, true);
        this.countValue = _is.read(this.countValue, 8, true);
        // bgImgStyle is always written by writeTo but read here as optional. Input lacking tag 9
        // still decodes and keeps the current value.
        this.bgImgStyle = _is.read(this.bgImgStyle, 9, false);
        this.firstSectionId = _is.readString(10, false);
        this.url = _is.readString(11, false);
        // cache_tags is passed only as a type template. The result is cast to a raw ArrayList, so
        // the String element type is assumed from the template rather than checked.
        this.tags = (ArrayList) _is.read((Object) cache_tags, 12, false);
        this.report_feed_type = _is.read(this.report_feed_type, 13, false);
        this.desc = _is.readString(14, false);
        // The same template pattern applies to the nested structs: the static default instances
        // tell the decoder which struct type to build at tags 15 to 17.
        this.limitInfo = (SLimitInfo) _is.read(cache_limitInfo, 15, false);
        this.welfareInfo = (SWelfareInfo) _is.read(cache_welfareInfo, 16, false);
        this.powerTopExt = (SPowerTopExt) _is.read(cache_powerTopExt, 17, false);
    }
}
