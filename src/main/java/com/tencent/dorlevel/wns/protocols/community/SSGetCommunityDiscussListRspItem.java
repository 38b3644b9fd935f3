/*
 * Holds a flat record of twenty-two public fields of int, long, String and list-of-Long values,
 * each bound to a fixed JCE tag from 0 to 21 in declaration order. Instances are built with one of
 * twenty-three telescoping constructors or by setting fields directly. writeTo emits the fields in
 * ascending tag order, and readFrom consumes the same tags in that order. Null strings and a null
 * list are skipped on write, while numeric fields are always written. The static topPostId
 * template holds one Long so the reader can type the list elements.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSGetCommunityDiscussListRspItem extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Tag 0. It is written unconditionally, so a default item still encodes an id of 0.
     */
    public long id = 0;

    /**
     * Tag 1, always written.
     */
    public int type = 0;

    /**
     * Tags 2 to 4 hold title, desc and imgUrl. Each defaults to an empty string, which is written,
     * whereas assigning null drops the tag from the output.
     */
    public String title = "";

    public String desc = "";

    public String imgUrl = "";

    /**
     * Tags 5 to 10 are the numeric fields from status through endTs. status and permission are
     * int, while count, createTime, beginTs and endTs are long, and each read picks the matching
     * overload because the fallback passed to it has the field's own type.
     */
    public int status = 0;

    public long count = 0;

    public int permission = 0;

    public long createTime = 0;

    public long beginTs = 0;

    public long endTs = 0;

    /**
     * Tags 11 to 13. Like the other strings, they are only skipped on write when null.
     */
    public String searchImgUrl = "";

    public String subTitle = "";

    public String prizeImgUrl = "";

    /**
     * Tag 14, always written.
     */
    public int showStyle = 0;

    /**
     * Tag 15. Unlike the strings, this starts as null, so an item built without it omits the tag
     * entirely until a list is assigned.
     */
    public ArrayList<Long> topPostId = null;

    /**
     * Tags 16 to 18 are the last three strings, and each is skipped on write when null.
     */
    public String figureUrl = "";

    public String appUrl = "";

    public String mqqUrl = "";

    /**
     * Tags 19 to 21 close the struct and are always written, so every encoded item ends with these
     * three int values.
     */
    public int iconType = 0;

    public int isTop = 0;

    public int upFlag = 0;

    /**
     * The no-argument form leaves every field at its declared default: zeros, empty strings and a
     * null topPostId.
     */
    public SSGetCommunityDiscussListRspItem() {
    }

    /**
     * The constructors below are telescoping. Each takes one more argument than the one before, in
     * tag order, and assigns exactly that prefix of fields; every later field keeps its default.
     */
    public SSGetCommunityDiscussListRspItem(long id) {
        this.id = id;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Strings are stored as given, so passing null here makes writeTo skip tag 2.
     */
    public SSGetCommunityDiscussListRspItem(long id, int type, String title) {
        this.id = id;
        this.type = type;
        this.title = title;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
    }

    /**
     * Six-argument form. For example, (1L, 2, "a", "b", "c", 3) sets status to 3 and leaves count,
     * permission and every later field at 0, empty or null.
     */
    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
    }

    /**
     * count is a long, so an int argument passed here widens silently; for example, 5 becomes 5L.
     */
    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime, long beginTs) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
    }

    /**
     * Eleven arguments reach endTs at tag 10. searchImgUrl and every later string stay empty, and
     * topPostId stays null.
     */
    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs, String searchImgUrl) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.searchImgUrl = searchImgUrl;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs, String searchImgUrl, String subTitle) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.searchImgUrl = searchImgUrl;
        this.subTitle = subTitle;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs, String searchImgUrl, String subTitle,
                                            String prizeImgUrl) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.searchImgUrl = searchImgUrl;
        this.subTitle = subTitle;
        this.prizeImgUrl = prizeImgUrl;
    }

    /**
     * Fifteen arguments stop at showStyle, tag 14, the last field before the list.
     */
    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs, String searchImgUrl, String subTitle,
                                            String prizeImgUrl, int showStyle) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.searchImgUrl = searchImgUrl;
        this.subTitle = subTitle;
        this.prizeImgUrl = prizeImgUrl;
        this.showStyle = showStyle;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * in what writeTo encodes.
     */
    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs, String searchImgUrl, String subTitle,
                                            String prizeImgUrl, int showStyle, ArrayList<Long> topPostId) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.searchImgUrl = searchImgUrl;
        this.subTitle = subTitle;
        this.prizeImgUrl = prizeImgUrl;
        this.showStyle = showStyle;
        this.topPostId = topPostId;
    }

    /**
     * Adds figureUrl after the list. To set it, the caller must also supply topPostId; null is
     * accepted there and keeps tag 15 out of the encoding.
     */
    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs, String searchImgUrl, String subTitle,
                                            String prizeImgUrl, int showStyle, ArrayList<Long> topPostId, String figureUrl) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.searchImgUrl = searchImgUrl;
        this.subTitle = subTitle;
        this.prizeImgUrl = prizeImgUrl;
        this.showStyle = showStyle;
        this.topPostId = topPostId;
        this.figureUrl = figureUrl;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs, String searchImgUrl, String subTitle,
                                            String prizeImgUrl, int showStyle, ArrayList<Long> topPostId, String figureUrl, String appUrl) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.searchImgUrl = searchImgUrl;
        this.subTitle = subTitle;
        this.prizeImgUrl = prizeImgUrl;
        this.showStyle = showStyle;
        this.topPostId = topPostId;
        this.figureUrl = figureUrl;
        this.appUrl = appUrl;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs, String searchImgUrl, String subTitle,
                                            String prizeImgUrl, int showStyle, ArrayList<Long> topPostId, String figureUrl, String appUrl, String mqqUrl) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.searchImgUrl = searchImgUrl;
        this.subTitle = subTitle;
        this.prizeImgUrl = prizeImgUrl;
        this.showStyle = showStyle;
        this.topPostId = topPostId;
        this.figureUrl = figureUrl;
        this.appUrl = appUrl;
        this.mqqUrl = mqqUrl;
    }

    /**
     * Twenty arguments reach iconType. isTop and upFlag stay 0 but are still written as tags 20
     * and 21.
     */
    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs, String searchImgUrl, String subTitle,
                                            String prizeImgUrl, int showStyle, ArrayList<Long> topPostId, String figureUrl, String appUrl, String mqqUrl, int iconType) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.searchImgUrl = searchImgUrl;
        this.subTitle = subTitle;
        this.prizeImgUrl = prizeImgUrl;
        this.showStyle = showStyle;
        this.topPostId = topPostId;
        this.figureUrl = figureUrl;
        this.appUrl = appUrl;
        this.mqqUrl = mqqUrl;
        this.iconType = iconType;
    }

    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs, String searchImgUrl, String subTitle,
                                            String prizeImgUrl, int showStyle, ArrayList<Long> topPostId, String figureUrl, String appUrl, String mqqUrl, int iconType, int isTop) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.searchImgUrl = searchImgUrl;
        this.subTitle = subTitle;
        this.prizeImgUrl = prizeImgUrl;
        this.showStyle = showStyle;
        this.topPostId = topPostId;
        this.figureUrl = figureUrl;
        this.appUrl = appUrl;
        this.mqqUrl = mqqUrl;
        this.iconType = iconType;
        this.isTop = isTop;
    }

    /**
     * The full form sets all twenty-two fields. For example, passing null for topPostId and
     * figureUrl, with every other argument non-null, yields an encoding that lacks tags 15 and 16
     * but still holds tags 0 to 14 and 17 to 21.
     */
    public SSGetCommunityDiscussListRspItem(long id, int type, String title, String desc,
                                            String imgUrl, int status, long count, int permission, long createTime,
                                            long beginTs, long endTs, String searchImgUrl, String subTitle,
                                            String prizeImgUrl, int showStyle, ArrayList<Long> topPostId, String figureUrl, String appUrl, String mqqUrl, int iconType, int isTop,
                                            int upFlag) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.status = status;
        this.count = count;
        this.permission = permission;
        this.createTime = createTime;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.searchImgUrl = searchImgUrl;
        this.subTitle = subTitle;
        this.prizeImgUrl = prizeImgUrl;
        this.showStyle = showStyle;
        this.topPostId = topPostId;
        this.figureUrl = figureUrl;
        this.appUrl = appUrl;
        this.mqqUrl = mqqUrl;
        this.iconType = iconType;
        this.isTop = isTop;
        this.upFlag = upFlag;
    }


    /**
     * Writes the fields in strictly ascending tag order from 0 to 21, the same order readFrom
     * consumes them. Primitives are always written; strings and the list are written only when
     * non-null.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        // id, count, createTime, beginTs and endTs are long, so those calls pick the long write
        // overload, while the int fields pick the int overload.
        os.write(this.id, 0);
        os.write(this.type, 1);
        if (null != this.title) {
            os.write(this.title, 2);
        }
        if (null != this.desc) {
            os.write(this.desc, 3);
        }
        if (null != this.imgUrl) {
            os.write(this.imgUrl, 4);
        }
        os.write(this.status, 5);
        os.write(this.count, 6);
        os.write(this.permission, 7);
        os.write(this.createTime, 8);
        os.write(this.beginTs, 9);
        os.write(this.endTs, 10);
        if (null != this.searchImgUrl) {
            os.write(this.searchImgUrl, 11);
        }
        if (null != this.subTitle) {
            os.write(this.subTitle, 12);
        }
        if (null != this.prizeImgUrl) {
            os.write(this.prizeImgUrl, 13);
        }
        os.write(this.showStyle, 14);
        // Skipping a null list leaves a gap at tag 15. Reading tolerates absent tags because every
        // read in readFrom marks its tag as not required.
        if (null != this.topPostId) {
            os.write(this.topPostId, 15);
        }
        if (null != this.figureUrl) {
            os.write(this.figureUrl, 16);
        }
        if (null != this.appUrl) {
            os.write(this.appUrl, 17);
        }
        if (null != this.mqqUrl) {
            os.write(this.mqqUrl, 18);
        }
        // The three trailing ints are written even when zero. For example, a default item still
        // emits tags 19, 20 and 21 with the value 0.
        os.write(this.iconType, 19);
        os.write(this.isTop, 20);
        os.write(this.upFlag, 21);
    }

    static int cache_showStyle = 0;

    /**
     * Template list for tag 15. The single Long added in the static block at the end tells the
     * reader to decode the elements as longs, and this static instance is shared by every readFrom
     * call.
     */
    static ArrayList<Long> cache_topPostId = new ArrayList<Long>();

    /**
     * Reads each tag with isRequire false and passes the current value of each numeric field as
     * its fallback, so a stream that lacks some tags still decodes.
     */
    @Override
    public void readFrom(JceInputStream is) {
        // Suppose the input holds only tags 0 and 5. Then type, count and the other numeric fields
        // keep whatever this instance held before, because each read passes that value as the
        // fallback.
        this.id = is.read(this.id, 0, false);
        this.type = is.read(this.type, 1, false);
        // Strings are read without a fallback argument, so unlike the numeric fields, their
        // previous value is not passed in as a default.
        this.title = is.readString(2, false);
        this.desc = is.readString(3, false);
        this.imgUrl = is.readString(4, false);
        this.status = is.read(this.status, 5, false);
        this.count = is.read(this.count, 6, false);
        this.permission = is.read(this.permission, 7, false);
        this.createTime = is.read(this.createTime, 8, false);
        this.beginTs = is.read(this.beginTs, 9, false);
        this.endTs = is.read(this.endTs, 10, false);
        this.searchImgUrl = is.readString(11, false);
        this.subTitle = is.readString(12, false);
        this.prizeImgUrl = is.readString(13, false);
        this.showStyle = is.read(this.showStyle, 14, false);
        // The cast is unchecked. The element type of the decoded list comes from the template's
        // contents, not from the declared generic type.
        this.topPostId = (ArrayList<Long>) is.read(cache_topPostId, 15, false);
        this.figureUrl = is.readString(16, false);
        this.appUrl = is.readString(17, false);
        this.mqqUrl = is.readString(18, false);
        this.iconType = is.read(this.iconType, 19, false);
        this.isTop = is.read(this.isTop, 20, false);
        // upFlag is the last field, and this method reads no tag beyond 21.
        this.upFlag = is.read(this.upFlag, 21, false);
    }

    static {
        // This runs when the class initialises, before any readFrom on it can execute. Without an
        // element, the template list could not tell the reader what type to decode at tag 15.
        cache_topPostId.add(0L);
    }
}
