/*
 * Carries the result of a content search as a JCE struct: four result lists (comic video, feed,
 * label and user entries), a game list, per-category counts, an end flag and several index and
 * ranking objects. writeTo encodes each field under a fixed numeric tag from 0 to 14 in ascending
 * order, and readFrom decodes the same tags in the same order, so the tag numbers are the wire
 * contract with the peer. Every field is optional on both sides: null lists and objects are left
 * out when writing, and the reader accepts a stream that lacks any tag. The static cache fields
 * are shared templates that readFrom gives to the stream so it knows which element or struct type
 * to build.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchContentRsp extends JceStruct {
    /**
     * Static templates filled once in the static block at the bottom and shared by every instance;
     * readFrom passes them to JceInputStream only as type samples, so code must not modify them or
     * keep them as real data.
     */
    static ArrayList<SSearchComicVideoInfo> cache_comicVideoInfoList;
    static ArrayList<SFeeds> cache_feedList;
    static ArrayList<SSearchLabelInfo> cache_labelInfoList;
    static ArrayList<SSearchUserInfo> cache_userInfoList;
    static ArrayList<SSearchGameInfo> cache_gameInfoList;
    static SearchIndexInfo cache_topIndex;
    static ArrayList<SearchIndexInfo> cache_vecSearchIndex;
    static SearchContentIndex cache_searchIndex;
    static SearchCategoryAndRank cache_categoryAndRankInfo;
    private static final long serialVersionUID = 0L;
    /**
     * The four result lists start null rather than empty, so a freshly built response writes none
     * of tags 0 to 3 until they are assigned.
     */
    public ArrayList<SSearchComicVideoInfo> comicVideoInfoList = null;
    public ArrayList<SFeeds> feedList = null;
    public ArrayList<SSearchLabelInfo> labelInfoList = null;
    public ArrayList<SSearchUserInfo> userInfoList = null;
    /**
     * Counts are plain ints that writeTo always emits, even when zero, and nothing here ties them
     * to list sizes: a response with comicVideoNum 30 and a list of 10 entries encodes both values
     * unchanged.
     */
    public int comicVideoNum = 0;
    public int topicNum = 0;
    public int labelNum = 0;
    public int userNum = 0;
    /**
     * isEnd defaults to 1, not 0, so an instance built with fewer than nine constructor arguments
     * keeps 1, and so does a new instance decoded from a stream without tag 8.
     */
    public int isEnd = 1;
    public ArrayList<SSearchGameInfo> gameInfoList = null;
    public int gameNum = 0;
    /**
     * The index and ranking objects use tags 11 to 14 and, like the lists, start null and are only
     * written once set.
     */
    public SearchIndexInfo topIndex = null;
    public ArrayList<SearchIndexInfo> vecSearchIndex = null;
    public SearchContentIndex searchIndex = null;
    public SearchCategoryAndRank categoryAndRankInfo = null;
    /**
     * Leaves every field at its declared default: null lists and objects, zero counts and isEnd 1.
     */
    public SearchContentRsp() {
    }

    /**
     * Constructors form a chain of growing prefixes in tag order: each sets the first N fields and
     * leaves the rest at their defaults, so a caller that needs a later field such as gameNum must
     * use a constructor that also takes every field before it. Lists and objects are stored by
     * reference, so later changes by the caller show up in the encoded output.
     */
    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList) {
        this.comicVideoInfoList = comicVideoInfoList;
    }

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
    }

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
    }

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
    }

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
    }

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
    }

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
    }

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
    }

    /**
     * First constructor that sets isEnd; all shorter ones leave it at 1.
     */
    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
        this.isEnd = isEnd;
    }

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
        this.isEnd = isEnd;
        this.gameInfoList = gameInfoList;
    }

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList, int gameNum) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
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

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList, int gameNum, SearchIndexInfo topIndex) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
        this.isEnd = isEnd;
        this.gameInfoList = gameInfoList;
        this.gameNum = gameNum;
        this.topIndex = topIndex;
    }

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList, int gameNum, SearchIndexInfo topIndex, ArrayList<SearchIndexInfo> vecSearchIndex) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
        this.isEnd = isEnd;
        this.gameInfoList = gameInfoList;
        this.gameNum = gameNum;
        this.topIndex = topIndex;
        this.vecSearchIndex = vecSearchIndex;
    }

    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList, int gameNum, SearchIndexInfo topIndex, ArrayList<SearchIndexInfo> vecSearchIndex, SearchContentIndex searchIndex) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
        this.isEnd = isEnd;
        this.gameInfoList = gameInfoList;
        this.gameNum = gameNum;
        this.topIndex = topIndex;
        this.vecSearchIndex = vecSearchIndex;
        this.searchIndex = searchIndex;
    }

    /**
     * Full constructor covering all fifteen encoded fields, tags 0 through 14.
     */
    public SearchContentRsp(ArrayList<SSearchComicVideoInfo> comicVideoInfoList, ArrayList<SFeeds> feedList, ArrayList<SSearchLabelInfo> labelInfoList, ArrayList<SSearchUserInfo> userInfoList, int comicVideoNum, int topicNum, int labelNum, int userNum, int isEnd, ArrayList<SSearchGameInfo> gameInfoList, int gameNum, SearchIndexInfo topIndex, ArrayList<SearchIndexInfo> vecSearchIndex, SearchContentIndex searchIndex, SearchCategoryAndRank categoryAndRankInfo) {
        this.comicVideoInfoList = comicVideoInfoList;
        this.feedList = feedList;
        this.labelInfoList = labelInfoList;
        this.userInfoList = userInfoList;
        this.comicVideoNum = comicVideoNum;
        this.topicNum = topicNum;
        this.labelNum = labelNum;
        this.userNum = userNum;
        this.isEnd = isEnd;
        this.gameInfoList = gameInfoList;
        this.gameNum = gameNum;
        this.topIndex = topIndex;
        this.vecSearchIndex = vecSearchIndex;
        this.searchIndex = searchIndex;
        this.categoryAndRankInfo = categoryAndRankInfo;
    }

    /**
     * Writes fields in ascending tag order, which readFrom follows as well because the JCE reader
     * scans forward to each tag; a new field must keep that order on both sides.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // A null list is skipped rather than written, so the peer sees the tag as missing; an
        // empty list is still written, as a zero-length list.
        if (this.comicVideoInfoList != null) {
            out.write(this.comicVideoInfoList, 0);
        }
        if (this.feedList != null) {
            out.write(this.feedList, 1);
        }
        if (this.labelInfoList != null) {
            out.write(this.labelInfoList, 2);
        }
        if (this.userInfoList != null) {
            out.write(this.userInfoList, 3);
        }
        // Ints are written unconditionally; with all lists and objects null and defaults in place,
        // the output holds only tags 4 to 8 and 10, with isEnd carrying 1.
        out.write(this.comicVideoNum, 4);
        out.write(this.topicNum, 5);
        out.write(this.labelNum, 6);
        out.write(this.userNum, 7);
        out.write(this.isEnd, 8);
        if (this.gameInfoList != null) {
            out.write(this.gameInfoList, 9);
        }
        out.write(this.gameNum, 10);
        // Struct fields follow the same rule as lists: omitted when null, otherwise encoded
        // through their own writeTo as a nested struct.
        SearchIndexInfo searchIndexInfo = this.topIndex;
        if (searchIndexInfo != null) {
            out.write(searchIndexInfo, 11);
        }
        if (this.vecSearchIndex != null) {
            out.write(this.vecSearchIndex, 12);
        }
        SearchContentIndex searchContentIndex = this.searchIndex;
        if (searchContentIndex != null) {
            out.write(searchContentIndex, 13);
        }
        SearchCategoryAndRank searchCategoryAndRank = this.categoryAndRankInfo;
        if (searchCategoryAndRank != null) {
            out.write(searchCategoryAndRank, 14);
        }
    }

    /**
     * Every read passes isRequire false, so a stream missing any field decodes without error;
     * reads run in the same ascending tag order as writeTo.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // For list tags the cached list only tells the stream which element type to build; the
        // result is a new list, and when the tag is absent the template is not handed back.
        this.comicVideoInfoList = (ArrayList) in.read(cache_comicVideoInfoList, 0, false);
        this.feedList = (ArrayList) in.read(cache_feedList, 1, false);
        this.labelInfoList = (ArrayList) in.read(cache_labelInfoList, 2, false);
        this.userInfoList = (ArrayList) in.read(cache_userInfoList, 3, false);
        // Primitive reads take the field's current value as the fallback, so an absent tag leaves
        // it unchanged; decoding into a reused instance can therefore keep counts from an earlier
        // message.
        this.comicVideoNum = in.read(this.comicVideoNum, 4, false);
        this.topicNum = in.read(this.topicNum, 5, false);
        this.labelNum = in.read(this.labelNum, 6, false);
        this.userNum = in.read(this.userNum, 7, false);
        this.isEnd = in.read(this.isEnd, 8, false);
        this.gameInfoList = (ArrayList) in.read(cache_gameInfoList, 9, false);
        this.gameNum = in.read(this.gameNum, 10, false);
        // Nested structs are decoded into a fresh instance created from the template's type, so
        // topIndex does not alias cache_topIndex.
        this.topIndex = (SearchIndexInfo) in.read(cache_topIndex, 11, false);
        this.vecSearchIndex = (ArrayList) in.read(cache_vecSearchIndex, 12, false);
        this.searchIndex = (SearchContentIndex) in.read(cache_searchIndex, 13, false);
        this.categoryAndRankInfo = (SearchCategoryAndRank) in.read(cache_categoryAndRankInfo, 14, false);
    }

    static {
        // Each list template gets exactly one default element because the list decoder reads the
        // element type from the first entry; an empty template would give back an empty list
        // without reading the stream.
        cache_comicVideoInfoList = new ArrayList();
        cache_comicVideoInfoList.add(new SSearchComicVideoInfo());
        cache_feedList = new ArrayList();
        cache_feedList.add(new SFeeds());
        cache_labelInfoList = new ArrayList();
        cache_labelInfoList.add(new SSearchLabelInfo());
        cache_userInfoList = new ArrayList();
        cache_userInfoList.add(new SSearchUserInfo());
        cache_gameInfoList = new ArrayList();
        cache_gameInfoList.add(new SSearchGameInfo());
        cache_topIndex = new SearchIndexInfo();
        cache_vecSearchIndex = new ArrayList();
        cache_vecSearchIndex.add(new SearchIndexInfo());
        cache_searchIndex = new SearchContentIndex();
        cache_categoryAndRankInfo = new SearchCategoryAndRank();
    }
}
