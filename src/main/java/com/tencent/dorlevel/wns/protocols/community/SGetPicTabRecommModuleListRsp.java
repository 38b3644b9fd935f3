/*
 * Holds the reply to a picture-tab recommendation module list request and converts it to and from
 * the JCE tagged binary format. writeTo emits the eleven fields under tags 0 through 10 in
 * declaration order, and readFrom reads the same tags back, so each field's tag number must stay
 * the same in both methods. The five static cache lists are used only by readFrom in this class,
 * where each gives the decoder a sample element for its list's element type. Every tag is read as
 * optional, so a stream that carries fewer fields still decodes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPicTabRecommModuleListRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * Type templates for readFrom: each is filled in the static block with one default-constructed
     * element so the decoder knows which struct type to build for list entries, since generic
     * element types are erased at runtime.
     */
    static ArrayList<SPicFeedsIndex> cache_list_index;
    static ArrayList<STagFeedItem> cache_list_feeds;
    static ArrayList<SPicTopicItem> cache_list_topics;
    static ArrayList<RecommendFeedsAlgorithm> cache_algorithmList;
    static ArrayList<STagAlgoInfo> cache_algoInfoList;

    /**
     * Status code under tag 0; it is always written, and readFrom passes its current value as the
     * fallback when tag 0 is missing.
     */
    public int ret = 0;
    public String errMsg = "";
    public int isEnd = 0;
    public ArrayList<SPicFeedsIndex> list_index = null;
    public ArrayList<STagFeedItem> list_feeds = null;
    public ArrayList<SPicTopicItem> list_topics = null;
    public int rule = 0;
    public int algorithmSource = 0;
    public ArrayList<RecommendFeedsAlgorithm> algorithmList = null;
    public ArrayList<STagAlgoInfo> algoInfoList = null;
    public int bottomFlag = 0;

    /**
     * Leaves every field at its declared default: zero ints, an empty errMsg and null lists.
     */
    public SGetPicTabRecommModuleListRsp()
    {
    }

    /**
     * Each longer constructor sets one more field, following tag order; fields beyond the given
     * arguments keep their declared defaults.
     */
    public SGetPicTabRecommModuleListRsp(int ret)
    {
        this.ret = ret;
    }

    public SGetPicTabRecommModuleListRsp(int ret, String errMsg)
    {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetPicTabRecommModuleListRsp(int ret, String errMsg, int isEnd)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
    }

    public SGetPicTabRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<SPicFeedsIndex> list_index)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list_index = list_index;
    }

    public SGetPicTabRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<SPicFeedsIndex> list_index, ArrayList<STagFeedItem> list_feeds)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list_index = list_index;
        this.list_feeds = list_feeds;
    }

    public SGetPicTabRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<SPicFeedsIndex> list_index, ArrayList<STagFeedItem> list_feeds, ArrayList<SPicTopicItem> list_topics)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list_index = list_index;
        this.list_feeds = list_feeds;
        this.list_topics = list_topics;
    }

    public SGetPicTabRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<SPicFeedsIndex> list_index, ArrayList<STagFeedItem> list_feeds, ArrayList<SPicTopicItem> list_topics, int rule)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list_index = list_index;
        this.list_feeds = list_feeds;
        this.list_topics = list_topics;
        this.rule = rule;
    }

    public SGetPicTabRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<SPicFeedsIndex> list_index, ArrayList<STagFeedItem> list_feeds, ArrayList<SPicTopicItem> list_topics, int rule, int algorithmSource)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list_index = list_index;
        this.list_feeds = list_feeds;
        this.list_topics = list_topics;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
    }

    public SGetPicTabRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<SPicFeedsIndex> list_index, ArrayList<STagFeedItem> list_feeds, ArrayList<SPicTopicItem> list_topics, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list_index = list_index;
        this.list_feeds = list_feeds;
        this.list_topics = list_topics;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }

    public SGetPicTabRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<SPicFeedsIndex> list_index, ArrayList<STagFeedItem> list_feeds, ArrayList<SPicTopicItem> list_topics, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, ArrayList<STagAlgoInfo> algoInfoList)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list_index = list_index;
        this.list_feeds = list_feeds;
        this.list_topics = list_topics;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.algoInfoList = algoInfoList;
    }

    /**
     * Stores the caller's list references as given, so later changes to those lists show up when
     * this struct is written.
     */
    public SGetPicTabRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<SPicFeedsIndex> list_index, ArrayList<STagFeedItem> list_feeds, ArrayList<SPicTopicItem> list_topics, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, ArrayList<STagAlgoInfo> algoInfoList, int bottomFlag)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list_index = list_index;
        this.list_feeds = list_feeds;
        this.list_topics = list_topics;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.algoInfoList = algoInfoList;
        this.bottomFlag = bottomFlag;
    }

    /**
     * Object fields are written only when non-null, so a null list or errMsg leaves its tag out of
     * the stream, while int fields are always written. For example, an instance with errMsg set to
     * null and no lists emits only tags 0, 2, 6, 7 and 10.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.isEnd, 2);
        if (null != this.list_index) {
            _os.write(this.list_index, 3);
        }
        if (null != this.list_feeds) {
            _os.write(this.list_feeds, 4);
        }
        if (null != this.list_topics) {
            _os.write(this.list_topics, 5);
        }
        _os.write(this.rule, 6);
        _os.write(this.algorithmSource, 7);
        if (null != this.algorithmList) {
            _os.write(this.algorithmList, 8);
        }
        if (null != this.algoInfoList) {
            _os.write(this.algoInfoList, 9);
        }
        _os.write(this.bottomFlag, 10);
    }

    /**
     * Reads every tag as not required. Int fields pass their current value as the fallback, so a
     * missing tag leaves them unchanged; list fields are decoded against the static templates and
     * the cast restores the generic type.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.isEnd = _is.read(this.isEnd, 2, false);
        this.list_index = (ArrayList<SPicFeedsIndex>) _is.read((Object) cache_list_index, 3, false);
        this.list_feeds = (ArrayList<STagFeedItem>) _is.read((Object) cache_list_feeds, 4, false);
        this.list_topics = (ArrayList<SPicTopicItem>) _is.read((Object) cache_list_topics, 5, false);
        this.rule = _is.read(this.rule, 6, false);
        this.algorithmSource = _is.read(this.algorithmSource, 7, false);
        this.algorithmList = (ArrayList<RecommendFeedsAlgorithm>) _is.read((Object) cache_algorithmList, 8, false);
        this.algoInfoList = (ArrayList<STagAlgoInfo>) _is.read((Object) cache_algoInfoList, 9, false);
        this.bottomFlag = _is.read(this.bottomFlag, 10, false);
    }

    static {
        // Each template holds one default-constructed element whose runtime class tells the
        // decoder which type to create for list entries; an empty list would carry no element
        // type.
        cache_list_index = new ArrayList<SPicFeedsIndex>();
        SPicFeedsIndex obj0 = new SPicFeedsIndex();
        cache_list_index.add(obj0);

        cache_list_feeds = new ArrayList<STagFeedItem>();
        STagFeedItem obj1 = new STagFeedItem();
        cache_list_feeds.add(obj1);

        cache_list_topics = new ArrayList<SPicTopicItem>();
        SPicTopicItem obj2 = new SPicTopicItem();
        cache_list_topics.add(obj2);

        cache_algorithmList = new ArrayList<RecommendFeedsAlgorithm>();
        RecommendFeedsAlgorithm obj3 = new RecommendFeedsAlgorithm();
        cache_algorithmList.add(obj3);

        cache_algoInfoList = new ArrayList<STagAlgoInfo>();
        STagAlgoInfo obj4 = new STagAlgoInfo();
        cache_algoInfoList.add(obj4);

    }
}
