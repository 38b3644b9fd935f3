/*
 * Bundles a search result as six typed lists plus count and flag ints, and converts them to and
 * from JCE tags 0 to 11. Lists occupy tags 0 to 3, 9 and 11 and are written only when non-null;
 * the ints at tags 4 to 8 and 10 are always written. readFrom walks the tags in the same ascending
 * order as writeTo, using one static single-element template list per list field to learn each
 * element type. The count fields are separate values carried beside the lists, and nothing here
 * checks them against list sizes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSearchListRsp extends JceStruct {
    /**
     * Template lists are shared by all instances and only guide decoding. This one is created at
     * its declaration and the other five in the static block, but all six hold exactly one
     * prototype element once class loading finishes.
     */
    static ArrayList<SSearchComicVideoInfo> cache_comicVideoInfoList = new ArrayList<>();
    static ArrayList<SFeeds> cache_feedList;
    static ArrayList<SSearchGameInfo> cache_gameInfoList;
    static ArrayList<SSearchLabelInfo> cache_labelInfoList;
    static ArrayList<SSearchTopicInfo> cache_topicInfoList;
    static ArrayList<SSearchUserInfo> cache_userInfoList;
    private static final long serialVersionUID = 0;
    /**
     * All list fields start null, so an instance built with a short constructor omits every list
     * tag it was not given.
     */
    public ArrayList<SSearchComicVideoInfo> comicVideoInfoList = null;
    public int comicVideoNum = 0;
    public ArrayList<SFeeds> feedList = null;
    public ArrayList<SSearchGameInfo> gameInfoList = null;
    public int gameNum = 0;
    /**
     * isEnd defaults to 1, while every other int defaults to 0. A fresh instance decoding a stream
     * that lacks tag 8 therefore ends with isEnd 1, since readFrom keeps the current value for a
     * missing primitive tag.
     */
    public int isEnd = 1;
    public int labelNum = 0;
    public ArrayList<SSearchLabelInfo> labelInfoList = null;
    public int topicNum = 0;
    public ArrayList<SSearchTopicInfo> topicInfoList = null;
    public int userNum = 0;
    public ArrayList<SSearchUserInfo> userInfoList = null;

    static {
        // Each template gets its prototype element here, at class load, before any readFrom can
        // run. The tag 2 template uses SSearchLabelInfo's no-argument constructor.
        cache_comicVideoInfoList.add(new SSearchComicVideoInfo());
        cache_topicInfoList = new ArrayList<>();
        cache_topicInfoList.add(new SSearchTopicInfo());
        cache_labelInfoList = new ArrayList<>();
        cache_labelInfoList.add(new SSearchLabelInfo());
        cache_userInfoList = new ArrayList<>();
        cache_userInfoList.add(new SSearchUserInfo());
        cache_gameInfoList = new ArrayList<>();
        cache_gameInfoList.add(new SSearchGameInfo());
        cache_feedList = new ArrayList<>();
        cache_feedList.add(new SFeeds());
    }

    /**
     * Constructors fill a leading run of fields in tag order, adding one field per overload from
     * comicVideoInfoList (tag 0) to feedList (tag 11). Unset fields keep their defaults; for
     * example, the four-argument form leaves all counts at 0, isEnd at 1, and gameInfoList and
     * feedList null.
     */
    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList) {
        this.comicVideoInfoList = comicVideoInfoList;
    }

    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.topicInfoList = topicInfoList;
    }

    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.topicInfoList = topicInfoList;
        this.labelInfoList = labelInfoList;
    }

    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.topicInfoList = topicInfoList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
    }

    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.topicInfoList = topicInfoList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
    }

    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.topicInfoList = topicInfoList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
    }

    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.topicInfoList = topicInfoList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
    }

    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.topicInfoList = topicInfoList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
    }

    /**
     * First overload that sets isEnd; every shorter form leaves it at the default of 1.
     */
    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.topicInfoList = topicInfoList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
        this.isEnd = isEnd;
    }

    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.topicInfoList = topicInfoList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
        this.isEnd = isEnd;
        this.gameInfoList = gameInfoList;
    }

    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList, int gameNum) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.topicInfoList = topicInfoList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
        this.isEnd = isEnd;
        this.gameInfoList = gameInfoList;
        this.gameNum = gameNum;
    }

    public SSearchListRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SSearchTopicInfo> topicInfoList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList, int gameNum, ArrayList<SFeeds> feedList) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.topicInfoList = topicInfoList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
        this.isEnd = isEnd;
        this.gameInfoList = gameInfoList;
        this.gameNum = gameNum;
        this.feedList = feedList;
    }

    /**
     * Leaves every list null and every count 0, so writing it immediately emits only the int tags
     * 4 to 8 and 10.
     */
    public SSearchListRsp() {
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null list is skipped, making its tag absent on the wire, while an empty non-null list
        // is still written under its tag.
        if (this.comicVideoInfoList != null) {
            output.write(this.comicVideoInfoList, 0);
        }
        if (this.topicInfoList != null) {
            output.write(this.topicInfoList, 1);
        }
        if (this.labelInfoList != null) {
            output.write(this.labelInfoList, 2);
        }
        if (this.userInfoList != null) {
            output.write(this.userInfoList, 3);
        }
        // These counts are written unconditionally from their own fields, even when the matching
        // list is null, so they can differ from the list sizes.
        output.write(this.comicVideoNum, 4);
        output.write(this.topicNum, 5);
        output.write(this.labelNum, 6);
        output.write(this.userNum, 7);
        // Tag 8 sits between the counts and the game list. This numbering must stay as it is for
        // the peer and for readFrom, which reads in the same order.
        output.write(this.isEnd, 8);
        if (this.gameInfoList != null) {
            output.write(this.gameInfoList, 9);
        }
        output.write(this.gameNum, 10);
        if (this.feedList != null) {
            output.write(this.feedList, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each list read passes its template so the stream knows the element type. The raw
        // ArrayList cast is unchecked, so a mismatched template would only surface later when
        // elements are used.
        this.comicVideoInfoList = (ArrayList) input.read((Object) cache_comicVideoInfoList, 0, false);
        this.topicInfoList = (ArrayList) input.read((Object) cache_topicInfoList, 1, false);
        this.labelInfoList = (ArrayList) input.read((Object) cache_labelInfoList, 2, false);
        this.userInfoList = (ArrayList) input.read((Object) cache_userInfoList, 3, false);
        // Int reads pass the current field as the fallback, so decoding into a reused instance
        // keeps an old count when its tag is missing. For example, a previous userNum of 5
        // survives a stream without tag 7.
        this.comicVideoNum = input.read(this.comicVideoNum, 4, false);
        this.topicNum = input.read(this.topicNum, 5, false);
        this.labelNum = input.read(this.labelNum, 6, false);
        this.userNum = input.read(this.userNum, 7, false);
        this.isEnd = input.read(this.isEnd, 8, false);
        // Tags 9 to 11 are read after tag 8, keeping the reads in the same ascending tag order as
        // writeTo.
        this.gameInfoList = (ArrayList) input.read((Object) cache_gameInfoList, 9, false);
        this.gameNum = input.read(this.gameNum, 10, false);
        this.feedList = (ArrayList) input.read((Object) cache_feedList, 11, false);
    }
}
