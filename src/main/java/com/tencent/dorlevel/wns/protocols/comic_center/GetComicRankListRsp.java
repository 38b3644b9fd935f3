/*
 * Models a rank-list response made of a ret code, an errmsg, the rankId with total and totalPage
 * counts, and three lists of comic summaries, video summaries and strings. writeTo emits all eight
 * tags, 0 to 7, with no condition, and readFrom requires every one of them, so the two sides match
 * tag for tag. The static cache lists give the decoder a sample element for each list type.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetComicRankListRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    public int rankId = 0;
    public int total = 0;
    public int totalPage = 0;
    /**
     * The three lists default to null, unlike the strings. writeTo hands every field to the stream
     * with no null check, so encoding relies on each list having been assigned first.
     */
    public ArrayList<ComicSummaryInfo> comicList = null;
    public ArrayList<VideoSummaryInfo> videoList = null;
    public ArrayList<String> list = null;
    public GetComicRankListRsp() {
    }
    public GetComicRankListRsp(int ret) {
        this.ret = ret;
    }
    public GetComicRankListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    public GetComicRankListRsp(int ret, String errmsg, int rankId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
    }
    public GetComicRankListRsp(int ret, String errmsg, int rankId, int total) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
        this.total = total;
    }
    public GetComicRankListRsp(int ret, String errmsg, int rankId, int total, int totalPage) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
        this.total = total;
        this.totalPage = totalPage;
    }
    public GetComicRankListRsp(int ret, String errmsg, int rankId, int total, int totalPage, ArrayList<ComicSummaryInfo> comicList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
        this.total = total;
        this.totalPage = totalPage;
        this.comicList = comicList;
    }
    public GetComicRankListRsp(int ret, String errmsg, int rankId, int total, int totalPage, ArrayList<ComicSummaryInfo> comicList, ArrayList<VideoSummaryInfo> videoList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
        this.total = total;
        this.totalPage = totalPage;
        this.comicList = comicList;
        this.videoList = videoList;
    }
    public GetComicRankListRsp(int ret, String errmsg, int rankId, int total, int totalPage, ArrayList<ComicSummaryInfo> comicList, ArrayList<VideoSummaryInfo> videoList, ArrayList<String> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
        this.total = total;
        this.totalPage = totalPage;
        this.comicList = comicList;
        this.videoList = videoList;
        this.list = list;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        os.write(this.errmsg, 1);
        os.write(this.rankId, 2);
        os.write(this.total, 3);
        os.write(this.totalPage, 4);
        os.write(this.comicList, 5);
        os.write(this.videoList, 6);
        os.write(this.list, 7);
    }
    @Override
    public void readFrom(JceInputStream is) {
        // Every read here is required. In JCE, a required tag that is missing from the input makes
        // decoding fail rather than fall back to the default passed in, so a message that lacks
        // any of tags 0 to 7 is not decoded.
        this.ret = is.read(this.ret, 0, true);
        this.errmsg = is.readString(1, true);
        this.rankId = is.read(this.rankId, 2, true);
        this.total = is.read(this.total, 3, true);
        this.totalPage = is.read(this.totalPage, 4, true);
        // These casts are unchecked. The decoder builds each list from the sample element in the
        // matching cache, so the item type of the result follows that sample.
        this.comicList = (ArrayList<ComicSummaryInfo>)is.read((Object)cache_comicList, 5, true);
        this.videoList = (ArrayList<VideoSummaryInfo>)is.read((Object)cache_videoList, 6, true);
        this.list = (ArrayList<String>)is.read((Object)cache_list, 7, true);
    }
    static ArrayList<ComicSummaryInfo> cache_comicList;
    static ArrayList<VideoSummaryInfo> cache_videoList;
    static ArrayList<String> cache_list;
    static {
        // Each cache list holds exactly one default-constructed element, which serves as the
        // template for decoding the items of that list. This block runs at class load, before any
        // instance can call readFrom.
        cache_comicList = new ArrayList<ComicSummaryInfo>();
        ComicSummaryInfo comicSummaryInfo = new ComicSummaryInfo();
        cache_comicList.add(comicSummaryInfo);
        cache_videoList = new ArrayList<VideoSummaryInfo>();
        VideoSummaryInfo videoSummaryInfo = new VideoSummaryInfo();
        cache_videoList.add(videoSummaryInfo);
        cache_list = new ArrayList<String>();
        cache_list.add("");
    }
    private static final long serialVersionUID = 0;
}
