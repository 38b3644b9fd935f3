/*
 * A response page of immersive feeds. It holds position and isEnd at tags 0 and 1, the feed list
 * at 2, rule and algorithmSource at 3 and 4, two algorithm lists at 5 and 6, and two string-keyed
 * maps at 7 and 8. writeTo always writes the four number fields and skips any collection that is
 * null. readFrom reads all nine tags in the same order, using the static prototypes filled in the
 * static block to learn each collection's element or value types. Each constructor sets a prefix
 * of the fields in tag order; the rest keep their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGetImmersiveFeedsRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * These static prototypes are shared by every instance. The static block puts one sample in
     * each, because the reader learns element types from their contents.
     */
    static ArrayList<SFeeds> cache_list = new ArrayList();
    static ArrayList<RecommendFeedsAlgorithm> cache_algorithmList = new ArrayList();
    static ArrayList<SAlgoInfo> cache_algoInfoList = new ArrayList();
    static Map<String, ArrayList<SerialInfo>> cache_mapSerialList = new HashMap();
    static Map<String, STopRankInfo> cache_mapTopRankInfo = new HashMap();
    /**
     * The fields are declared in a different order from their tags. writeTo and readFrom are the
     * reference for the wire layout.
     */
    public int algorithmSource = 0;
    public ArrayList<RecommendFeedsAlgorithm> algorithmList = null;
    public ArrayList<SAlgoInfo> algoInfoList = null;
    public int isEnd = 0;
    /**
     * Each key maps to a list of SerialInfo entries, so this field nests a list inside a map.
     */
    public Map<String, ArrayList<SerialInfo>> mapSerialList = null;
    public Map<String, STopRankInfo> mapTopRankInfo = null;
    public ArrayList<SFeeds> list = null;
    public long position = 0;
    public int rule = 0;

    public SGetImmersiveFeedsRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The number fields are written even when they are 0, so the reader always finds tags 0,
        // 1, 3 and 4.
        out.write(position, 0);
        out.write(isEnd, 1);
        // A null collection writes no tag, so the matching field on the decoding side ends up with
        // whatever the reader returns for an absent tag.
        if (list != null) {
            out.write(list, 2);
        }
        out.write(rule, 3);
        out.write(algorithmSource, 4);
        if (algorithmList != null) {
            out.write(algorithmList, 5);
        }
        if (algoInfoList != null) {
            out.write(algoInfoList, 6);
        }
        if (mapSerialList != null) {
            out.write(mapSerialList, 7);
        }
        if (mapTopRankInfo != null) {
            out.write(mapTopRankInfo, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        position = in.read(position, 0, false);
        isEnd = in.read(isEnd, 1, false);
        // The raw cast is unchecked; the element type comes only from the SFeeds sample in
        // cache_list.
        list = (ArrayList) in.read(cache_list, 2, false);
        rule = in.read(rule, 3, false);
        algorithmSource = in.read(algorithmSource, 4, false);
        algorithmList = (ArrayList) in.read(cache_algorithmList, 5, false);
        algoInfoList = (ArrayList) in.read(cache_algoInfoList, 6, false);
        // The reader learns both the String key type and the nested list's element type from the
        // single sample entry in cache_mapSerialList.
        mapSerialList = (Map) in.read(cache_mapSerialList, 7, false);
        mapTopRankInfo = (Map) in.read(cache_mapTopRankInfo, 8, false);
    }

    /**
     * Every constructor after this one adds the next field in tag order, ending with
     * mapTopRankInfo at tag 8.
     */
    public SGetImmersiveFeedsRsp(long position) {
        this.position = position;
    }

    public SGetImmersiveFeedsRsp(long position, int isEnd) {
        this.position = position;
        this.isEnd = isEnd;
    }

    public SGetImmersiveFeedsRsp(long position, int isEnd, ArrayList<SFeeds> list) {
        this.position = position;
        this.isEnd = isEnd;
        this.list = list;
    }

    public SGetImmersiveFeedsRsp(long position, int isEnd, ArrayList<SFeeds> list, int rule) {
        this.position = position;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
    }

    public SGetImmersiveFeedsRsp(long position, int isEnd, ArrayList<SFeeds> list, int rule, int algorithmSource) {
        this.position = position;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
    }

    public SGetImmersiveFeedsRsp(long position, int isEnd, ArrayList<SFeeds> list, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList) {
        this.position = position;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }

    public SGetImmersiveFeedsRsp(long position, int isEnd, ArrayList<SFeeds> list, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, ArrayList<SAlgoInfo> algoInfoList) {
        this.position = position;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.algoInfoList = algoInfoList;
    }

    public SGetImmersiveFeedsRsp(long position, int isEnd, ArrayList<SFeeds> list, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, ArrayList<SAlgoInfo> algoInfoList, Map<String, ArrayList<SerialInfo>> mapSerialList) {
        this.position = position;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.algoInfoList = algoInfoList;
        this.mapSerialList = mapSerialList;
    }

    public SGetImmersiveFeedsRsp(long position, int isEnd, ArrayList<SFeeds> list, int rule, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, ArrayList<SAlgoInfo> algoInfoList, Map<String, ArrayList<SerialInfo>> mapSerialList, Map<String, STopRankInfo> mapTopRankInfo) {
        this.position = position;
        this.isEnd = isEnd;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.algoInfoList = algoInfoList;
        this.mapSerialList = mapSerialList;
        this.mapTopRankInfo = mapTopRankInfo;
    }

    static {
        // One sample per list is enough for the reader to build elements of the right type.
        cache_list.add(new SFeeds());
        cache_algorithmList.add(new RecommendFeedsAlgorithm());
        cache_algoInfoList.add(new SAlgoInfo());
        // The map value needs its own one-element sample list so that the reader can also see the
        // inner element type.
        ArrayList<SerialInfo> vec = new ArrayList();
        vec.add(new SerialInfo());
        // The empty-string key is only a type sample for the reader.
        cache_mapSerialList.put("", vec);
        cache_mapTopRankInfo.put("", new STopRankInfo());
    }
}
