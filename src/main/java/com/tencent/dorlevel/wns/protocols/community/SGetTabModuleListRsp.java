/*
 * Carries one page of a tab's module list reply in the JCE tagged format. writeTo emits each field
 * under a fixed numeric tag from 0 to 10, and readFrom pulls the same tags back, so these tag
 * numbers must stay in step with whatever peer encodes or decodes this reply. Reference fields
 * that are null are left off the wire, while the int fields are always written. Decoding the four
 * list fields relies on static one-element prototype lists that every instance shares.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTabModuleListRsp extends JceStruct {
    /**
     * Written under tag 0 on every encode. On decode, a missing tag falls back to the value passed
     * in, so a fresh instance keeps 0.
     */
    public int ret = 0;
    public String errMsg = "";
    public int listIndex = 0;
    public int isEnd = 0;
    public String tab = "";
    /**
     * Starts as null rather than empty, so a reply built without a list writes no tag 5 at all.
     */
    public ArrayList<STagFeedItem> list = null;
    public int rule = 0;
    public int algorithmSource = 0;
    public ArrayList<RecommendFeedsAlgorithm> algorithmList = null;
    public ArrayList<STagAlgoInfo> algoInfoList = null;
    public ArrayList<SGetCommunityTagModuleContentList> recommendModuleList = null;
    /**
     * Each constructor sets one more field than the one before, in tag order. Fields not passed
     * keep their declared defaults, and lists are stored by reference, not copied.
     */
    public SGetTabModuleListRsp() {
    }
    public SGetTabModuleListRsp(int ret) {
        this.ret = ret;
    }
    public SGetTabModuleListRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }
    public SGetTabModuleListRsp(int ret, String errMsg, int listIndex) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
    }
    public SGetTabModuleListRsp(int ret, String errMsg, int listIndex, int isEnd) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
        this.isEnd = isEnd;
    }
    public SGetTabModuleListRsp(int ret, String errMsg, int listIndex, int isEnd, String tab) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
        this.isEnd = isEnd;
        this.tab = tab;
    }
    public SGetTabModuleListRsp(int ret, String errMsg, int listIndex, int isEnd, String tab, ArrayList<STagFeedItem> list) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
        this.isEnd = isEnd;
        this.tab = tab;
        this.list = list;
    }
    public SGetTabModuleListRsp(int ret, String errMsg, int listIndex, int isEnd, String tab, ArrayList<STagFeedItem> list, int rule) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
        this.isEnd = isEnd;
        this.tab = tab;
        this.list = list;
        this.rule = rule;
    }
    public SGetTabModuleListRsp(int ret, String errMsg, int listIndex, int isEnd, String tab, ArrayList<STagFeedItem> list, int rule, int algorithmSource) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
        this.isEnd = isEnd;
        this.tab = tab;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
    }
    public SGetTabModuleListRsp(int ret, String errMsg, int listIndex, int isEnd, String tab, ArrayList<STagFeedItem> list, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
        this.isEnd = isEnd;
        this.tab = tab;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }
    public SGetTabModuleListRsp(int ret, String errMsg, int listIndex, int isEnd, String tab, ArrayList<STagFeedItem> list, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, ArrayList<STagAlgoInfo> algoInfoList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
        this.isEnd = isEnd;
        this.tab = tab;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.algoInfoList = algoInfoList;
    }
    public SGetTabModuleListRsp(int ret, String errMsg, int listIndex, int isEnd, String tab, ArrayList<STagFeedItem> list, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, ArrayList<STagAlgoInfo> algoInfoList, ArrayList<SGetCommunityTagModuleContentList> recommendModuleList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
        this.isEnd = isEnd;
        this.tab = tab;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.algoInfoList = algoInfoList;
        this.recommendModuleList = recommendModuleList;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        if (null != errMsg) {
            _os.write(errMsg, 1);
        }
        _os.write(listIndex, 2);
        _os.write(isEnd, 3);
        if (null != tab) {
            _os.write(tab, 4);
        }
        if (null != list) {
            _os.write(list, 5);
        }
        _os.write(rule, 6);
        _os.write(algorithmSource, 7);
        if (null != algorithmList) {
            _os.write(algorithmList, 8);
        }
        if (null != algoInfoList) {
            _os.write(algoInfoList, 9);
        }
        if (null != recommendModuleList) {
            _os.write(recommendModuleList, 10);
        }
    }
    /**
     * One-element prototype: the decoder builds list elements from the type of this sample item.
     * Removing the item or changing its class would break decoding of tag 5.
     */
    static ArrayList<STagFeedItem> cache_list = new ArrayList<>();
    static {
        STagFeedItem _tmp_cache_item = new STagFeedItem();
        cache_list.add(_tmp_cache_item);
    }
    /**
     * Follows the same pattern as cache_list, filled in a static block so the sample exists before
     * any readFrom runs. Every instance shares these lists, and they serve only as templates.
     */
    static ArrayList<RecommendFeedsAlgorithm> cache_algorithmList;
    static {
        cache_algorithmList = new ArrayList<>();
        RecommendFeedsAlgorithm _tmp_cache_item = new RecommendFeedsAlgorithm();
        cache_algorithmList.add(_tmp_cache_item);
    }
    static ArrayList<STagAlgoInfo> cache_algoInfoList;
    static {
        cache_algoInfoList = new ArrayList<>();
        STagAlgoInfo _tmp_cache_item = new STagAlgoInfo();
        cache_algoInfoList.add(_tmp_cache_item);
    }
    static ArrayList<SGetCommunityTagModuleContentList> cache_recommendModuleList;
    static {
        cache_recommendModuleList = new ArrayList<>();
        SGetCommunityTagModuleContentList _tmp_cache_item = new SGetCommunityTagModuleContentList();
        cache_recommendModuleList.add(_tmp_cache_item);
    }
    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.listIndex = _is.read(this.listIndex, 2, false);
        this.isEnd = _is.read(this.isEnd, 3, false);
        this.tab = _is.readString(4, false);
        // The cast is unchecked; the element type comes only from the prototype in cache_list.
        this.list = (ArrayList<STagFeedItem>)_is.read((Object)(cache_list), 5, false);
        this.rule = _is.read(this.rule, 6, false);
        this.algorithmSource = _is.read(this.algorithmSource, 7, false);
        this.algorithmList = (ArrayList<RecommendFeedsAlgorithm>)_is.read((Object)(cache_algorithmList), 8, false);
        this.algoInfoList = (ArrayList<STagAlgoInfo>)_is.read((Object)(cache_algoInfoList), 9, false);
        this.recommendModuleList = (ArrayList<SGetCommunityTagModuleContentList>)_is.read((Object)(cache_recommendModuleList), 10, false);
    }
    private static final long serialVersionUID = 0L;
}
