/*
 * Encodes the response for followed-user feeds under tags 0 to 8: a result code, a message, a list
 * of SFeeds, isEnd, rule, algorithmSource, a list of FollowUserFeedsListAlgorithm, newFeedsNum,
 * and a map from Long to lists of STCommentInfo. writeTo always emits the five ints and writes
 * errMsg, both lists and the map only when they are non-null. readFrom reads all nine tags as
 * optional in the same ascending order. The static prototypes for both lists and the nested map
 * are built once at class load and shared by every decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGetCommunityMyFollowUserFeedsListRsp extends JceStruct {
    static ArrayList<SFeeds> listDefault;
    static ArrayList<FollowUserFeedsListAlgorithm> algorithmListDefault;
    /**
     * Prototype for a two-level container: the map read needs the key type, the list type and the
     * list's element type all described before it can decode nested values.
     */
    static Map<Long, ArrayList<STCommentInfo>> commentlistDefault;
    private static final long serialVersionUID = 0;
    public int ret;
    public String errMsg;
    public ArrayList<SFeeds> list;
    public int isEnd;
    public int rule;
    public int algorithmSource;
    public ArrayList<FollowUserFeedsListAlgorithm> algorithmList;
    public int newFeedsNum;
    /**
     * Keyed by Long, with each entry holding an STCommentInfo list. It is null by default, which
     * leaves tag 8 out of the stream.
     */
    public Map<Long, ArrayList<STCommentInfo>> commentlist;

    /**
     * Every reference field starts null except errMsg, which starts as "". A default-constructed
     * instance therefore writes only tags 0, 1, 3, 4, 5 and 7.
     */
    public SGetCommunityMyFollowUserFeedsListRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.isEnd = 0;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.newFeedsNum = 0;
        this.commentlist = null;
    }

    public SGetCommunityMyFollowUserFeedsListRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.isEnd = 0;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.newFeedsNum = 0;
        this.commentlist = null;
        this.ret = ret;
    }

    public SGetCommunityMyFollowUserFeedsListRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.isEnd = 0;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.newFeedsNum = 0;
        this.commentlist = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetCommunityMyFollowUserFeedsListRsp(int ret, String errMsg, ArrayList<SFeeds> list) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.isEnd = 0;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.newFeedsNum = 0;
        this.commentlist = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
    }

    public SGetCommunityMyFollowUserFeedsListRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.isEnd = 0;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.newFeedsNum = 0;
        this.commentlist = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
    }

    public SGetCommunityMyFollowUserFeedsListRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd, int rule) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.isEnd = 0;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.newFeedsNum = 0;
        this.commentlist = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
    }

    public SGetCommunityMyFollowUserFeedsListRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd, int rule, int algorithmSource) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.isEnd = 0;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.newFeedsNum = 0;
        this.commentlist = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
    }

    public SGetCommunityMyFollowUserFeedsListRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd, int rule, int algorithmSource, ArrayList<FollowUserFeedsListAlgorithm> algorithmList) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.isEnd = 0;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.newFeedsNum = 0;
        this.commentlist = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }

    public SGetCommunityMyFollowUserFeedsListRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd, int rule, int algorithmSource, ArrayList<FollowUserFeedsListAlgorithm> algorithmList, int newFeedsNum) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.isEnd = 0;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.newFeedsNum = 0;
        this.commentlist = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.newFeedsNum = newFeedsNum;
    }

    /**
     * This is the widest overload; the shorter ones repeat the same reset of all nine fields and
     * assign fewer arguments. Every overload below this one therefore leaves commentlist null, and
     * those taking seven or fewer arguments also leave newFeedsNum at 0.
     */
    public SGetCommunityMyFollowUserFeedsListRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd, int rule, int algorithmSource, ArrayList<FollowUserFeedsListAlgorithm> algorithmList, int newFeedsNum, Map<Long, ArrayList<STCommentInfo>> commentlist) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.isEnd = 0;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.newFeedsNum = 0;
        this.commentlist = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.newFeedsNum = newFeedsNum;
        this.commentlist = commentlist;
    }

    // Prototype values that tell the decoder which element types to read.
    static {
        listDefault = new ArrayList<SFeeds>();
        listDefault.add(new SFeeds());
        algorithmListDefault = new ArrayList<FollowUserFeedsListAlgorithm>();
        algorithmListDefault.add(new FollowUserFeedsListAlgorithm());
        commentlistDefault = new HashMap<Long, ArrayList<STCommentInfo>>();
        // The map prototype holds one entry with key 0L, whose value list holds one STCommentInfo.
        // This gives the decoder the key type, the value list type and its element type.
        final Long value0 = 0L;
        final ArrayList<STCommentInfo> list = new ArrayList<STCommentInfo>();
        list.add(new STCommentInfo());
        SGetCommunityMyFollowUserFeedsListRsp.commentlistDefault.put(value0, list);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        // A null list is skipped rather than written, while an empty list is still written as tag
        // 2.
        if (this.list != null) {
            jceOutputStream.write(this.list, 2);
        }
        // isEnd, rule and algorithmSource are written even at 0, so a readFrom on the other side
        // ends with 0 whether the sender wrote 0 or the tag was missing.
        jceOutputStream.write(this.isEnd, 3);
        jceOutputStream.write(this.rule, 4);
        jceOutputStream.write(this.algorithmSource, 5);
        // algorithmList follows the same null rule as list, at tag 6.
        if (this.algorithmList != null) {
            jceOutputStream.write(this.algorithmList, 6);
        }
        jceOutputStream.write(this.newFeedsNum, 7);
        if (this.commentlist != null) {
            jceOutputStream.write(this.commentlist, 8);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Each int read passes the current field as the fallback, so on a fresh instance a missing
        // tag yields 0.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        // The unchecked cast relies on listDefault holding an SFeeds element; changing that
        // element's type changes what this read yields.
        this.list = (ArrayList<SFeeds>)jceInputStream.read((Object) SGetCommunityMyFollowUserFeedsListRsp.listDefault, 2, false);
        this.isEnd = jceInputStream.read(this.isEnd, 3, false);
        this.rule = jceInputStream.read(this.rule, 4, false);
        this.algorithmSource = jceInputStream.read(this.algorithmSource, 5, false);
        // Reads must stay in ascending tag order because the decoder scans forward; moving this
        // line after the tag 7 read would miss tag 6.
        this.algorithmList = (ArrayList<FollowUserFeedsListAlgorithm>)jceInputStream.read((Object) SGetCommunityMyFollowUserFeedsListRsp.algorithmListDefault, 6, false);
        this.newFeedsNum = jceInputStream.read(this.newFeedsNum, 7, false);
        // The map decode takes its types at both levels of nesting from commentlistDefault; tag 8
        // is the last tag this type reads.
        this.commentlist = (Map<Long, ArrayList<STCommentInfo>>)jceInputStream.read((Object) SGetCommunityMyFollowUserFeedsListRsp.commentlistDefault, 8, false);
    }
}
