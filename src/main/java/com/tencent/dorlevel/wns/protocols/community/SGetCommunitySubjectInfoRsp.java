/*
 * Holds the fields of a community subject info response and converts them to and from the tagged
 * JCE binary format. writeTo emits each field under a fixed numeric tag from 0 to 21 in
 * declaration order, and readFrom reads those same tags back into the same fields, so a field's
 * tag must match in both methods. Numeric fields are always written, while string and list fields
 * are written only when non-null. The static cache list gives readFrom a prototype for decoding
 * topPostId, and the constructors fill a leading run of fields in tag order, leaving the rest at
 * their initial values.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunitySubjectInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    static int cache_style = 0;

    /**
     * Prototype for decoding topPostId in readFrom: the single Integer added in the static block
     * tells the JCE reader what element type to build. It is shared by every instance and is never
     * written by writeTo.
     */
    static ArrayList<Integer> cache_topPostId = new ArrayList<>();

    static int cache_state;

    static int cache_report_feed_type;

    /**
     * Numeric fields start at 0 and writeTo writes them with no condition, so their tags appear in
     * every encoded message, zero included.
     */
    public int count = 0;

    public int type = 0;

    /**
     * String fields start as empty strings rather than null, so a freshly built instance writes
     * all of them; setting one to null drops its tag from the output.
     */
    public String title = "";

    public String desc = "";

    public String imgUrl = "";

    public int permission = 0;

    public int status = 0;

    public int hotValue = 0;

    public int beginTs = 0;

    public int endTs = 0;

    public String subTitle = "";

    public String figureUrl = "";

    public String searchImgUrl = "";

    public String prizeImgUrl = "";

    public int style = 0;

    /**
     * Unlike the other reference fields this list starts as null, so tag 15 is left out of
     * writeTo's output until a list is assigned.
     */
    public ArrayList<Integer> topPostId = null;

    public int state = 0;

    /**
     * The only field whose initializer is neither zero nor empty, so any constructor with fewer
     * than 18 arguments leaves it at 1.
     */
    public int report_feed_type = 1;

    public String feedReadDesc = "";

    public String feedNumberDesc = "";

    public String publishBtnDesc = "";

    public int feedDataType = 0;

    /**
     * Leaves every field at its initializer; readFrom then uses those values as the fallbacks for
     * absent numeric tags.
     */
    public SGetCommunitySubjectInfoRsp() {
    }

    /**
     * Each constructor from here on sets a leading run of fields in tag order, one more than the
     * one before; fields past the last argument keep their initializers, so this one leaves
     * report_feed_type at 1 and every string empty.
     */
    public SGetCommunitySubjectInfoRsp(int count) {
        this.count = count;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type) {
        this.count = count;
        this.type = type;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title) {
        this.count = count;
        this.type = type;
        this.title = title;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
    }

    /**
     * Adds subTitle, the first string after the run of int tags 5 to 9; parameter order follows
     * tag order rather than grouping by type.
     */
    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle, String figureUrl) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
        this.figureUrl = figureUrl;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle, String figureUrl, String searchImgUrl) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
        this.figureUrl = figureUrl;
        this.searchImgUrl = searchImgUrl;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle, String figureUrl, String searchImgUrl, String prizeImgUrl) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
        this.figureUrl = figureUrl;
        this.searchImgUrl = searchImgUrl;
        this.prizeImgUrl = prizeImgUrl;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle, String figureUrl, String searchImgUrl, String prizeImgUrl, int style) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
        this.figureUrl = figureUrl;
        this.searchImgUrl = searchImgUrl;
        this.prizeImgUrl = prizeImgUrl;
        this.style = style;
    }

    /**
     * First constructor that sets topPostId; the list is assigned by reference, so changes the
     * caller makes to it afterwards show up when this instance is written.
     */
    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle, String figureUrl, String searchImgUrl, String prizeImgUrl, int style, ArrayList<Integer> topPostId) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
        this.figureUrl = figureUrl;
        this.searchImgUrl = searchImgUrl;
        this.prizeImgUrl = prizeImgUrl;
        this.style = style;
        this.topPostId = topPostId;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle, String figureUrl, String searchImgUrl, String prizeImgUrl, int style, ArrayList<Integer> topPostId, int state) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
        this.figureUrl = figureUrl;
        this.searchImgUrl = searchImgUrl;
        this.prizeImgUrl = prizeImgUrl;
        this.style = style;
        this.topPostId = topPostId;
        this.state = state;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle, String figureUrl, String searchImgUrl, String prizeImgUrl, int style, ArrayList<Integer> topPostId, int state, int report_feed_type) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
        this.figureUrl = figureUrl;
        this.searchImgUrl = searchImgUrl;
        this.prizeImgUrl = prizeImgUrl;
        this.style = style;
        this.topPostId = topPostId;
        this.state = state;
        this.report_feed_type = report_feed_type;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle, String figureUrl, String searchImgUrl, String prizeImgUrl, int style, ArrayList<Integer> topPostId, int state, int report_feed_type, String feedReadDesc) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
        this.figureUrl = figureUrl;
        this.searchImgUrl = searchImgUrl;
        this.prizeImgUrl = prizeImgUrl;
        this.style = style;
        this.topPostId = topPostId;
        this.state = state;
        this.report_feed_type = report_feed_type;
        this.feedReadDesc = feedReadDesc;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle, String figureUrl, String searchImgUrl, String prizeImgUrl, int style, ArrayList<Integer> topPostId, int state, int report_feed_type, String feedReadDesc, String feedNumberDesc) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
        this.figureUrl = figureUrl;
        this.searchImgUrl = searchImgUrl;
        this.prizeImgUrl = prizeImgUrl;
        this.style = style;
        this.topPostId = topPostId;
        this.state = state;
        this.report_feed_type = report_feed_type;
        this.feedReadDesc = feedReadDesc;
        this.feedNumberDesc = feedNumberDesc;
    }

    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle, String figureUrl, String searchImgUrl, String prizeImgUrl, int style, ArrayList<Integer> topPostId, int state, int report_feed_type, String feedReadDesc, String feedNumberDesc, String publishBtnDesc) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
        this.figureUrl = figureUrl;
        this.searchImgUrl = searchImgUrl;
        this.prizeImgUrl = prizeImgUrl;
        this.style = style;
        this.topPostId = topPostId;
        this.state = state;
        this.report_feed_type = report_feed_type;
        this.feedReadDesc = feedReadDesc;
        this.feedNumberDesc = feedNumberDesc;
        this.publishBtnDesc = publishBtnDesc;
    }

    /**
     * Sets all 22 fields, so none keeps its initializer; passing null for any string or for
     * topPostId makes writeTo skip that tag.
     */
    public SGetCommunitySubjectInfoRsp(int count, int type, String title, String desc, String imgUrl, int permission, int status, int hotValue, int beginTs, int endTs, String subTitle, String figureUrl, String searchImgUrl, String prizeImgUrl, int style, ArrayList<Integer> topPostId, int state, int report_feed_type, String feedReadDesc, String feedNumberDesc, String publishBtnDesc, int feedDataType) {
        this.count = count;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.permission = permission;
        this.status = status;
        this.hotValue = hotValue;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.subTitle = subTitle;
        this.figureUrl = figureUrl;
        this.searchImgUrl = searchImgUrl;
        this.prizeImgUrl = prizeImgUrl;
        this.style = style;
        this.topPostId = topPostId;
        this.state = state;
        this.report_feed_type = report_feed_type;
        this.feedReadDesc = feedReadDesc;
        this.feedNumberDesc = feedNumberDesc;
        this.publishBtnDesc = publishBtnDesc;
        this.feedDataType = feedDataType;
    }

    /**
     * Writes each field under its tag in ascending order from 0 to 21. Tags must stay in step with
     * readFrom; moving a field to another tag here without the same change there would send its
     * value to the wrong field or lose it on decode.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // Tags 0 and 1 are plain ints with no null check, so every encoded message starts with
        // count and type.
        out.write(this.count, 0);
        out.write(this.type, 1);
        // Reference fields are written only when non-null, so a null string produces no entry for
        // its tag rather than an empty string.
        if (this.title != null) {
            out.write(this.title, 2);
        }

        if (this.desc != null) {
            out.write(this.desc, 3);
        }

        if (this.imgUrl != null) {
            out.write(this.imgUrl, 4);
        }

        out.write(this.permission, 5);
        out.write(this.status, 6);
        out.write(this.hotValue, 7);
        out.write(this.beginTs, 8);
        out.write(this.endTs, 9);
        // Tags 10 to 13 follow the same null rule; each is checked on its own, so one null string
        // does not affect its neighbours.
        if (this.subTitle != null) {
            out.write(this.subTitle, 10);
        }

        if (this.figureUrl != null) {
            out.write(this.figureUrl, 11);
        }

        if (this.searchImgUrl != null) {
            out.write(this.searchImgUrl, 12);
        }

        if (this.prizeImgUrl != null) {
            out.write(this.prizeImgUrl, 13);
        }

        out.write(this.style, 14);
        // A null list is left out entirely, while an empty list is still written under tag 15.
        if (this.topPostId != null) {
            out.write(this.topPostId, 15);
        }

        // state and report_feed_type are written right after the optional list, so tags 16 and 17
        // are present whether or not topPostId was written.
        out.write(this.state, 16);
        out.write(this.report_feed_type, 17);
        if (this.feedReadDesc != null) {
            out.write(this.feedReadDesc, 18);
        }

        if (this.feedNumberDesc != null) {
            out.write(this.feedNumberDesc, 19);
        }

        if (this.publishBtnDesc != null) {
            out.write(this.publishBtnDesc, 20);
        }

        // Last and highest tag; readFrom reads tag 21 last as well, keeping both methods in the
        // same order.
        out.write(this.feedDataType, 21);
    }

    /**
     * Reads every tag as optional (the false argument), so a message missing any tag decodes
     * without an error. Int fields pass their current value as the fallback, while strings and the
     * list are set from what the reader returns, with no fallback to the current value.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // On a fresh instance a message lacking tag 0 leaves count at 0; on a reused instance it
        // leaves whatever count held before, since the old value is passed as the default.
        this.count = in.read(this.count, 0, false);
        this.type = in.read(this.type, 1, false);
        // Strings ignore the field's current value; the result is whatever readString yields for
        // tag 2, and it replaces the empty-string initializer.
        this.title = in.readString(2, false);
        this.desc = in.readString(3, false);
        this.imgUrl = in.readString(4, false);
        this.permission = in.read(this.permission, 5, false);
        this.status = in.read(this.status, 6, false);
        this.hotValue = in.read(this.hotValue, 7, false);
        this.beginTs = in.read(this.beginTs, 8, false);
        // beginTs and endTs are read separately, each with its own fallback; nothing ties one to
        // the other, so a decoded endTs may be smaller than beginTs.
        this.endTs = in.read(this.endTs, 9, false);
        this.subTitle = in.readString(10, false);
        this.figureUrl = in.readString(11, false);
        this.searchImgUrl = in.readString(12, false);
        this.prizeImgUrl = in.readString(13, false);
        this.style = in.read(this.style, 14, false);
        // The cached one-element list is passed so the reader knows to decode a list of Integer
        // values under tag 15; the raw ArrayList cast makes this an unchecked assignment to
        // ArrayList<Integer>.
        this.topPostId = (ArrayList)in.read((Object)cache_topPostId, 15, false);
        this.state = in.read(this.state, 16, false);
        // A fresh instance keeps 1 here when tag 17 is absent, because report_feed_type starts at
        // 1 and is passed as the default.
        this.report_feed_type = in.read(this.report_feed_type, 17, false);
        this.feedReadDesc = in.readString(18, false);
        this.feedNumberDesc = in.readString(19, false);
        this.publishBtnDesc = in.readString(20, false);
        this.feedDataType = in.read(this.feedDataType, 21, false);
    }

    static {
        // Runs once when the class loads, giving the list prototype its single Integer element
        // before any readFrom call uses it.
        cache_topPostId.add(0);
        cache_state = 0;
        cache_report_feed_type = 0;
    }
}
