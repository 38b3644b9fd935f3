/*
 * Bundles a comic type with lists of rank configurations, comic and video rank entries, comic and
 * video category summaries, and two category URL strings. writeTo emits these under JCE tags 0
 * through 7, and readFrom reads the same tags back in the same ascending order, so changing a
 * field's tag on only one side breaks the round trip. Each list field has a static one-element
 * sample list, which readFrom hands to the stream so it knows which element type to decode. The
 * constructors fill fields in declaration order, and any field left out keeps its initial value.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.ComicRankInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.ComicSummaryInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.SRankListBaseConf;
import com.tencent.dorlevel.wns.protocols.comic_center.VideoRankInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.VideoSummaryInfo;

import java.util.ArrayList;

public final class SearchCategoryAndRank extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Always written as tag 0. Being a primitive, it has no null case to skip.
     */
    public int comicType = 0;

    /**
     * Static sample for tag 1. The static block below adds one empty SRankListBaseConf so the
     * reader has an element type. The element carries no data.
     */
    static ArrayList<SRankListBaseConf> cache_rankConfList = new ArrayList<SRankListBaseConf>();

    static {
        SRankListBaseConf conf = new SRankListBaseConf();
        cache_rankConfList.add(conf);
    }

    public ArrayList<SRankListBaseConf> rankConfList = null;

    /**
     * Sample for tag 2, built the same way with one empty ComicRankInfo.
     */
    static ArrayList<ComicRankInfo> cache_comicRankList = new ArrayList<ComicRankInfo>();

    static {
        ComicRankInfo comicRank = new ComicRankInfo();
        cache_comicRankList.add(comicRank);
    }

    public ArrayList<ComicRankInfo> comicRankList = null;

    /**
     * Sample for tag 3, holding one empty VideoRankInfo.
     */
    static ArrayList<VideoRankInfo> cache_videoRankList = new ArrayList<VideoRankInfo>();

    static {
        VideoRankInfo videoRank = new VideoRankInfo();
        cache_videoRankList.add(videoRank);
    }

    public ArrayList<VideoRankInfo> videoRankList = null;

    /**
     * Sample for tag 4, holding one empty ComicSummaryInfo.
     */
    static ArrayList<ComicSummaryInfo> cache_comicCategoryList = new ArrayList<ComicSummaryInfo>();

    static {
        ComicSummaryInfo comicSummary = new ComicSummaryInfo();
        cache_comicCategoryList.add(comicSummary);
    }

    public ArrayList<ComicSummaryInfo> comicCategoryList = null;

    /**
     * Sample for tag 5, holding one empty VideoSummaryInfo.
     */
    static ArrayList<VideoSummaryInfo> cache_videoCategoryList = new ArrayList<VideoSummaryInfo>();

    static {
        VideoSummaryInfo videoSummary = new VideoSummaryInfo();
        cache_videoCategoryList.add(videoSummary);
    }

    public ArrayList<VideoSummaryInfo> videoCategoryList = null;

    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 6. Only
     * an explicit null leaves it out, and the same holds for videoCategoryUrl with tag 7.
     */
    public String comicCategoryUrl = "";

    public String videoCategoryUrl = "";

    public SearchCategoryAndRank() {
    }

    /**
     * Each longer constructor adds the next field in tag order. The list fields not passed stay
     * null and are skipped by writeTo.
     */
    public SearchCategoryAndRank(int comicType) {
        this.comicType = comicType;
    }

    public SearchCategoryAndRank(int comicType, ArrayList<SRankListBaseConf> rankConfList) {
        this.comicType = comicType;
        this.rankConfList = rankConfList;
    }

    public SearchCategoryAndRank(int comicType, ArrayList<SRankListBaseConf> rankConfList, ArrayList<ComicRankInfo> comicRankList) {
        this.comicType = comicType;
        this.rankConfList = rankConfList;
        this.comicRankList = comicRankList;
    }

    public SearchCategoryAndRank(int comicType, ArrayList<SRankListBaseConf> rankConfList, ArrayList<ComicRankInfo> comicRankList, ArrayList<VideoRankInfo> videoRankList) {
        this.comicType = comicType;
        this.rankConfList = rankConfList;
        this.comicRankList = comicRankList;
        this.videoRankList = videoRankList;
    }

    public SearchCategoryAndRank(int comicType, ArrayList<SRankListBaseConf> rankConfList, ArrayList<ComicRankInfo> comicRankList, ArrayList<VideoRankInfo> videoRankList, ArrayList<ComicSummaryInfo> comicCategoryList) {
        this.comicType = comicType;
        this.rankConfList = rankConfList;
        this.comicRankList = comicRankList;
        this.videoRankList = videoRankList;
        this.comicCategoryList = comicCategoryList;
    }

    public SearchCategoryAndRank(int comicType, ArrayList<SRankListBaseConf> rankConfList, ArrayList<ComicRankInfo> comicRankList, ArrayList<VideoRankInfo> videoRankList, ArrayList<ComicSummaryInfo> comicCategoryList, ArrayList<VideoSummaryInfo> videoCategoryList) {
        this.comicType = comicType;
        this.rankConfList = rankConfList;
        this.comicRankList = comicRankList;
        this.videoRankList = videoRankList;
        this.comicCategoryList = comicCategoryList;
        this.videoCategoryList = videoCategoryList;
    }

    public SearchCategoryAndRank(int comicType, ArrayList<SRankListBaseConf> rankConfList, ArrayList<ComicRankInfo> comicRankList, ArrayList<VideoRankInfo> videoRankList, ArrayList<ComicSummaryInfo> comicCategoryList, ArrayList<VideoSummaryInfo> videoCategoryList, String comicCategoryUrl) {
        this.comicType = comicType;
        this.rankConfList = rankConfList;
        this.comicRankList = comicRankList;
        this.videoRankList = videoRankList;
        this.comicCategoryList = comicCategoryList;
        this.videoCategoryList = videoCategoryList;
        this.comicCategoryUrl = comicCategoryUrl;
    }

    public SearchCategoryAndRank(int comicType, ArrayList<SRankListBaseConf> rankConfList, ArrayList<ComicRankInfo> comicRankList, ArrayList<VideoRankInfo> videoRankList, ArrayList<ComicSummaryInfo> comicCategoryList, ArrayList<VideoSummaryInfo> videoCategoryList, String comicCategoryUrl, String videoCategoryUrl) {
        this.comicType = comicType;
        this.rankConfList = rankConfList;
        this.comicRankList = comicRankList;
        this.videoRankList = videoRankList;
        this.comicCategoryList = comicCategoryList;
        this.videoCategoryList = videoCategoryList;
        this.comicCategoryUrl = comicCategoryUrl;
        this.videoCategoryUrl = videoCategoryUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only comicType is written unconditionally, and every null list or URL is skipped. For
        // example, new SearchCategoryAndRank(3) writes tag 0 with 3, no tags 1 to 5, and tags 6
        // and 7 with empty strings.
        _os.write(comicType, 0);
        if (null != rankConfList) {
            _os.write(rankConfList, 1);
        }
        if (null != comicRankList) {
            _os.write(comicRankList, 2);
        }
        if (null != videoRankList) {
            _os.write(videoRankList, 3);
        }
        if (null != comicCategoryList) {
            _os.write(comicCategoryList, 4);
        }
        if (null != videoCategoryList) {
            _os.write(videoCategoryList, 5);
        }
        if (null != comicCategoryUrl) {
            _os.write(comicCategoryUrl, 6);
        }
        if (null != videoCategoryUrl) {
            _os.write(videoCategoryUrl, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current comicType is passed as the fallback value for tag 0.
        comicType = _is.read(comicType, 0, false);
        // Each list read returns Object and is cast without a check. The decoded element type
        // comes from the sample list's first element.
        rankConfList = (ArrayList<SRankListBaseConf>) _is.read((Object) cache_rankConfList, 1, false);
        comicRankList = (ArrayList<ComicRankInfo>) _is.read((Object) cache_comicRankList, 2, false);
        videoRankList = (ArrayList<VideoRankInfo>) _is.read((Object) cache_videoRankList, 3, false);
        comicCategoryList = (ArrayList<ComicSummaryInfo>) _is.read((Object) cache_comicCategoryList, 4, false);
        videoCategoryList = (ArrayList<VideoSummaryInfo>) _is.read((Object) cache_videoCategoryList, 5, false);
        // The URLs are read with no fallback value, unlike comicType.
        comicCategoryUrl = _is.readString(6, false);
        videoCategoryUrl = _is.readString(7, false);
    }
}
