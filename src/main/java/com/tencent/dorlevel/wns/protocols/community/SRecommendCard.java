/*
 * Holds a set of tagged fields as a JCE struct: strings, counters, three typed lists and one
 * nested gift struct. writeTo encodes them under tags 0 to 12, and readFrom decodes the same tags,
 * so the two methods must agree on every tag number. The static cache objects are shared
 * templates. They tell the reader which element or struct class to build for the list and gift
 * tags. The constructors fill fields in tag order and leave the rest at their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.GiftCenter.LimitFreeGift;
import com.tencent.dorlevel.wns.protocols.comic_center.ComicRankInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.VideoRankInfo;

import java.util.ArrayList;

public final class SRecommendCard extends JceStruct {
    static int cache_type;
    /**
     * Template for tag 6, shared by every readFrom call on any instance, so replacing its sample
     * element would change what all later decodes build for topItemList.
     */
    static ArrayList<STopItem> cache_topItemList;
    /**
     * Template for tag 7; its one ComicRankInfo element fixes the decoded element class.
     */
    static ArrayList<ComicRankInfo> cache_comicList;
    /**
     * Template for tag 8, built the same way as the other list templates in the static block.
     */
    static ArrayList<VideoRankInfo> cache_videoList;
    /**
     * Template struct passed to the reader for tag 11, so it knows which class the nested gift
     * decodes into.
     */
    static LimitFreeGift cache_giftInfo;
    private static final long serialVersionUID = 0;
    /**
     * Has no initializer, so it starts null and writeTo leaves tag 7 out until a list is assigned.
     */
    public ArrayList<ComicRankInfo> comicList;
    /**
     * Starts null like comicList, so tag 11 is omitted from the output of a default-constructed
     * card.
     */
    public LimitFreeGift giftInfo;
    public int boostIndex = 0;
    public String id = "";
    public String name = "";
    public String objId = "";
    public ArrayList<STopItem> topItemList = null;
    public String tips = "";
    public int total = 0;
    public String url = "";
    public long surplusVoucher = 0;
    public int type = 0;
    public ArrayList<VideoRankInfo> videoList = null;

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.id != null) {
            baseAdapterPlugin.write(this.id, 0);
        }
        if (this.name != null) {
            baseAdapterPlugin.write(this.name, 1);
        }
        // Primitives cannot be null, so type, total, boostIndex and surplusVoucher are written
        // even when zero and always appear in the output.
        baseAdapterPlugin.write(this.type, 2);
        if (this.objId != null) {
            baseAdapterPlugin.write(this.objId, 3);
        }
        baseAdapterPlugin.write(this.total, 4);
        baseAdapterPlugin.write(this.boostIndex, 5);
        if (this.topItemList != null) {
            baseAdapterPlugin.write(this.topItemList, 6);
        }
        if (this.comicList != null) {
            baseAdapterPlugin.write(this.comicList, 7);
        }
        if (this.videoList != null) {
            baseAdapterPlugin.write(this.videoList, 8);
        }
        // Tag 9 sits between the lists and url on the wire, although the field is declared near
        // the end of the class.
        baseAdapterPlugin.write(this.surplusVoucher, 9);
        if (this.url != null) {
            baseAdapterPlugin.write(this.url, 10);
        }
        if (this.giftInfo != null) {
            baseAdapterPlugin.write(this.giftInfo, 11);
        }
        if (this.tips != null) {
            baseAdapterPlugin.write(this.tips, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.id = baseData.readString(0, false);
        this.name = baseData.readString(1, false);
        this.type = baseData.read(this.type, 2, false);
        this.objId = baseData.readString(3, false);
        this.total = baseData.read(this.total, 4, false);
        this.boostIndex = baseData.read(this.boostIndex, 5, false);
        // The raw cast is unchecked; it relies on cache_topItemList holding an STopItem so the
        // decoded elements match the field's declared element type.
        this.topItemList = (ArrayList) baseData.read((Object) cache_topItemList, 6, false);
        this.comicList = (ArrayList) baseData.read((Object) cache_comicList, 7, false);
        this.videoList = (ArrayList) baseData.read((Object) cache_videoList, 8, false);
        this.surplusVoucher = baseData.read(this.surplusVoucher, 9, false);
        this.url = baseData.readString(10, false);
        // The cast matches the class of cache_giftInfo, the template handed to the reader for this
        // tag.
        this.giftInfo = (LimitFreeGift) baseData.read(cache_giftInfo, 11, false);
        this.tips = baseData.readString(12, false);
    }

    static {
        cache_type = 0;
        // each list cache holds one sample element so the reader knows the element type
        cache_topItemList = new ArrayList();
        cache_topItemList.add(new STopItem());
        cache_comicList = new ArrayList();
        cache_comicList.add(new ComicRankInfo());
        cache_videoList = new ArrayList();
        cache_videoList.add(new VideoRankInfo());
        cache_giftInfo = new LimitFreeGift();
    }

    /**
     * Leaves strings empty, numbers at zero, and all three lists plus giftInfo null.
     */
    public SRecommendCard() {
    }

    public SRecommendCard(String id) {
        this.id = id;
    }

    public SRecommendCard(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SRecommendCard(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public SRecommendCard(String id, String name, int type, String objId) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.objId = objId;
    }

    public SRecommendCard(String id, String name, int type, String objId, int total) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.objId = objId;
        this.total = total;
    }

    public SRecommendCard(String id, String name, int type, String objId, int total, int boostIndex) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
    }

    /**
     * Lists are stored by reference, not copied, so later changes the caller makes to them show up
     * in the next writeTo.
     */
    public SRecommendCard(String id, String name, int type, String objId, int total, int boostIndex, ArrayList<STopItem> topItemList) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.topItemList = topItemList;
    }

    public SRecommendCard(String id, String name, int type, String objId, int total, int boostIndex, ArrayList<STopItem> topItemList, ArrayList<ComicRankInfo> comicList) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.topItemList = topItemList;
        this.comicList = comicList;
    }

    public SRecommendCard(String id, String name, int type, String objId, int total, int boostIndex, ArrayList<STopItem> topItemList, ArrayList<ComicRankInfo> comicList, ArrayList<VideoRankInfo> videoList) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.topItemList = topItemList;
        this.comicList = comicList;
        this.videoList = videoList;
    }

    public SRecommendCard(String id, String name, int type, String objId, int total, int boostIndex, ArrayList<STopItem> topItemList, ArrayList<ComicRankInfo> comicList, ArrayList<VideoRankInfo> videoList, long surplusVoucher) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.topItemList = topItemList;
        this.comicList = comicList;
        this.videoList = videoList;
        this.surplusVoucher = surplusVoucher;
    }

    public SRecommendCard(String id, String name, int type, String objId, int total, int boostIndex, ArrayList<STopItem> topItemList, ArrayList<ComicRankInfo> comicList, ArrayList<VideoRankInfo> videoList, long surplusVoucher, String url) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.topItemList = topItemList;
        this.comicList = comicList;
        this.videoList = videoList;
        this.surplusVoucher = surplusVoucher;
        this.url = url;
    }

    public SRecommendCard(String id, String name, int type, String objId, int total, int boostIndex, ArrayList<STopItem> topItemList, ArrayList<ComicRankInfo> comicList, ArrayList<VideoRankInfo> videoList, long surplusVoucher, String url, LimitFreeGift giftInfo) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.topItemList = topItemList;
        this.comicList = comicList;
        this.videoList = videoList;
        this.surplusVoucher = surplusVoucher;
        this.url = url;
        this.giftInfo = giftInfo;
    }

    /**
     * Sets all 13 tagged fields; passing null for a string, list or the gift makes writeTo omit
     * that tag.
     */
    public SRecommendCard(String id, String name, int type, String objId, int total, int boostIndex, ArrayList<STopItem> topItemList, ArrayList<ComicRankInfo> comicList, ArrayList<VideoRankInfo> videoList, long surplusVoucher, String url, LimitFreeGift giftInfo, String tips) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.objId = objId;
        this.total = total;
        this.boostIndex = boostIndex;
        this.topItemList = topItemList;
        this.comicList = comicList;
        this.videoList = videoList;
        this.surplusVoucher = surplusVoucher;
        this.url = url;
        this.giftInfo = giftInfo;
        this.tips = tips;
    }
}
