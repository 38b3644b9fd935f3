/*
 * Describes one banner entry as a JCE struct of twelve fields, tagged 0 to 11 in declaration
 * order. Constructors fill a leading run of these fields. writeTo emits them, skipping null
 * strings and lists, and readFrom reads the same tags back, decoding the two lists through static
 * one-element prototype lists.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBannerDetail extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The long and int fields are always written, so a zero still appears on the wire. Only
     * strings and lists can be left out.
     */
    public long id = 0;
    public String name = "";
    public String imgUrl = "";
    public String jumpUrl = "";
    public long beginTime = 0;
    public long endTime = 0;
    public int platId = 0;
    public String beginVersion = "0.0.0.0";
    public String endVersion = "999.999.999.999";
    public int grayUinPackageId = 0;
    /**
     * Both lists start as null, so tags 10 and 11 are not written until a list is assigned.
     */
    public ArrayList<Long> whiteList = null;
    public ArrayList<Long> blackList = null;

    public SBannerDetail() {
    }

    public SBannerDetail(long id) {
        this.id = id;
    }

    public SBannerDetail(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SBannerDetail(long id, String name, String imgUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public SBannerDetail(long id, String name, String imgUrl, String jumpUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
    }

    public SBannerDetail(long id, String name, String imgUrl, String jumpUrl, long beginTime) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
    }

    public SBannerDetail(long id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public SBannerDetail(long id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int platId) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
    }

    public SBannerDetail(long id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int platId, String beginVersion) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
        this.beginVersion = beginVersion;
    }

    public SBannerDetail(long id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int platId, String beginVersion, String endVersion) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
    }

    public SBannerDetail(long id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int platId, String beginVersion, String endVersion, int grayUinPackageId) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.grayUinPackageId = grayUinPackageId;
    }

    public SBannerDetail(long id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int platId, String beginVersion, String endVersion, int grayUinPackageId, ArrayList<Long> whiteList) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.grayUinPackageId = grayUinPackageId;
        this.whiteList = whiteList;
    }

    /**
     * The two list references are stored as given, so later changes made through those lists are
     * seen by this object.
     */
    public SBannerDetail(long id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int platId, String beginVersion, String endVersion, int grayUinPackageId, ArrayList<Long> whiteList, ArrayList<Long> blackList) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.grayUinPackageId = grayUinPackageId;
        this.whiteList = whiteList;
        this.blackList = blackList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The tag numbers here must match readFrom one for one. Renumbering a field breaks
        // decoding of data written with the old numbers.
        os.write(this.id, 0);
        if (null != this.name) {
            os.write(this.name, 1);
        }
        if (null != this.imgUrl) {
            os.write(this.imgUrl, 2);
        }
        if (null != this.jumpUrl) {
            os.write(this.jumpUrl, 3);
        }
        os.write(this.beginTime, 4);
        os.write(this.endTime, 5);
        os.write(this.platId, 6);
        // A null version string is skipped, not replaced by its default.
        if (null != this.beginVersion) {
            os.write(this.beginVersion, 7);
        }
        if (null != this.endVersion) {
            os.write(this.endVersion, 8);
        }
        os.write(this.grayUinPackageId, 9);
        if (null != this.whiteList) {
            os.write(this.whiteList, 10);
        }
        if (null != this.blackList) {
            os.write(this.blackList, 11);
        }
    }

    /**
     * Prototype lists for readFrom, each holding a single Long 0 so the reader knows the elements
     * are longs. They are static and shared by every instance.
     */
    static ArrayList<Long> cache_whiteList = new ArrayList<>();

    static ArrayList<Long> cache_blackList;

    static {
        Long whiteItem = 0L;
        cache_whiteList.add(whiteItem);
        // cache_blackList is created in the static block rather than at its declaration. It is
        // still filled before any readFrom, because static initialization completes at class load.
        cache_blackList = new ArrayList<>();
        Long blackItem = 0L;
        cache_blackList.add(blackItem);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each numeric read passes the field's current value as the default, so reading into a
        // reused object keeps old values for absent tags.
        this.id = is.read(this.id, 0, false);
        this.name = is.readString(1, false);
        this.imgUrl = is.readString(2, false);
        this.jumpUrl = is.readString(3, false);
        this.beginTime = is.read(this.beginTime, 4, false);
        this.endTime = is.read(this.endTime, 5, false);
        this.platId = is.read(this.platId, 6, false);
        this.beginVersion = is.readString(7, false);
        this.endVersion = is.readString(8, false);
        this.grayUinPackageId = is.read(this.grayUinPackageId, 9, false);
        // Both results are cast unchecked to ArrayList<Long>. The Long element type comes only
        // from the prototypes.
        this.whiteList = (ArrayList<Long>) is.read(cache_whiteList, 10, false);
        this.blackList = (ArrayList<Long>) is.read(cache_blackList, 11, false);
    }
}
