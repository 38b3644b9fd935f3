/*
 * Holds seventeen fields and converts them to and from the tagged JCE binary format, one fixed tag
 * per field from 0 to 16. Callers fill the public fields directly or through one of the
 * telescoping constructors, then writeTo encodes them. readFrom decodes the same tags back into
 * the fields. Primitive fields are always encoded, while reference fields are skipped when null.
 * Decoding of lists and nested structs depends on the static cache_ prototypes, which are built
 * once when the class loads and shared by every instance.
 */
package com.tencent.dorlevel.wns.protocols.comic_reader;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SAllFeedDetail;
import com.tencent.dorlevel.wns.protocols.community.RecommendFeedsAlgorithm;
import com.tencent.dorlevel.wns.protocols.community.SAlgoInfo;
import com.tencent.dorlevel.wns.protocols.community.SBannerFeeds;
import com.tencent.dorlevel.wns.protocols.community.SConductFeeds;
import com.tencent.dorlevel.wns.protocols.community.SFeedIndexInfo;
import com.tencent.dorlevel.wns.protocols.community.SFeeds;
import com.tencent.dorlevel.wns.protocols.community.SGuessWhatYouChasingList;

import java.util.ArrayList;

/**
 * Tag numbers, write order, read order and decoding prototypes must stay in step. A new field
 * needs an unused tag above 16, a write in writeTo, a matching read in readFrom, and a cache_
 * prototype if it is a list or struct.
 */
public final class SGetReaderFeedsRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Tag 0. writeTo always writes it, and on decode it keeps its current value when the tag is
     * absent, because that value is passed in as the default.
     */
    public int ret = 0;

    /**
     * Tag 1. It starts as an empty string, so a default-built object still encodes it, whereas
     * setting it to null drops tag 1 from the output.
     */
    public String errmsg = "";

    public int listId = 0;

    public int isEnd = 0;

    public int rule = 0;

    /**
     * Tag 5. It is null by default, so writeTo omits it until a list is assigned.
     */
    public ArrayList<String> idList = null;

    public ArrayList<SFeeds> list = null;

    public int algorithmSource = 0;

    public ArrayList<RecommendFeedsAlgorithm> algorithmList = null;

    /**
     * Tag 9. It holds a single nested struct, not a list.
     */
    public SAllFeedDetail comicList = null;

    /**
     * Tag 10. writeTo encodes it as a boolean on every call, even when false.
     */
    public boolean isNewUser = false;

    public ArrayList<SFeedIndexInfo> indexList = null;

    public ArrayList<SAlgoInfo> algoInfoList = null;

    public ArrayList<SBannerFeeds> bannerList = null;

    public ArrayList<SConductFeeds> conductList = null;

    public int strategy = 0;

    /**
     * Tag 16, the highest tag, so it is the last field written and the last read.
     */
    public SGuessWhatYouChasingList guessChaseList = null;

    /**
     * Leaves every field at its declared default: zeros, false, an empty errmsg, and null for all
     * lists and structs.
     */
    public SGetReaderFeedsRsp() {
    }

    /**
     * Each constructor below takes one more argument than the one before, in tag order, and leaves
     * the remaining fields at their defaults. For example, new SGetReaderFeedsRsp(5) sets only
     * ret, so writeTo emits tags 0, 1, 2, 3, 4, 7, 10 and 15 and skips every null list and struct.
     */
    public SGetReaderFeedsRsp(int ret) {
        this.ret = ret;
    }

    public SGetReaderFeedsRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listId = listId;
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listId = listId;
        this.isEnd = isEnd;
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
    }

    /**
     * Lists are stored by reference, not copied, so later changes to the caller's list show up in
     * what writeTo encodes.
     */
    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
        this.list = list;
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
        this.list = list;
        this.algorithmSource = algorithmSource;
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
        this.list = list;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
        this.list = list;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
        this.list = list;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.isNewUser = isNewUser;
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList) {
        this.ret = ret;
        this.errmsg = errmsg;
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
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList) {
        this.ret = ret;
        this.errmsg = errmsg;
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
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList) {
        this.ret = ret;
        this.errmsg = errmsg;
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

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList) {
        this.ret = ret;
        this.errmsg = errmsg;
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
        this.conductList = conductList;
    }

    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList, int strategy) {
        this.ret = ret;
        this.errmsg = errmsg;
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
        this.conductList = conductList;
        this.strategy = strategy;
    }

    /**
     * Sets all seventeen fields, one per tag from 0 to 16.
     */
    public SGetReaderFeedsRsp(int ret, String errmsg, int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList, int strategy, SGuessWhatYouChasingList guessChaseList) {
        this.ret = ret;
        this.errmsg = errmsg;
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
        this.conductList = conductList;
        this.strategy = strategy;
        this.guessChaseList = guessChaseList;
    }

    /**
     * Writes the fields in ascending tag order, the same order readFrom reads them, so both sides
     * walk the tags in step.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        // Reading the field into a local first means it is read once for both the check and the
        // write. A null errmsg simply produces no tag 1.
        String str = this.errmsg;
        if (str != null) {
            output.write(str, 1);
        }
        // Ints go out even when zero, so tags 2, 3 and 4 are present in every encoding.
        output.write(this.listId, 2);
        output.write(this.isEnd, 3);
        output.write(this.rule, 4);
        ArrayList<String> arrayList = this.idList;
        if (arrayList != null) {
            output.write(arrayList, 5);
        }
        ArrayList<SFeeds> arrayList2 = this.list;
        if (arrayList2 != null) {
            output.write(arrayList2, 6);
        }
        // Tag 7 is written unconditionally, between the optional lists at tags 6 and 8.
        output.write(this.algorithmSource, 7);
        ArrayList<RecommendFeedsAlgorithm> arrayList3 = this.algorithmList;
        if (arrayList3 != null) {
            output.write(arrayList3, 8);
        }
        // The nested struct goes out under tag 9 only when it has been set.
        SAllFeedDetail sAllFeedDetail = this.comicList;
        if (sAllFeedDetail != null) {
            output.write(sAllFeedDetail, 9);
        }
        output.write(this.isNewUser, 10);
        ArrayList<SFeedIndexInfo> arrayList4 = this.indexList;
        if (arrayList4 != null) {
            output.write(arrayList4, 11);
        }
        ArrayList<SAlgoInfo> arrayList5 = this.algoInfoList;
        if (arrayList5 != null) {
            output.write(arrayList5, 12);
        }
        ArrayList<SBannerFeeds> arrayList6 = this.bannerList;
        if (arrayList6 != null) {
            output.write(arrayList6, 13);
        }
        ArrayList<SConductFeeds> arrayList7 = this.conductList;
        if (arrayList7 != null) {
            output.write(arrayList7, 14);
        }
        // strategy (tag 15) sits between conductList (14) and guessChaseList (16), which keeps the
        // tags ascending.
        output.write(this.strategy, 15);
        SGuessWhatYouChasingList sGuessWhatYouChasingList = this.guessChaseList;
        if (sGuessWhatYouChasingList != null) {
            output.write(sGuessWhatYouChasingList, 16);
        }
    }

    /**
     * These are decoding prototypes. Each list holds one element whose type tells the JCE reader
     * what element class to build. Each struct tells the reader which class to decode. Because
     * they are static, all instances share them, so changing one changes how every instance
     * decodes.
     */
    static ArrayList<String> cache_idList = new ArrayList<>();

    static ArrayList<SFeeds> cache_list;

    static ArrayList<RecommendFeedsAlgorithm> cache_algorithmList;

    static SAllFeedDetail cache_comicList;

    static ArrayList<SFeedIndexInfo> cache_indexList;

    static ArrayList<SAlgoInfo> cache_algoInfoList;

    static ArrayList<SBannerFeeds> cache_bannerList;

    static SGuessWhatYouChasingList cache_guessChaseList;

    static ArrayList<SConductFeeds> cache_conductList;

    static {
        // cache_idList was created by its own field initialiser, which runs before this block
        // because static initialisers execute in textual order. The empty string only marks the
        // element type as String.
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
        cache_conductList = new ArrayList<>();
        cache_conductList.add(new SConductFeeds());
        // Like the comicList prototype, this is a single struct, not a list.
        cache_guessChaseList = new SGuessWhatYouChasingList();
    }

    /**
     * Reads every tag with the required flag false, so an absent tag does not raise an error. The
     * int and boolean reads pass the field's current value as the default, so an absent tag leaves
     * those fields unchanged. errmsg, the lists and the structs are replaced by whatever the
     * reader returns.
     */
    @Override
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        this.listId = input.read(this.listId, 2, false);
        this.isEnd = input.read(this.isEnd, 3, false);
        this.rule = input.read(this.rule, 4, false);
        // The element type inside cache_idList decides what the decoded list contains, so it must
        // match the field's declared generic type for the cast to hold.
        this.idList = (ArrayList) input.read((Object) cache_idList, 5, false);
        // Each element of tag 6 is decoded as an SFeeds, the class of the prototype's single
        // element.
        this.list = (ArrayList) input.read((Object) cache_list, 6, false);
        this.algorithmSource = input.read(this.algorithmSource, 7, false);
        this.algorithmList = (ArrayList) input.read((Object) cache_algorithmList, 8, false);
        // The prototype picks SAllFeedDetail as the class decoded for tag 9.
        this.comicList = (SAllFeedDetail) input.read(cache_comicList, 9, false);
        this.isNewUser = input.read(this.isNewUser, 10, false);
        this.indexList = (ArrayList) input.read((Object) cache_indexList, 11, false);
        this.algoInfoList = (ArrayList) input.read((Object) cache_algoInfoList, 12, false);
        this.bannerList = (ArrayList) input.read((Object) cache_bannerList, 13, false);
        // Tag 14 is read before strategy at tag 15, mirroring writeTo.
        this.conductList = (ArrayList) input.read((Object) cache_conductList, 14, false);
        this.strategy = input.read(this.strategy, 15, false);
        // This is the last read, at tag 16. Any later field needs a higher tag to keep the
        // ascending order.
        this.guessChaseList = (SGuessWhatYouChasingList) input.read(cache_guessChaseList, 16, false);
    }
}
