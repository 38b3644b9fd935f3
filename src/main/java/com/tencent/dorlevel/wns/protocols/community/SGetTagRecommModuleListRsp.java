/*
 * Carries ten JCE-tagged fields (five integers, the errMsg string and four struct lists) and moves
 * them to and from the JCE wire format. Constructors only fill fields. writeTo emits each field
 * under its fixed tag, and readFrom reads the same tags back, using the static one-element cache
 * lists as element-type templates. The cache lists are built once in the static block and shared
 * by every instance, so readFrom depends on each keeping one default element of the right type.
 * Tag numbers in writeTo and readFrom must stay paired, or a round trip will put values in the
 * wrong fields.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTagRecommModuleListRsp extends JceStruct {
    /**
     * Shared decoding templates, one per list field; readFrom passes them to the reader so it
     * knows which struct type to build for each element. Within this class they are only read,
     * never changed after the static block.
     */
    static ArrayList<STagFeedItem> cache_list;
    static ArrayList<RecommendFeedsAlgorithm> cache_algorithmList;
    static ArrayList<STagAlgoInfo> cache_algoInfoList;
    static ArrayList<SGetCommunityTagModuleContentList> cache_recommendModuleList;
    private static final long serialVersionUID = 0;
    /**
     * Declaration order here differs from wire order; the tags are ret 0, errMsg 1, isEnd 2, list
     * 3, rule 4, algorithmSource 5, algorithmList 6, algoInfoList 7, recommendModuleList 8,
     * bottomFlag 9, as fixed in writeTo and readFrom.
     */
    public int bottomFlag;
    public int isEnd;
    public String errMsg;
    public int ret;
    public ArrayList<STagFeedItem> list;
    public ArrayList<RecommendFeedsAlgorithm> algorithmList;
    public ArrayList<STagAlgoInfo> algoInfoList;
    public ArrayList<SGetCommunityTagModuleContentList> recommendModuleList;
    public int rule;
    public int algorithmSource;

    static {
        // Each template list gets exactly one default-constructed element, and that element is
        // what carries the element type to the reader.
        cache_list = new ArrayList();
        cache_list.add(new STagFeedItem());
        cache_algorithmList = new ArrayList();
        cache_algorithmList.add(new RecommendFeedsAlgorithm());
        cache_algoInfoList = new ArrayList();
        cache_algoInfoList.add(new STagAlgoInfo());
        cache_recommendModuleList = new ArrayList();
        cache_recommendModuleList.add(new SGetCommunityTagModuleContentList());
    }

    /**
     * Defaults are integers 0, an empty errMsg and all four lists null, so an instance written
     * straight away emits tags 0, 1, 2, 4, 5 and 9 and omits the list tags 3, 6, 7 and 8.
     */
    public SGetTagRecommModuleListRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.isEnd = 0;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.algoInfoList = null;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
    }

    /**
     * Each constructor in this chain first resets all ten fields to the no-argument defaults, then
     * assigns its parameters, so fields beyond the parameter list keep their defaults; for example
     * new SGetTagRecommModuleListRsp(5) gives ret 5, an empty errMsg, zero flags and null lists.
     */
    public SGetTagRecommModuleListRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.isEnd = 0;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.algoInfoList = null;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.ret = ret;
    }

    public SGetTagRecommModuleListRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.isEnd = 0;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.algoInfoList = null;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetTagRecommModuleListRsp(int ret, String errMsg, int isEnd) {
        this.ret = 0;
        this.errMsg = "";
        this.isEnd = 0;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.algoInfoList = null;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
    }

    /**
     * The list argument is stored by reference, not copied, so later changes by the caller show up
     * when writeTo runs; a null argument leaves tag 3 out of the output.
     */
    public SGetTagRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<STagFeedItem> list) {
        this.ret = 0;
        this.errMsg = "";
        this.isEnd = 0;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.algoInfoList = null;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list = list;
    }

    public SGetTagRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<STagFeedItem> list, int rule) {
        this.ret = 0;
        this.errMsg = "";
        this.isEnd = 0;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.algoInfoList = null;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
    }

    public SGetTagRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<STagFeedItem> list, int rule, int algorithmSource) {
        this.ret = 0;
        this.errMsg = "";
        this.isEnd = 0;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.algoInfoList = null;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
    }

    public SGetTagRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<STagFeedItem> list, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList) {
        this.ret = 0;
        this.errMsg = "";
        this.isEnd = 0;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.algoInfoList = null;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }

    public SGetTagRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<STagFeedItem> list, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, ArrayList<STagAlgoInfo> algoInfoList) {
        this.ret = 0;
        this.errMsg = "";
        this.isEnd = 0;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.algoInfoList = null;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.algoInfoList = algoInfoList;
    }

    public SGetTagRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<STagFeedItem> list, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, ArrayList<STagAlgoInfo> algoInfoList, ArrayList<SGetCommunityTagModuleContentList> recommendModuleList) {
        this.ret = 0;
        this.errMsg = "";
        this.isEnd = 0;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.algoInfoList = null;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.algoInfoList = algoInfoList;
        this.recommendModuleList = recommendModuleList;
    }

    /**
     * Sets every field; passing null for errMsg or any list means that tag is omitted on write,
     * while the five integer fields are always written.
     */
    public SGetTagRecommModuleListRsp(int ret, String errMsg, int isEnd, ArrayList<STagFeedItem> list, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, ArrayList<STagAlgoInfo> algoInfoList, ArrayList<SGetCommunityTagModuleContentList> recommendModuleList, int bottomFlag) {
        this.ret = 0;
        this.errMsg = "";
        this.isEnd = 0;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.algoInfoList = null;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.algoInfoList = algoInfoList;
        this.recommendModuleList = recommendModuleList;
        this.bottomFlag = bottomFlag;
    }

    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.ret, 0);
        if (this.errMsg != null) {
            baseAdapterPlugin.write(this.errMsg, 1);
        }
        baseAdapterPlugin.write(this.isEnd, 2);
        if (this.list != null) {
            baseAdapterPlugin.write(this.list, 3);
        }
        baseAdapterPlugin.write(this.rule, 4);
        baseAdapterPlugin.write(this.algorithmSource, 5);
        if (this.algorithmList != null) {
            baseAdapterPlugin.write(this.algorithmList, 6);
        }
        if (this.algoInfoList != null) {
            baseAdapterPlugin.write(this.algoInfoList, 7);
        }
        if (this.recommendModuleList != null) {
            baseAdapterPlugin.write(this.recommendModuleList, 8);
        }
        baseAdapterPlugin.write(this.bottomFlag, 9);
    }

    @Override
    public void readFrom(final JceInputStream baseData) {
        this.ret = baseData.read(this.ret, 0, false);
        this.errMsg = baseData.readString(1, false);
        this.isEnd = baseData.read(this.isEnd, 2, false);
        // The unchecked cast holds only while cache_list keeps an STTagFeedItem as its element; a
        // different template type would surface as a ClassCastException when elements are later
        // used as STTagFeedItem.
        this.list = (ArrayList<STagFeedItem>)baseData.read((Object)SGetTagRecommModuleListRsp.cache_list, 3, false);
        this.rule = baseData.read(this.rule, 4, false);
        this.algorithmSource = baseData.read(this.algorithmSource, 5, false);
        this.algorithmList = (ArrayList<RecommendFeedsAlgorithm>)baseData.read((Object)SGetTagRecommModuleListRsp.cache_algorithmList, 6, false);
        this.algoInfoList = (ArrayList<STagAlgoInfo>)baseData.read((Object)SGetTagRecommModuleListRsp.cache_algoInfoList, 7, false);
        this.recommendModuleList = (ArrayList<SGetCommunityTagModuleContentList>)baseData.read((Object)SGetTagRecommModuleListRsp.cache_recommendModuleList, 8, false);
        // bottomFlag is the last tag, so a stream that ends before tag 9 leaves bottomFlag at its
        // prior value.
        this.bottomFlag = baseData.read(this.bottomFlag, 9, false);
    }
}
