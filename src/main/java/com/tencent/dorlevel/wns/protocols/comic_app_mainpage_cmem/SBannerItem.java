/*
 * Holds one banner entry and converts it to and from the JCE tagged binary format. Values arrive
 * either through the constructors or through readFrom, which overwrites every field from a stream.
 * Each constructor fills a leading run of fields in declaration order and leaves the rest at their
 * initializers. writeTo emits the fields under tags 0 to 20 in that same order, leaving out null
 * strings and null lists, and readFrom reads the same tags with none of them required. Two static
 * one-element lists act as type templates so that readFrom can decode the two list fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Every field is public and unchecked, so callers may set any value, including null for the string
 * and list fields; writeTo copes with those nulls by leaving the matching tag out of the stream.
 */
public final class SBannerItem extends JceStruct {
    /**
     * Fixed at 0, so Java serialization of this class uses this value instead of a fingerprint
     * computed from the class shape.
     */
    private static final long serialVersionUID = 0L;
    /**
     * The string fields start as "" rather than null, so an object from the no-argument
     * constructor writes every one of their tags.
     */
    public String id = "";
    public String name = "";
    public String imgUrl = "";
    public String jumpUrl = "";
    /**
     * beginTime and endTime are plain longs with no ordering check between them; both are always
     * written, so 0 is sent when they were never set.
     */
    public long beginTime = 0;
    public long endTime = 0;
    public int awardCount = 0;
    public String awardText = "";
    public int platId = 0;
    /**
     * beginVersion and endVersion start as non-empty four-part strings rather than "", so any
     * constructor that stops before them still leaves these values in place for writeTo to send.
     */
    public String beginVersion = "0.0.0.0";
    public String endVersion = "999.999.999.999";
    public String channel = "";
    public int userType = 0;
    public String androidImgUrl = "";
    public String iosImgUrl = "";
    /**
     * state starts at 2 and showDay at 3 rather than 0; a constructor that stops before them keeps
     * those starting values, and writeTo always sends them because they are primitives.
     */
    public int state = 2;
    /**
     * Null by default, unlike the string fields; while it is null, writeTo leaves out tag 16
     * entirely instead of sending an empty list.
     */
    public ArrayList<Long> grayUinWhiteList = null;
    public int grayUinPackageId = 0;
    /**
     * Also null by default, so tag 18 is missing from the stream unless a list is supplied.
     */
    public ArrayList<SMultiChannel> multiChannelList = null;
    public String actId = "";
    public int showDay = 3;

    /**
     * Leaves every field at its initializer, for example state 2 and showDay 3, which readFrom can
     * then overwrite from a stream.
     */
    public SBannerItem() {
    }

    /**
     * Each longer constructor repeats the assignments of the one before it and adds the next field
     * in declaration order; for example new SBannerItem("a", "b") sets id and name and leaves
     * imgUrl as "" and endVersion at its default. Null arguments are stored as given.
     */
    public SBannerItem(String id) {
        this.id = id;
    }

    public SBannerItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SBannerItem(String id, String name, String imgUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion, String endVersion) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion, String endVersion, String channel) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.channel = channel;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion, String endVersion, String channel, int userType) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.channel = channel;
        this.userType = userType;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion, String endVersion, String channel, int userType, String androidImgUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.channel = channel;
        this.userType = userType;
        this.androidImgUrl = androidImgUrl;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion, String endVersion, String channel, int userType, String androidImgUrl, String iosImgUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.channel = channel;
        this.userType = userType;
        this.androidImgUrl = androidImgUrl;
        this.iosImgUrl = iosImgUrl;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion, String endVersion, String channel, int userType, String androidImgUrl, String iosImgUrl, int state) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.channel = channel;
        this.userType = userType;
        this.androidImgUrl = androidImgUrl;
        this.iosImgUrl = iosImgUrl;
        this.state = state;
    }

    /**
     * From this constructor on, list arguments are assigned by reference, not copied, so later
     * changes to the caller's list show up in this item and in what writeTo sends.
     */
    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion, String endVersion, String channel, int userType, String androidImgUrl, String iosImgUrl, int state, ArrayList<Long> grayUinWhiteList) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.channel = channel;
        this.userType = userType;
        this.androidImgUrl = androidImgUrl;
        this.iosImgUrl = iosImgUrl;
        this.state = state;
        this.grayUinWhiteList = grayUinWhiteList;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion, String endVersion, String channel, int userType, String androidImgUrl, String iosImgUrl, int state, ArrayList<Long> grayUinWhiteList, int grayUinPackageId) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.channel = channel;
        this.userType = userType;
        this.androidImgUrl = androidImgUrl;
        this.iosImgUrl = iosImgUrl;
        this.state = state;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion, String endVersion, String channel, int userType, String androidImgUrl, String iosImgUrl, int state, ArrayList<Long> grayUinWhiteList, int grayUinPackageId, ArrayList<SMultiChannel> multiChannelList) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.channel = channel;
        this.userType = userType;
        this.androidImgUrl = androidImgUrl;
        this.iosImgUrl = iosImgUrl;
        this.state = state;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
        this.multiChannelList = multiChannelList;
    }

    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion, String endVersion, String channel, int userType, String androidImgUrl, String iosImgUrl, int state, ArrayList<Long> grayUinWhiteList, int grayUinPackageId, ArrayList<SMultiChannel> multiChannelList, String actId) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.channel = channel;
        this.userType = userType;
        this.androidImgUrl = androidImgUrl;
        this.iosImgUrl = iosImgUrl;
        this.state = state;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
        this.multiChannelList = multiChannelList;
        this.actId = actId;
    }

    /**
     * Sets all twenty-one instance fields, one for each tag from 0 to 20; adding a field means
     * extending this parameter list as well as writeTo and readFrom.
     */
    public SBannerItem(String id, String name, String imgUrl, String jumpUrl, long beginTime, long endTime, int awardCount, String awardText, int platId, String beginVersion, String endVersion, String channel, int userType, String androidImgUrl, String iosImgUrl, int state, ArrayList<Long> grayUinWhiteList, int grayUinPackageId, ArrayList<SMultiChannel> multiChannelList, String actId, int showDay) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.awardCount = awardCount;
        this.awardText = awardText;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.channel = channel;
        this.userType = userType;
        this.androidImgUrl = androidImgUrl;
        this.iosImgUrl = iosImgUrl;
        this.state = state;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
        this.multiChannelList = multiChannelList;
        this.actId = actId;
        this.showDay = showDay;
    }

    /**
     * Writes the fields in ascending tag order, 0 through 20, each tag matching the one readFrom
     * uses for the same field; giving a field a different tag on only one side would make the
     * reader misplace or drop that value.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference-typed fields are written only when non-null, so a null id produces no tag 0 at
        // all and the reader sees that tag as absent rather than as an empty string.
        if (null != id) {
            _os.write(id, 0);
        }
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != imgUrl) {
            _os.write(imgUrl, 2);
        }
        if (null != jumpUrl) {
            _os.write(jumpUrl, 3);
        }
        // Primitive fields have no null state and are written unconditionally, so a zero value is
        // still sent under its tag.
        _os.write(beginTime, 4);
        _os.write(endTime, 5);
        _os.write(awardCount, 6);
        if (null != awardText) {
            _os.write(awardText, 7);
        }
        _os.write(platId, 8);
        if (null != beginVersion) {
            _os.write(beginVersion, 9);
        }
        if (null != endVersion) {
            _os.write(endVersion, 10);
        }
        if (null != channel) {
            _os.write(channel, 11);
        }
        _os.write(userType, 12);
        if (null != androidImgUrl) {
            _os.write(androidImgUrl, 13);
        }
        if (null != iosImgUrl) {
            _os.write(iosImgUrl, 14);
        }
        _os.write(state, 15);
        // The list is handed to the stream whole under one tag, with its Long elements encoded
        // inside that tag.
        if (null != grayUinWhiteList) {
            _os.write(grayUinWhiteList, 16);
        }
        _os.write(grayUinPackageId, 17);
        if (null != multiChannelList) {
            _os.write(multiChannelList, 18);
        }
        if (null != actId) {
            _os.write(actId, 19);
        }
        // showDay holds the last tag, 20; a new field would take tag 21 both here and in readFrom.
        _os.write(showDay, 20);
    }

    static int cacheUserType;
    static int cacheState;
    /**
     * One-element template list: readFrom passes it to the stream so the reader can tell from its
     * single 0L entry that tag 16 holds a list of longs. It is shared by all instances, and the
     * shown code only passes it to read.
     */
    static ArrayList<Long> cacheGrayUinWhiteList;
    static {
        cacheGrayUinWhiteList = new ArrayList<Long>();
        cacheGrayUinWhiteList.add(0L);
    }
    /**
     * Same template role for tag 18: its one default SMultiChannel tells the reader which struct
     * type to build for each element.
     */
    static ArrayList<SMultiChannel> cacheMultiChannelList;
    static {
        cacheMultiChannelList = new ArrayList<SMultiChannel>();
        SMultiChannel tmp0 = new SMultiChannel();
        cacheMultiChannelList.add(tmp0);
    }

    /**
     * Reads every tag as optional, in the same 0 to 20 order writeTo uses, so a stream that omits
     * some tags, such as the null fields writeTo skipped, still decodes.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // String reads take no fallback argument, so the field's initializer is not offered to the
        // stream as a default and the field takes whatever readString returns for tag 0.
        id = _is.readString(0, false);
        name = _is.readString(1, false);
        imgUrl = _is.readString(2, false);
        jumpUrl = _is.readString(3, false);
        // Primitive reads pass the field's current value as the fallback, so an absent tag 4
        // leaves beginTime as it was before readFrom ran.
        beginTime = _is.read(beginTime, 4, false);
        endTime = _is.read(endTime, 5, false);
        awardCount = _is.read(awardCount, 6, false);
        awardText = _is.readString(7, false);
        platId = _is.read(platId, 8, false);
        beginVersion = _is.readString(9, false);
        endVersion = _is.readString(10, false);
        channel = _is.readString(11, false);
        userType = _is.read(userType, 12, false);
        androidImgUrl = _is.readString(13, false);
        iosImgUrl = _is.readString(14, false);
        state = _is.read(state, 15, false);
        // The template is passed as an Object and the decoded value is cast back to a list of
        // longs; tag 18 below follows the same pattern with SMultiChannel.
        grayUinWhiteList = (ArrayList<Long>) _is.read((Object) cacheGrayUinWhiteList, 16, false);
        grayUinPackageId = _is.read(grayUinPackageId, 17, false);
        multiChannelList = (ArrayList<SMultiChannel>) _is.read((Object) cacheMultiChannelList, 18, false);
        actId = _is.readString(19, false);
        // If tag 20 is missing, showDay keeps its current value, which is 3 on an object built by
        // the no-argument constructor.
        showDay = _is.read(showDay, 20, false);
    }
}
