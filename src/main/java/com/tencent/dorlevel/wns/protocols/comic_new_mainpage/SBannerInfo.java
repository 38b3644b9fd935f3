/*
 * Holds a record of eighteen public fields and serialises it to and from the JCE tagged format,
 * one tag per field from 0 to 17 in declaration order. The same class is the element type of the
 * lists inside SBanner's map, so every list entry there is written and read through these writeTo
 * and readFrom methods. String fields start as empty strings and are dropped from the output only
 * when null, while numeric fields are always written. All reads are optional, so an older stream
 * missing later tags still decodes. The constructor chain sets only a leading run of fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBannerInfo extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Tag 0. This is the only long field in the class; every other numeric field is an int.
     */
    public long bannerId = 0;

    /**
     * Like the other String fields, this defaults to an empty string, so a fresh instance writes
     * tag 1 with an empty value rather than omitting it.
     */
    public String bgTitleImgUrl = "";

    public String bgCoverImgUrl = "";

    public String bgImgUrl = "";

    public String targetUrl = "";

    public String name = "";

    public String copyright = "";

    /**
     * bannerType and openType are plain ints at tags 7 and 9, and this class attaches no fixed set
     * of values to them.
     */
    public int bannerType = 0;

    public String worksId = "";

    public int openType = 0;

    /**
     * beginTime and endTime are stored exactly as given at tags 10 and 11, and this class enforces
     * no ordering between them.
     */
    public int beginTime = 0;

    public int endTime = 0;

    public int priority = 0;

    /**
     * The three gray fields are independent values on the wire (tags 13, 14 and 15), and nothing
     * in this class links one to another.
     */
    public int graySwitch = 0;

    public String grayUinWhiteList = "";

    public int grayUinPackageId = 0;

    /**
     * plat is an int at tag 16 and, like the other numeric fields, is always written.
     */
    public int plat = 0;

    /**
     * This is the highest tag in use. A new field should take tag 18, so that existing tags keep
     * their meaning for data already encoded.
     */
    public String sectionId = "";

    /**
     * Leaves all eighteen fields at their defaults, ready for readFrom to fill in what the stream
     * carries.
     */
    public SBannerInfo() {
    }

    public SBannerInfo(long bannerId) {
        this.bannerId = bannerId;
    }

    /**
     * Each wider overload adds exactly the next field. For example, new SBannerInfo(5L, "t") sets
     * bannerId to 5 and bgTitleImgUrl to "t", and the other sixteen fields stay at "" or 0.
     */
    public SBannerInfo(long bannerId, String bgTitleImgUrl) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright, int bannerType) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
        this.bannerType = bannerType;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright, int bannerType, String worksId) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
        this.bannerType = bannerType;
        this.worksId = worksId;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright, int bannerType, String worksId, int openType) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
        this.bannerType = bannerType;
        this.worksId = worksId;
        this.openType = openType;
    }

    /**
     * From this overload on, several consecutive parameters are all int (openType, beginTime,
     * endTime, priority, graySwitch). A swapped argument therefore still compiles and lands in the
     * wrong field.
     */
    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright, int bannerType, String worksId, int openType, int beginTime) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
        this.bannerType = bannerType;
        this.worksId = worksId;
        this.openType = openType;
        this.beginTime = beginTime;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright, int bannerType, String worksId, int openType, int beginTime, int endTime) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
        this.bannerType = bannerType;
        this.worksId = worksId;
        this.openType = openType;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright, int bannerType, String worksId, int openType, int beginTime, int endTime, int priority) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
        this.bannerType = bannerType;
        this.worksId = worksId;
        this.openType = openType;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.priority = priority;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright, int bannerType, String worksId, int openType, int beginTime, int endTime, int priority, int graySwitch) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
        this.bannerType = bannerType;
        this.worksId = worksId;
        this.openType = openType;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.priority = priority;
        this.graySwitch = graySwitch;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright, int bannerType, String worksId, int openType, int beginTime, int endTime, int priority, int graySwitch, String grayUinWhiteList) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
        this.bannerType = bannerType;
        this.worksId = worksId;
        this.openType = openType;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.priority = priority;
        this.graySwitch = graySwitch;
        this.grayUinWhiteList = grayUinWhiteList;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright, int bannerType, String worksId, int openType, int beginTime, int endTime, int priority, int graySwitch, String grayUinWhiteList, int grayUinPackageId) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
        this.bannerType = bannerType;
        this.worksId = worksId;
        this.openType = openType;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.priority = priority;
        this.graySwitch = graySwitch;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
    }

    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright, int bannerType, String worksId, int openType, int beginTime, int endTime, int priority, int graySwitch, String grayUinWhiteList, int grayUinPackageId, int plat) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
        this.bannerType = bannerType;
        this.worksId = worksId;
        this.openType = openType;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.priority = priority;
        this.graySwitch = graySwitch;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
        this.plat = plat;
    }

    /**
     * This is the only overload that sets sectionId. Its argument order must match the field order
     * exactly, and a null String passed here makes writeTo omit that tag.
     */
    public SBannerInfo(long bannerId, String bgTitleImgUrl, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, String copyright, int bannerType, String worksId, int openType, int beginTime, int endTime, int priority, int graySwitch, String grayUinWhiteList, int grayUinPackageId, int plat, String sectionId) {
        this.bannerId = bannerId;
        this.bgTitleImgUrl = bgTitleImgUrl;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.copyright = copyright;
        this.bannerType = bannerType;
        this.worksId = worksId;
        this.openType = openType;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.priority = priority;
        this.graySwitch = graySwitch;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
        this.plat = plat;
        this.sectionId = sectionId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // bannerId is written unconditionally, so tag 0 always opens the output of this struct.
        _os.write(bannerId, 0);
        // Each String is guarded individually. For example, with bgCoverImgUrl and name null, tags
        // 2 and 5 are missing while tags 1, 3, 4 and 6 are still written.
        if (null != bgTitleImgUrl) {
            _os.write(bgTitleImgUrl, 1);
        }
        if (null != bgCoverImgUrl) {
            _os.write(bgCoverImgUrl, 2);
        }
        if (null != bgImgUrl) {
            _os.write(bgImgUrl, 3);
        }
        if (null != targetUrl) {
            _os.write(targetUrl, 4);
        }
        if (null != name) {
            _os.write(name, 5);
        }
        if (null != copyright) {
            _os.write(copyright, 6);
        }
        // bannerType sits between two Strings, but as a primitive it is written even when zero, so
        // tag 7 is always present.
        _os.write(bannerType, 7);
        if (null != worksId) {
            _os.write(worksId, 8);
        }
        // Tags 9 through 13 are consecutive ints with no null checks, so all five appear in every
        // encoding.
        _os.write(openType, 9);
        _os.write(beginTime, 10);
        _os.write(endTime, 11);
        _os.write(priority, 12);
        _os.write(graySwitch, 13);
        if (null != grayUinWhiteList) {
            _os.write(grayUinWhiteList, 14);
        }
        // grayUinPackageId and plat are always written, even if the String at tag 14 before them
        // was skipped.
        _os.write(grayUinPackageId, 15);
        _os.write(plat, 16);
        if (null != sectionId) {
            // A null sectionId leaves tag 17 out, and readFrom treats that like any other absent
            // optional tag.
            _os.write(sectionId, 17);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is the fallback, so on a fresh instance a missing tag 0 leaves
        // bannerId at 0.
        bannerId = _is.read(bannerId, 0, false);
        // readString takes no fallback value, so an absent String tag does not keep the empty
        // default. The field gets whatever the stream yields for a missing tag.
        bgTitleImgUrl = _is.readString(1, false);
        bgCoverImgUrl = _is.readString(2, false);
        bgImgUrl = _is.readString(3, false);
        targetUrl = _is.readString(4, false);
        name = _is.readString(5, false);
        copyright = _is.readString(6, false);
        // For every int read, the field's own current value is passed as the fallback, so missing
        // tags leave those fields unchanged.
        bannerType = _is.read(bannerType, 7, false);
        worksId = _is.readString(8, false);
        openType = _is.read(openType, 9, false);
        beginTime = _is.read(beginTime, 10, false);
        endTime = _is.read(endTime, 11, false);
        priority = _is.read(priority, 12, false);
        graySwitch = _is.read(graySwitch, 13, false);
        grayUinWhiteList = _is.readString(14, false);
        grayUinPackageId = _is.read(grayUinPackageId, 15, false);
        plat = _is.read(plat, 16, false);
        // Reads follow the same ascending tag order as writeTo. When adding a field, extend both
        // methods with the same tag.
        sectionId = _is.readString(17, false);
    }
}
