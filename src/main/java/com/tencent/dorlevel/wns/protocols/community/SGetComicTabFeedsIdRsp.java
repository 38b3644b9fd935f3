package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SAllFeedDetail;

import java.util.ArrayList;

/**
 * Response message whose fields go out under fixed tags 0 to 7. writeTo and readFrom must use the
 * same tag for each field, and a tag number, once used, names that field on both sides.
 */
public final class SGetComicTabFeedsIdRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * This is the only cache_ field here that is created at its declaration. The static block at
     * the bottom only adds its sample element, and that block runs at class initialisation, before
     * any readFrom can use these fields.
     */
    static ArrayList<RecommendFeedsAlgorithm> cache_algorithmList = new ArrayList<>();
    static SAllFeedDetail cache_comicList;
    static ArrayList<SFeedIndexInfo> cache_indexList;
    static ArrayList<SAlgoInfo> cache_algoInfoList;
    static SGuessWhatYouChasingList cache_chasingItemList;
    /**
     * Primitive fields are always written. The object fields below are skipped when null, so the
     * stream carries no tag for them.
     */
    public int isEnd = 0;
    public ArrayList<RecommendFeedsAlgorithm> algorithmList = null;
    public SAllFeedDetail comicList = null;
    public ArrayList<SFeedIndexInfo> indexList = null;
    public ArrayList<SAlgoInfo> algoInfoList = null;
    public int algorithmSource = 0;
    public boolean isNewUser = false;
    public SGuessWhatYouChasingList chasingItemList = null;

    public SGetComicTabFeedsIdRsp() {
    }

    public SGetComicTabFeedsIdRsp(int isEnd) {
        this.isEnd = isEnd;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, ArrayList<SFeedIndexInfo> indexList) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.indexList = indexList;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.indexList = indexList;
        this.algoInfoList = algoInfoList;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, int algorithmSource) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.indexList = indexList;
        this.algoInfoList = algoInfoList;
        this.algorithmSource = algorithmSource;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, int algorithmSource, boolean isNewUser) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.indexList = indexList;
        this.algoInfoList = algoInfoList;
        this.algorithmSource = algorithmSource;
        this.isNewUser = isNewUser;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, int algorithmSource, boolean isNewUser, SGuessWhatYouChasingList chasingItemList) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.indexList = indexList;
        this.algoInfoList = algoInfoList;
        this.algorithmSource = algorithmSource;
        this.isNewUser = isNewUser;
        this.chasingItemList = chasingItemList;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // Tags 5 and 6 are written even when they hold 0 or false. Tags 1 to 4 and 7 drop out when
        // their field is null.
        out.O000000o(this.isEnd, 0);
        if (this.algorithmList != null) {
            out.O000000o(this.algorithmList, 1);
        }
        if (this.comicList != null) {
            out.O000000o(this.comicList, 2);
        }
        if (this.indexList != null) {
            out.O000000o(this.indexList, 3);
        }
        if (this.algoInfoList != null) {
            out.O000000o(this.algoInfoList, 4);
        }
        out.O000000o(this.algorithmSource, 5);
        out.O000000o(this.isNewUser, 6);
        if (this.chasingItemList != null) {
            out.O000000o(this.chasingItemList, 7);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // Every tag is read with false. Each primitive passes its current value, so a fresh object
        // passes 0 or false.
        this.isEnd = in.O000000o(this.isEnd, 0, false);
        // The cache_ objects are static and shared by every instance. They are only handed to the
        // reader, and the reader's return value is what gets assigned.
        this.algorithmList = (ArrayList) in.O000000o((Object) cache_algorithmList, 1, false);
        this.comicList = (SAllFeedDetail) in.O000000o(cache_comicList, 2, false);
        this.indexList = (ArrayList) in.O000000o((Object) cache_indexList, 3, false);
        this.algoInfoList = (ArrayList) in.O000000o((Object) cache_algoInfoList, 4, false);
        this.algorithmSource = in.O000000o(this.algorithmSource, 5, false);
        this.isNewUser = in.O000000o(this.isNewUser, 6, false);
        this.chasingItemList = (SGuessWhatYouChasingList) in.O000000o(cache_chasingItemList, 7, false);
    }

    // Sample values that tell the reader which types to decode.
    static {
        cache_algorithmList.add(new RecommendFeedsAlgorithm());
        cache_comicList = new SAllFeedDetail();
        cache_indexList = new ArrayList<>();
        cache_indexList.add(new SFeedIndexInfo());
        cache_algoInfoList = new ArrayList<>();
        cache_algoInfoList.add(new SAlgoInfo());
        cache_chasingItemList = new SGuessWhatYouChasingList();
    }
}
