/*
 * Bundles eight lists of module data, among them collections, operation items, banners, rankings
 * and category summaries, and converts them to and from JCE tags 0 to 7. Every field is an
 * optional list: writeTo emits a tag only for a non-null list, and readFrom decodes each tag
 * against a one-element static sample list that fixes its element type. The constructors fill a
 * growing prefix of the lists in tag order and leave the rest null. operateData and newworkData
 * share the element type SWebModuleItem, so only their tag numbers, 1 and 2, keep them apart on
 * the wire.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic.SWebModuleItem;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SBannerModule;
import com.tencent.dorlevel.wns.protocols.comic_center.ComicRankInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.ComicSummaryInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.VideoRankInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.VideoSummaryInfo;
import com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebRsp;

import java.util.ArrayList;

public final class TabModuleData extends JceStruct {
    /**
     * The cache_ lists are per-tag element templates for readFrom only; writeTo never touches
     * them, and one static set serves every instance.
     */
    static ArrayList<SBannerModule> cache_bannerData;
    static ArrayList<SCollectListWebRsp> cache_collectData = new ArrayList();
    static ArrayList<ComicSummaryInfo> cache_comicCategoryData;
    static ArrayList<ComicRankInfo> cache_comicRankData;
    static ArrayList<SWebModuleItem> cache_newworkData;
    static ArrayList<SWebModuleItem> cache_operateData;
    static ArrayList<VideoSummaryInfo> cache_videoCategoryData;
    static ArrayList<VideoRankInfo> cache_videoRankData;
    private static final long serialVersionUID = 0L;
    /**
     * All eight lists default to null, so a default-constructed instance writes no tags at all and
     * encodes as an empty struct.
     */
    public ArrayList<SBannerModule> bannerData = null;
    public ArrayList<SCollectListWebRsp> collectData = null;
    public ArrayList<ComicSummaryInfo> comicCategoryData = null;
    public ArrayList<ComicRankInfo> comicRankData = null;
    /**
     * Tag 2; it has the same element type as operateData at tag 1, so swapping these two tag
     * numbers would silently exchange the lists rather than fail to decode.
     */
    public ArrayList<SWebModuleItem> newworkData = null;
    public ArrayList<SWebModuleItem> operateData = null;
    public ArrayList<VideoSummaryInfo> videoCategoryData = null;
    public ArrayList<VideoRankInfo> videoRankData = null;

    public TabModuleData() {
    }

    /**
     * Each wider constructor adds the next list in tag order; for example new
     * TabModuleData(collect, operate, newwork) sets tags 0 to 2 and leaves bannerData through
     * videoCategoryData null.
     */
    public TabModuleData(ArrayList<SCollectListWebRsp> collectData) {
        this.collectData = collectData;
    }

    public TabModuleData(ArrayList<SCollectListWebRsp> collectData, ArrayList<SWebModuleItem> operateData) {
        this.collectData = collectData;
        this.operateData = operateData;
    }

    public TabModuleData(ArrayList<SCollectListWebRsp> collectData, ArrayList<SWebModuleItem> operateData,
            ArrayList<SWebModuleItem> newworkData) {
        this.collectData = collectData;
        this.operateData = operateData;
        this.newworkData = newworkData;
    }

    public TabModuleData(ArrayList<SCollectListWebRsp> collectData, ArrayList<SWebModuleItem> operateData,
            ArrayList<SWebModuleItem> newworkData, ArrayList<SBannerModule> bannerData) {
        this.collectData = collectData;
        this.operateData = operateData;
        this.newworkData = newworkData;
        this.bannerData = bannerData;
    }

    public TabModuleData(ArrayList<SCollectListWebRsp> collectData, ArrayList<SWebModuleItem> operateData,
            ArrayList<SWebModuleItem> newworkData, ArrayList<SBannerModule> bannerData,
            ArrayList<ComicRankInfo> comicRankData) {
        this.collectData = collectData;
        this.operateData = operateData;
        this.newworkData = newworkData;
        this.bannerData = bannerData;
        this.comicRankData = comicRankData;
    }

    public TabModuleData(ArrayList<SCollectListWebRsp> collectData, ArrayList<SWebModuleItem> operateData,
            ArrayList<SWebModuleItem> newworkData, ArrayList<SBannerModule> bannerData,
            ArrayList<ComicRankInfo> comicRankData, ArrayList<VideoRankInfo> videoRankData) {
        this.collectData = collectData;
        this.operateData = operateData;
        this.newworkData = newworkData;
        this.bannerData = bannerData;
        this.comicRankData = comicRankData;
        this.videoRankData = videoRankData;
    }

    public TabModuleData(ArrayList<SCollectListWebRsp> collectData, ArrayList<SWebModuleItem> operateData,
            ArrayList<SWebModuleItem> newworkData, ArrayList<SBannerModule> bannerData,
            ArrayList<ComicRankInfo> comicRankData, ArrayList<VideoRankInfo> videoRankData,
            ArrayList<ComicSummaryInfo> comicCategoryData) {
        this.collectData = collectData;
        this.operateData = operateData;
        this.newworkData = newworkData;
        this.bannerData = bannerData;
        this.comicRankData = comicRankData;
        this.videoRankData = videoRankData;
        this.comicCategoryData = comicCategoryData;
    }

    /**
     * Sets all eight lists; they are stored by reference, so later changes by the caller are
     * visible here and in any later writeTo output.
     */
    public TabModuleData(ArrayList<SCollectListWebRsp> collectData, ArrayList<SWebModuleItem> operateData,
            ArrayList<SWebModuleItem> newworkData, ArrayList<SBannerModule> bannerData,
            ArrayList<ComicRankInfo> comicRankData, ArrayList<VideoRankInfo> videoRankData,
            ArrayList<ComicSummaryInfo> comicCategoryData, ArrayList<VideoSummaryInfo> videoCategoryData) {
        this.collectData = collectData;
        this.operateData = operateData;
        this.newworkData = newworkData;
        this.bannerData = bannerData;
        this.comicRankData = comicRankData;
        this.videoRankData = videoRankData;
        this.comicCategoryData = comicCategoryData;
        this.videoCategoryData = videoCategoryData;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 7 are read in ascending order, mirroring writeTo; any subset may be present,
        // since every read passes false for required.
        this.collectData = (ArrayList) jceInputStream.read((Object) cache_collectData, 0, false);
        // cache_operateData and cache_newworkData hold the same element type, so this read and the
        // next differ only in tag number.
        this.operateData = (ArrayList) jceInputStream.read((Object) cache_operateData, 1, false);
        this.newworkData = (ArrayList) jceInputStream.read((Object) cache_newworkData, 2, false);
        this.bannerData = (ArrayList) jceInputStream.read((Object) cache_bannerData, 3, false);
        this.comicRankData = (ArrayList) jceInputStream.read((Object) cache_comicRankData, 4, false);
        this.videoRankData = (ArrayList) jceInputStream.read((Object) cache_videoRankData, 5, false);
        this.comicCategoryData = (ArrayList) jceInputStream.read((Object) cache_comicCategoryData, 6, false);
        this.videoCategoryData = (ArrayList) jceInputStream.read((Object) cache_videoCategoryData, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // An empty but non-null list is still written as a tag with zero elements, which differs
        // on the wire from a null list that writes nothing.
        if (this.collectData != null) {
            jceOutputStream.write(this.collectData, 0);
        }
        if (this.operateData != null) {
            jceOutputStream.write(this.operateData, 1);
        }
        if (this.newworkData != null) {
            jceOutputStream.write(this.newworkData, 2);
        }
        if (this.bannerData != null) {
            jceOutputStream.write(this.bannerData, 3);
        }
        if (this.comicRankData != null) {
            jceOutputStream.write(this.comicRankData, 4);
        }
        if (this.videoRankData != null) {
            jceOutputStream.write(this.videoRankData, 5);
        }
        if (this.comicCategoryData != null) {
            jceOutputStream.write(this.comicCategoryData, 6);
        }
        if (this.videoCategoryData != null) {
            jceOutputStream.write(this.videoCategoryData, 7);
        }
    }

    // Sample elements tell readFrom which element types to decode.
    static {
        // cache_collectData was created at its declaration, so it only needs its sample element
        // here; the other seven lists are created in this block before they get theirs.
        cache_collectData.add(new SCollectListWebRsp());
        cache_operateData = new ArrayList();
        cache_operateData.add(new SWebModuleItem());
        cache_newworkData = new ArrayList();
        cache_newworkData.add(new SWebModuleItem());
        cache_bannerData = new ArrayList();
        cache_bannerData.add(new SBannerModule());
        cache_comicRankData = new ArrayList();
        cache_comicRankData.add(new ComicRankInfo());
        cache_videoRankData = new ArrayList();
        cache_videoRankData.add(new VideoRankInfo());
        cache_comicCategoryData = new ArrayList();
        cache_comicCategoryData.add(new ComicSummaryInfo());
        cache_videoCategoryData = new ArrayList();
        cache_videoCategoryData.add(new VideoSummaryInfo());
    }
}
