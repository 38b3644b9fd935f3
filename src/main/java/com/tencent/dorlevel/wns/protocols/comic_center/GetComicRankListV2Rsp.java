/*
 * Models the paged rank-list response: ret and errmsg, the rankId and pageId served, an isEnd
 * flag, comic and video rank lists, and a currentMonthTop flag, at tags 0 to 7. writeTo skips the
 * reference fields when they are null, and readFrom treats every tag as optional, so a sparse
 * message still decodes and the defaults fill the gaps. The static cache lists supply the element
 * templates that the two list reads need.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetComicRankListV2Rsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    public int rankId = 0;
    public int pageId = 0;
    /**
     * isEnd and currentMonthTop default to true, so a fresh instance, or a decode where their tags
     * are absent, reports both as true.
     */
    public boolean isEnd = true;
    public ArrayList<ComicRankInfo> comicList = null;
    public ArrayList<VideoRankInfo> videoList = null;
    public boolean currentMonthTop = true;
    public GetComicRankListV2Rsp() {
    }
    public GetComicRankListV2Rsp(int ret) {
        this.ret = ret;
    }
    public GetComicRankListV2Rsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    public GetComicRankListV2Rsp(int ret, String errmsg, int rankId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
    }
    public GetComicRankListV2Rsp(int ret, String errmsg, int rankId, int pageId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
        this.pageId = pageId;
    }
    public GetComicRankListV2Rsp(int ret, String errmsg, int rankId, int pageId, boolean isEnd) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
        this.pageId = pageId;
        this.isEnd = isEnd;
    }
    public GetComicRankListV2Rsp(int ret, String errmsg, int rankId, int pageId, boolean isEnd, ArrayList<ComicRankInfo> comicList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
        this.pageId = pageId;
        this.isEnd = isEnd;
        this.comicList = comicList;
    }
    public GetComicRankListV2Rsp(int ret, String errmsg, int rankId, int pageId, boolean isEnd, ArrayList<ComicRankInfo> comicList, ArrayList<VideoRankInfo> videoList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
        this.pageId = pageId;
        this.isEnd = isEnd;
        this.comicList = comicList;
        this.videoList = videoList;
    }
    public GetComicRankListV2Rsp(int ret, String errmsg, int rankId, int pageId, boolean isEnd, ArrayList<ComicRankInfo> comicList, ArrayList<VideoRankInfo> videoList, boolean currentMonthTop) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.rankId = rankId;
        this.pageId = pageId;
        this.isEnd = isEnd;
        this.comicList = comicList;
        this.videoList = videoList;
        this.currentMonthTop = currentMonthTop;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        // errmsg, comicList and videoList are the only reference fields, and each is written only
        // when non-null; the ints and booleans are always written.
        if (this.errmsg != null) {
            os.write(this.errmsg, 1);
        }
        os.write(this.rankId, 2);
        os.write(this.pageId, 3);
        os.write(this.isEnd, 4);
        if (this.comicList != null) {
            os.write(this.comicList, 5);
        }
        if (this.videoList != null) {
            os.write(this.videoList, 6);
        }
        os.write(this.currentMonthTop, 7);
    }
    @Override
    public void readFrom(JceInputStream is) {
        // All reads are optional and pass the current field as their default. Decoding a message
        // that holds only tag 0, say ret 5, into a new instance leaves rankId 0, pageId 0, isEnd
        // true and currentMonthTop true.
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.rankId = is.read(this.rankId, 2, false);
        this.pageId = is.read(this.pageId, 3, false);
        this.isEnd = is.read(this.isEnd, 4, false);
        // The list reads use the caches below as type templates, and these unchecked casts rely on
        // those templates holding ComicRankInfo and VideoRankInfo.
        this.comicList = (ArrayList<ComicRankInfo>)is.read((Object)cache_comicList, 5, false);
        this.videoList = (ArrayList<VideoRankInfo>)is.read((Object)cache_videoList, 6, false);
        this.currentMonthTop = is.read(this.currentMonthTop, 7, false);
    }
    /**
     * Built once at class load with one default element each, and shared by readFrom across all
     * instances, so each list must keep that single element of the right type.
     */
    static ArrayList<ComicRankInfo> cache_comicList;
    static ArrayList<VideoRankInfo> cache_videoList;
    static {
        cache_comicList = new ArrayList<ComicRankInfo>();
        ComicRankInfo comicRankInfo = new ComicRankInfo();
        cache_comicList.add(comicRankInfo);
        cache_videoList = new ArrayList<VideoRankInfo>();
        VideoRankInfo videoRankInfo = new VideoRankInfo();
        cache_videoList.add(videoRankInfo);
    }
    private static final long serialVersionUID = 0;
}
