/*
 * Holds the content set for a plan: seven Long-keyed maps (banner lists, bottom-banner lists, two
 * recommendation maps, wonderful-paper lists, single categories and daily-banner lists) plus a
 * list of common modules, encoded with JCE. writeTo writes each non-null field under its tag, and
 * readFrom reads the same tags back in the same ascending order. readFrom hands the reader a
 * static sample collection per field so it knows the key, list and element types to build. The
 * samples are created once when the class loads and shared by every instance.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SComicPlanContent2 extends JceStruct {
    /**
     * cache_mapBanner is created here at declaration, while the other samples start as null and
     * are created in the static block below.
     */
    static Map<Long, ArrayList<SComicBannerItem2>> cache_mapBanner = new HashMap();
    static Map<Long, SComicCategory> cache_mapCategory = null;
    static Map<Long, ArrayList<SComicRecommend>> cache_mapCommonRecommend = null;
    static Map<Long, ArrayList<SDailyBanner>> cache_mapDailyBanner = null;
    static Map<Long, ArrayList<SComicBottomBanner>> cache_mapBottomBanner = null;
    static Map<Long, ArrayList<SComicRecommend>> cache_mapRecommend = null;
    static ArrayList<SCommonModule> cache_vecCommonModule = null;
    static Map<Long, ArrayList<SComicWonderfulPaper>> cache_mapWonderfulPaper = null;
    private static final long serialVersionUID = 0;
    public Map<Long, ArrayList<SComicBottomBanner>> mapBottomBanner = null;
    public Map<Long, SComicCategory> mapCategory = null;
    public Map<Long, ArrayList<SComicRecommend>> mapCommonRecommend = null;
    public Map<Long, ArrayList<SDailyBanner>> mapDailyBanner = null;
    public Map<Long, ArrayList<SComicBannerItem2>> mapBanner = null;
    public Map<Long, ArrayList<SComicRecommend>> mapRecommend = null;
    public Map<Long, ArrayList<SComicWonderfulPaper>> mapWonderfulPaper = null;
    public ArrayList<SCommonModule> vecCommonModule = null;

    // Sample entries that tell the reader which key and value types to decode
    static {
        // Static initializers run in textual order, so the null initializers above run before this
        // block and its assignments stand; moving the block above the field declarations would let
        // those initializers reset the samples to null.
        ArrayList<SComicBannerItem2> bannerList = new ArrayList<>();
        bannerList.add(new SComicBannerItem2());
        // Each map sample pairs a Long key with a one-element list, which shows the reader both
        // the key type and the list's element type.
        cache_mapBanner.put(0L, bannerList);
        cache_mapBottomBanner = new HashMap();
        ArrayList<SComicBottomBanner> bottomBannerList = new ArrayList<>();
        bottomBannerList.add(new SComicBottomBanner());
        cache_mapBottomBanner.put(0L, bottomBannerList);
        cache_mapRecommend = new HashMap();
        ArrayList<SComicRecommend> recommendList = new ArrayList<>();
        recommendList.add(new SComicRecommend());
        cache_mapRecommend.put(0L, recommendList);
        // mapRecommend and mapCommonRecommend have the same type, yet each gets its own sample map
        // and list, so the two fields never share a sample object.
        cache_mapCommonRecommend = new HashMap();
        ArrayList<SComicRecommend> commonRecommendList = new ArrayList<>();
        commonRecommendList.add(new SComicRecommend());
        cache_mapCommonRecommend.put(0L, commonRecommendList);
        cache_mapWonderfulPaper = new HashMap();
        ArrayList<SComicWonderfulPaper> wonderfulPaperList = new ArrayList<>();
        wonderfulPaperList.add(new SComicWonderfulPaper());
        cache_mapWonderfulPaper.put(0L, wonderfulPaperList);
        cache_mapCategory = new HashMap();
        // mapCategory maps each key to a single SComicCategory rather than a list, so its sample
        // value is one instance.
        cache_mapCategory.put(0L, new SComicCategory());
        cache_mapDailyBanner = new HashMap();
        ArrayList<SDailyBanner> dailyBannerList = new ArrayList<>();
        dailyBannerList.add(new SDailyBanner());
        cache_mapDailyBanner.put(0L, dailyBannerList);
        cache_vecCommonModule = new ArrayList();
        cache_vecCommonModule.add(new SCommonModule());
    }

    public SComicPlanContent2() {
    }

    /**
     * The constructors fill a prefix of fields in the order mapBanner, mapBottomBanner,
     * mapRecommend, mapCommonRecommend, mapWonderfulPaper, mapCategory, mapDailyBanner,
     * vecCommonModule. Fields past the supplied arguments stay null and are left out when written.
     * Passed maps are stored by reference, so later changes made by the caller show up in the next
     * writeTo.
     */
    public SComicPlanContent2(Map<Long, ArrayList<SComicBannerItem2>> mapBanner) {
        this.mapBanner = mapBanner;
    }

    public SComicPlanContent2(Map<Long, ArrayList<SComicBannerItem2>> mapBanner, Map<Long, ArrayList<SComicBottomBanner>> mapBottomBanner) {
        this.mapBanner = mapBanner;
        this.mapBottomBanner = mapBottomBanner;
    }

    public SComicPlanContent2(Map<Long, ArrayList<SComicBannerItem2>> mapBanner, Map<Long, ArrayList<SComicBottomBanner>> mapBottomBanner, Map<Long, ArrayList<SComicRecommend>> mapRecommend) {
        this.mapBanner = mapBanner;
        this.mapBottomBanner = mapBottomBanner;
        this.mapRecommend = mapRecommend;
    }

    public SComicPlanContent2(Map<Long, ArrayList<SComicBannerItem2>> mapBanner, Map<Long, ArrayList<SComicBottomBanner>> mapBottomBanner, Map<Long, ArrayList<SComicRecommend>> mapRecommend, Map<Long, ArrayList<SComicRecommend>> mapCommonRecommend) {
        this.mapBanner = mapBanner;
        this.mapBottomBanner = mapBottomBanner;
        this.mapRecommend = mapRecommend;
        this.mapCommonRecommend = mapCommonRecommend;
    }

    public SComicPlanContent2(Map<Long, ArrayList<SComicBannerItem2>> mapBanner, Map<Long, ArrayList<SComicBottomBanner>> mapBottomBanner, Map<Long, ArrayList<SComicRecommend>> mapRecommend, Map<Long, ArrayList<SComicRecommend>> mapCommonRecommend, Map<Long, ArrayList<SComicWonderfulPaper>> mapWonderfulPaper) {
        this.mapBanner = mapBanner;
        this.mapBottomBanner = mapBottomBanner;
        this.mapRecommend = mapRecommend;
        this.mapCommonRecommend = mapCommonRecommend;
        this.mapWonderfulPaper = mapWonderfulPaper;
    }

    public SComicPlanContent2(Map<Long, ArrayList<SComicBannerItem2>> mapBanner, Map<Long, ArrayList<SComicBottomBanner>> mapBottomBanner, Map<Long, ArrayList<SComicRecommend>> mapRecommend, Map<Long, ArrayList<SComicRecommend>> mapCommonRecommend, Map<Long, ArrayList<SComicWonderfulPaper>> mapWonderfulPaper, Map<Long, SComicCategory> mapCategory) {
        this.mapBanner = mapBanner;
        this.mapBottomBanner = mapBottomBanner;
        this.mapRecommend = mapRecommend;
        this.mapCommonRecommend = mapCommonRecommend;
        this.mapWonderfulPaper = mapWonderfulPaper;
        this.mapCategory = mapCategory;
    }

    public SComicPlanContent2(Map<Long, ArrayList<SComicBannerItem2>> mapBanner, Map<Long, ArrayList<SComicBottomBanner>> mapBottomBanner, Map<Long, ArrayList<SComicRecommend>> mapRecommend, Map<Long, ArrayList<SComicRecommend>> mapCommonRecommend, Map<Long, ArrayList<SComicWonderfulPaper>> mapWonderfulPaper, Map<Long, SComicCategory> mapCategory, Map<Long, ArrayList<SDailyBanner>> mapDailyBanner) {
        this.mapBanner = mapBanner;
        this.mapBottomBanner = mapBottomBanner;
        this.mapRecommend = mapRecommend;
        this.mapCommonRecommend = mapCommonRecommend;
        this.mapWonderfulPaper = mapWonderfulPaper;
        this.mapCategory = mapCategory;
        this.mapDailyBanner = mapDailyBanner;
    }

    public SComicPlanContent2(Map<Long, ArrayList<SComicBannerItem2>> mapBanner, Map<Long, ArrayList<SComicBottomBanner>> mapBottomBanner, Map<Long, ArrayList<SComicRecommend>> mapRecommend, Map<Long, ArrayList<SComicRecommend>> mapCommonRecommend, Map<Long, ArrayList<SComicWonderfulPaper>> mapWonderfulPaper, Map<Long, SComicCategory> mapCategory, Map<Long, ArrayList<SDailyBanner>> mapDailyBanner, ArrayList<SCommonModule> vecCommonModule) {
        this.mapBanner = mapBanner;
        this.mapBottomBanner = mapBottomBanner;
        this.mapRecommend = mapRecommend;
        this.mapCommonRecommend = mapCommonRecommend;
        this.mapWonderfulPaper = mapWonderfulPaper;
        this.mapCategory = mapCategory;
        this.mapDailyBanner = mapDailyBanner;
        this.vecCommonModule = vecCommonModule;
    }

    /**
     * Each field is written only when non-null, so a null field leaves its tag out of the stream.
     * The maps use tags 0 through 6 and vecCommonModule uses 8; this class uses no tag 7.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.mapBanner != null) {
            out.write(this.mapBanner, 0);
        }
        if (this.mapBottomBanner != null) {
            out.write(this.mapBottomBanner, 1);
        }
        if (this.mapRecommend != null) {
            out.write(this.mapRecommend, 2);
        }
        if (this.mapCommonRecommend != null) {
            out.write(this.mapCommonRecommend, 3);
        }
        if (this.mapWonderfulPaper != null) {
            out.write(this.mapWonderfulPaper, 4);
        }
        if (this.mapCategory != null) {
            out.write(this.mapCategory, 5);
        }
        if (this.mapDailyBanner != null) {
            out.write(this.mapDailyBanner, 6);
        }
        if (this.vecCommonModule != null) {
            // vecCommonModule uses tag 8 both here and in readFrom; a tag change must be made in
            // both methods together, or the field will be read from the wrong slot.
            out.write(this.vecCommonModule, 8);
        }
    }

    /**
     * Reads follow the same ascending tag order as writeTo, and each call passes false, so a tag
     * missing from the input is not treated as an error.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // The casts to raw Map and ArrayList are unchecked; the element types actually produced
        // come from the matching sample, so each sample and its field must keep the same generic
        // type.
        this.mapBanner = (Map) in.read(cache_mapBanner, 0, false);
        this.mapBottomBanner = (Map) in.read(cache_mapBottomBanner, 1, false);
        this.mapRecommend = (Map) in.read(cache_mapRecommend, 2, false);
        this.mapCommonRecommend = (Map) in.read(cache_mapCommonRecommend, 3, false);
        this.mapWonderfulPaper = (Map) in.read(cache_mapWonderfulPaper, 4, false);
        this.mapCategory = (Map) in.read(cache_mapCategory, 5, false);
        this.mapDailyBanner = (Map) in.read(cache_mapDailyBanner, 6, false);
        this.vecCommonModule = (ArrayList) in.read(cache_vecCommonModule, 8, false);
    }
}
