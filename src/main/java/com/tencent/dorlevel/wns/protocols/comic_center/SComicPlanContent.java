/*
 * Groups three collections for one plan (vecWonderfulPaper entries, banner items and a
 * String-keyed map of SComicRecommendItem lists) and encodes them with JCE. writeTo puts each
 * non-null field under tags 0, 1 and 2, and readFrom reads the same tags in the same order.
 * readFrom passes the static sample collections so the reader knows the element, key and value
 * types to build. The samples are built once at class load and shared by all instances.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SComicPlanContent extends JceStruct {
    static Map<String, ArrayList<SComicRecommendItem>> cache_mapDailyRecommend = null;
    static ArrayList<SComicBannerItem> cache_vecBanner = null;
    static ArrayList<SComicWonderfulPaperItem> cache_vecWonderfulPaper = new ArrayList();
    private static final long serialVersionUID = 0;
    public Map<String, ArrayList<SComicRecommendItem>> mapDailyRecommend = null;
    public ArrayList<SComicBannerItem> vecBanner = null;
    public ArrayList<SComicWonderfulPaperItem> vecWonderfulPaper = null;

    // Sample elements that tell the reader which types to decode
    static {
        // This block relies on the field initializers above having run first. The map sample pairs
        // a String key with a one-element SComicRecommendItem list, which gives the reader both
        // the key type and the nested list's element type.
        cache_vecWonderfulPaper.add(new SComicWonderfulPaperItem());
        cache_vecBanner = new ArrayList();
        cache_vecBanner.add(new SComicBannerItem());
        cache_mapDailyRecommend = new HashMap();
        ArrayList<SComicRecommendItem> recommendList = new ArrayList<>();
        recommendList.add(new SComicRecommendItem());
        cache_mapDailyRecommend.put("", recommendList);
    }

    public SComicPlanContent() {
    }

    public SComicPlanContent(ArrayList<SComicWonderfulPaperItem> vecWonderfulPaper) {
        this.vecWonderfulPaper = vecWonderfulPaper;
    }

    public SComicPlanContent(ArrayList<SComicWonderfulPaperItem> vecWonderfulPaper, ArrayList<SComicBannerItem> vecBanner) {
        this.vecWonderfulPaper = vecWonderfulPaper;
        this.vecBanner = vecBanner;
    }

    public SComicPlanContent(ArrayList<SComicWonderfulPaperItem> vecWonderfulPaper, ArrayList<SComicBannerItem> vecBanner, Map<String, ArrayList<SComicRecommendItem>> mapDailyRecommend) {
        this.vecWonderfulPaper = vecWonderfulPaper;
        this.vecBanner = vecBanner;
        this.mapDailyRecommend = mapDailyRecommend;
    }

    /**
     * All three fields default to null, so a default-constructed instance writes nothing.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vecWonderfulPaper != null) {
            out.write(this.vecWonderfulPaper, 0);
        }
        if (this.vecBanner != null) {
            out.write(this.vecBanner, 1);
        }
        if (this.mapDailyRecommend != null) {
            out.write(this.mapDailyRecommend, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.vecWonderfulPaper = (ArrayList) in.read(cache_vecWonderfulPaper, 0, false);
        this.vecBanner = (ArrayList) in.read(cache_vecBanner, 1, false);
        this.mapDailyRecommend = (Map) in.read(cache_mapDailyRecommend, 2, false);
    }
}
