/*
 * Carries a response with paging state (listId, isEnd, rule), an id list, and several feed,
 * algorithm, comic, index and banner collections, and converts it to and from the JCE tagged
 * binary format. writeTo emits each field under a fixed tag from 0 to 11, and readFrom reads the
 * same tags back in the same order, so the two methods must stay in step. List and struct fields
 * are decoded with the static cache_ prototypes, which the static block builds once and every
 * instance shares.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SAllFeedDetail;
import com.tencent.dorlevel.wns.protocols.community.RecommendFeedsAlgorithm;
import com.tencent.dorlevel.wns.protocols.community.SAlgoInfo;
import com.tencent.dorlevel.wns.protocols.main.SFeedIndexInfo;

import java.util.ArrayList;

public final class SGetCommunityRecommendFeedsIdRsp extends JceStruct {
    /**
     * Each cache_ field is a prototype handed to the input stream so it knows which element or
     * struct type to decode. Each prototype list holds one sample element only to show the element
     * type.
     */
    static ArrayList<String> cache_idList = new ArrayList<>();
    static ArrayList<SFeeds> cache_list;
    static ArrayList<RecommendFeedsAlgorithm> cache_algorithmList;
    static SAllFeedDetail cache_comicList;
    static ArrayList<SFeedIndexInfo> cache_indexList;
    static ArrayList<SAlgoInfo> cache_algoInfoList;
    static ArrayList<SBannerFeeds> cache_bannerList;
    public int listId = 0;
    public int isEnd = 0;
    public int rule = 0;
    public ArrayList<String> idList = null;
    public ArrayList<SFeeds> list = null;
    public int algorithmSource = 0;
    public ArrayList<RecommendFeedsAlgorithm> algorithmList = null;
    public SAllFeedDetail comicList = null;
    /**
     * Defaults to true, and readFrom passes the current value as the fallback. On a fresh object,
     * a stream without tag 8 leaves it true, while an encoded false sets it to false.
     */
    public boolean isNewUser = true;
    public ArrayList<SFeedIndexInfo> indexList = null;
    public ArrayList<SAlgoInfo> algoInfoList = null;
    public ArrayList<SBannerFeeds> bannerList = null;

    static {
        cache_idList.add("");
        cache_list = new ArrayList<>();
        cache_list.add(new SFeeds());
        cache_algorithmList = new ArrayList<>();
        cache_algorithmList.add(new RecommendFeedsAlgorithm());
        cache_comicList = new SAllFeedDetail();
        cache_indexList = new ArrayList<>();
        cache_indexList.add(new SFeedIndexInfo());
        cache_algoInfoList = new ArrayList<>();
        cache_algoInfoList.add(new SAlgoInfo());
        cache_bannerList = new ArrayList<>();
        cache_bannerList.add(new SBannerFeeds());
    }

    public SGetCommunityRecommendFeedsIdRsp() {
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList) {
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
        this.list = list;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.isNewUser = isNewUser;
        this.indexList = indexList;
        this.algoInfoList = algoInfoList;
        this.bannerList = bannerList;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.listId, 0);
        jos.write(this.isEnd, 1);
        jos.write(this.rule, 2);
        if (this.idList != null) {
            jos.write(this.idList, 3);
        }
        if (this.list != null) {
            jos.write(this.list, 4);
        }
        jos.write(this.algorithmSource, 5);
        if (this.algorithmList != null) {
            jos.write(this.algorithmList, 6);
        }
        if (this.comicList != null) {
            jos.write(this.comicList, 7);
        }
        jos.write(this.isNewUser, 8);
        if (this.indexList != null) {
            jos.write(this.indexList, 9);
        }
        if (this.algoInfoList != null) {
            jos.write(this.algoInfoList, 10);
        }
        if (this.bannerList != null) {
            jos.write(this.bannerList, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.listId = jis.read(this.listId, 0, false);
        this.isEnd = jis.read(this.isEnd, 1, false);
        this.rule = jis.read(this.rule, 2, false);
        // The raw ArrayList cast is unchecked. The element type actually decoded follows the
        // single sample element in the matching cache_ list, here a String.
        this.idList = (ArrayList) jis.read(cache_idList, 3, false);
        this.list = (ArrayList) jis.read(cache_list, 4, false);
        this.algorithmSource = jis.read(this.algorithmSource, 5, false);
        this.algorithmList = (ArrayList) jis.read(cache_algorithmList, 6, false);
        this.comicList = (SAllFeedDetail) jis.read(cache_comicList, 7, false);
        // Unlike the list fields, which get a cache_ prototype, this boolean passes its own
        // current value, and that value is what the field keeps if tag 8 is missing.
        this.isNewUser = jis.read(this.isNewUser, 8, false);
        this.indexList = (ArrayList) jis.read(cache_indexList, 9, false);
        this.algoInfoList = (ArrayList) jis.read(cache_algoInfoList, 10, false);
        this.bannerList = (ArrayList) jis.read(cache_bannerList, 11, false);
    }
}
