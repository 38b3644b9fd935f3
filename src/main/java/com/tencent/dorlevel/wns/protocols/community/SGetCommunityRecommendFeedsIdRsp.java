/*
 * Maps one response record with twenty-two fields onto the JCE tagged binary format, giving each
 * field a fixed tag from 0 to 21. writeTo emits the fields in ascending tag order. It sends the
 * six primitive fields every time and each reference field only when it is not null. readFrom
 * reads the same tags back in the same order, with none marked as required. Class-wide cache_
 * objects, built once in the static initializer, are passed to the reader as type templates for
 * list elements, map entries and nested structs; the tag numbers are what an encoder and decoder
 * of this record must agree on.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.AbTest.PolicyInfo;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SAllFeedDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Instances are plain mutable holders. Every field is public, and nothing checks or adjusts values
 * between construction, writeTo and readFrom, so callers may set fields directly instead of going
 * through a constructor.
 */
public final class SGetCommunityRecommendFeedsIdRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Each cache_ field is a static template shared by all instances and is used only as the
     * prototype argument to the reader in readFrom. This one is created where it is declared and
     * filled in the static block; the others are created in the static block itself.
     */
    static ArrayList<String> cache_idList = new ArrayList<>();
    /**
     * Declared without a value, so it stays null until the static block runs. Java runs that block
     * at class initialization, before any instance method can reach this field.
     */
    static ArrayList<SFeeds> cache_list;
    static ArrayList<RecommendFeedsAlgorithm> cache_algorithmList;
    /**
     * A single default SAllFeedDetail instance, not a collection, because tag 7 carries one nested
     * struct.
     */
    static SAllFeedDetail cache_comicList;
    static ArrayList<SFeedIndexInfo> cache_indexList;
    static ArrayList<SAlgoInfo> cache_algoInfoList;
    static ArrayList<SBannerFeeds> cache_bannerList;
    static ArrayList<SConductFeeds> cache_conductList;
    static SGuessWhatYouChasingList cache_chasingItemList;
    static ArrayList<SFeeds> cache_smallVideoList;
    /**
     * Template for a map keyed by String whose values decode as PolicyInfo. Generic parameters are
     * erased at runtime, so only the placeholder entry added in the static block can carry the key
     * and value types to the reader.
     */
    static Map<String, PolicyInfo> cache_bucketTest;
    static ArrayList<SRecommendCard> cache_cardList;
    static Map<String, String> cache_feedsChosenReason;
    static Map<String, String> cache_feedsAlgoRequestId;
    static Map<String, String> cache_feedsAlgoReasons;
    /**
     * Template for the nested struct at tag 21, the highest tag this class uses.
     */
    static MainPageTopicRankInfo cache_topicRankInfo;
    /**
     * Field initializers are the values a field keeps when a shorter constructor leaves it unset:
     * 0 for each int, false for isNewUser, and null for every list, map and struct. readFrom
     * passes the current primitive value as the fallback for its tag, so an instance read from a
     * stream without tag 0 keeps whatever listId it already held.
     */
    public int listId = 0;
    public int isEnd = 0;
    public int rule = 0;
    /**
     * A null value here means writeTo leaves tag 3 out of the encoding entirely. A reader then
     * sees the same bytes it would see if the field had never been sent.
     */
    public ArrayList<String> idList = null;
    public ArrayList<SFeeds> list = null;
    public int algorithmSource = 0;
    public ArrayList<RecommendFeedsAlgorithm> algorithmList = null;
    /**
     * Holds one SAllFeedDetail struct rather than a list, written and read as a nested struct at
     * tag 7.
     */
    public SAllFeedDetail comicList = null;
    public boolean isNewUser = false;
    public ArrayList<SFeedIndexInfo> indexList = null;
    public ArrayList<SAlgoInfo> algoInfoList = null;
    public ArrayList<SBannerFeeds> bannerList = null;
    public ArrayList<SConductFeeds> conductList = null;
    public int strategy = 0;
    /**
     * Holds one SGuessWhatYouChasingList struct, written and read at tag 14 through
     * cache_chasingItemList.
     */
    public SGuessWhatYouChasingList chasingItemList = null;
    /**
     * Has the same element type, SFeeds, as list, but is sent under its own tag 15 and read with
     * its own template.
     */
    public ArrayList<SFeeds> smallVideoList = null;
    public Map<String, PolicyInfo> bucketTest = null;
    public ArrayList<SRecommendCard> cardList = null;
    public Map<String, String> feedsChosenReason = null;
    public Map<String, String> feedsAlgoRequestId = null;
    public Map<String, String> feedsAlgoReasons = null;
    public MainPageTopicRankInfo topicRankInfo = null;

    /**
     * Leaves every field at its declared default, which is the usual starting state before
     * readFrom fills the instance from a stream.
     */
    public SGetCommunityRecommendFeedsIdRsp() {
    }

    /**
     * The constructors form a chain of overloads, each taking one more field than the last, in tag
     * order; fields after the supplied ones keep their declared defaults. For example, new
     * SGetCommunityRecommendFeedsIdRsp(5, 1) sets listId to 5 and isEnd to 1 and leaves rule at 0
     * with every reference field null. writeTo then emits only tags 0, 1, 2, 5, 8 and 13.
     */
    public SGetCommunityRecommendFeedsIdRsp(int listId) {
        this.listId = listId;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd) {
        this.listId = listId;
        this.isEnd = isEnd;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule) {
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
    }

    /**
     * Lists and maps passed to a constructor are stored by reference, so any change the caller
     * later makes to the same collection appears in what writeTo emits.
     */
    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList) {
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list) {
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
        this.list = list;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource) {
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
        this.list = list;
        this.algorithmSource = algorithmSource;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList) {
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
        this.list = list;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList) {
        this.listId = listId;
        this.isEnd = isEnd;
        this.rule = rule;
        this.idList = idList;
        this.list = list;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser) {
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

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList) {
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

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList) {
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

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList) {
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

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList, int strategy) {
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

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList, int strategy, SGuessWhatYouChasingList chasingItemList) {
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
        this.chasingItemList = chasingItemList;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList, int strategy, SGuessWhatYouChasingList chasingItemList, ArrayList<SFeeds> smallVideoList) {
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
        this.chasingItemList = chasingItemList;
        this.smallVideoList = smallVideoList;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList, int strategy, SGuessWhatYouChasingList chasingItemList, ArrayList<SFeeds> smallVideoList, Map<String, PolicyInfo> bucketTest) {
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
        this.chasingItemList = chasingItemList;
        this.smallVideoList = smallVideoList;
        this.bucketTest = bucketTest;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList, int strategy, SGuessWhatYouChasingList chasingItemList, ArrayList<SFeeds> smallVideoList, Map<String, PolicyInfo> bucketTest, ArrayList<SRecommendCard> cardList) {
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
        this.chasingItemList = chasingItemList;
        this.smallVideoList = smallVideoList;
        this.bucketTest = bucketTest;
        this.cardList = cardList;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList, int strategy, SGuessWhatYouChasingList chasingItemList, ArrayList<SFeeds> smallVideoList, Map<String, PolicyInfo> bucketTest, ArrayList<SRecommendCard> cardList, Map<String, String> feedsChosenReason) {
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
        this.chasingItemList = chasingItemList;
        this.smallVideoList = smallVideoList;
        this.bucketTest = bucketTest;
        this.cardList = cardList;
        this.feedsChosenReason = feedsChosenReason;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList, int strategy, SGuessWhatYouChasingList chasingItemList, ArrayList<SFeeds> smallVideoList, Map<String, PolicyInfo> bucketTest, ArrayList<SRecommendCard> cardList, Map<String, String> feedsChosenReason, Map<String, String> feedsAlgoRequestId) {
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
        this.chasingItemList = chasingItemList;
        this.smallVideoList = smallVideoList;
        this.bucketTest = bucketTest;
        this.cardList = cardList;
        this.feedsChosenReason = feedsChosenReason;
        this.feedsAlgoRequestId = feedsAlgoRequestId;
    }

    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList, int strategy, SGuessWhatYouChasingList chasingItemList, ArrayList<SFeeds> smallVideoList, Map<String, PolicyInfo> bucketTest, ArrayList<SRecommendCard> cardList, Map<String, String> feedsChosenReason, Map<String, String> feedsAlgoRequestId, Map<String, String> feedsAlgoReasons) {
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
        this.chasingItemList = chasingItemList;
        this.smallVideoList = smallVideoList;
        this.bucketTest = bucketTest;
        this.cardList = cardList;
        this.feedsChosenReason = feedsChosenReason;
        this.feedsAlgoRequestId = feedsAlgoRequestId;
        this.feedsAlgoReasons = feedsAlgoReasons;
    }

    /**
     * The longest constructor covers all twenty-two fields, tags 0 through 21. A new field needs a
     * tag above 21, a matching line in both writeTo and readFrom, and a cache_ template if it is a
     * list, map or struct. Following the pattern here, it would also get another overload.
     */
    public SGetCommunityRecommendFeedsIdRsp(int listId, int isEnd, int rule, ArrayList<String> idList, ArrayList<SFeeds> list, int algorithmSource, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, boolean isNewUser, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, ArrayList<SBannerFeeds> bannerList, ArrayList<SConductFeeds> conductList, int strategy, SGuessWhatYouChasingList chasingItemList, ArrayList<SFeeds> smallVideoList, Map<String, PolicyInfo> bucketTest, ArrayList<SRecommendCard> cardList, Map<String, String> feedsChosenReason, Map<String, String> feedsAlgoRequestId, Map<String, String> feedsAlgoReasons, MainPageTopicRankInfo topicRankInfo) {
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
        this.chasingItemList = chasingItemList;
        this.smallVideoList = smallVideoList;
        this.bucketTest = bucketTest;
        this.cardList = cardList;
        this.feedsChosenReason = feedsChosenReason;
        this.feedsAlgoRequestId = feedsAlgoRequestId;
        this.feedsAlgoReasons = feedsAlgoReasons;
        this.topicRankInfo = topicRankInfo;
    }

    /**
     * Fields are written in strictly ascending tag order, and readFrom reads them in the same
     * order. Keep both methods in step when adding, removing or renumbering a field, because the
     * tag argument, not the Java field name, identifies a value in the stream.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // The int fields listId, isEnd, rule, algorithmSource and strategy, along with the boolean
        // isNewUser, have no null guard. They are written on every call, even when they still hold
        // 0 or false.
        _os.write(this.listId, 0);
        _os.write(this.isEnd, 1);
        _os.write(this.rule, 2);
        // Reference fields are guarded so that null ones are skipped instead of being passed to
        // the stream. Tag 3 is therefore present only when idList was set, even if it was set to
        // an empty list.
        if (this.idList != null) {
            _os.write(this.idList, 3);
        }
        if (this.list != null) {
            _os.write(this.list, 4);
        }
        // Written without a guard even when every list around it is null, so tag 5 appears in
        // every encoding this method produces.
        _os.write(this.algorithmSource, 5);
        if (this.algorithmList != null) {
            _os.write(this.algorithmList, 6);
        }
        if (this.comicList != null) {
            _os.write(this.comicList, 7);
        }
        // The only boolean field. It goes out at tag 8 unconditionally, between the optional
        // struct at tag 7 and the optional list at tag 9.
        _os.write(this.isNewUser, 8);
        if (this.indexList != null) {
            _os.write(this.indexList, 9);
        }
        if (this.algoInfoList != null) {
            _os.write(this.algoInfoList, 10);
        }
        if (this.bannerList != null) {
            _os.write(this.bannerList, 11);
        }
        if (this.conductList != null) {
            _os.write(this.conductList, 12);
        }
        // strategy at tag 13 is the last primitive field. Every tag after it belongs to a
        // reference field and is written only when that field is set.
        _os.write(this.strategy, 13);
        if (this.chasingItemList != null) {
            _os.write(this.chasingItemList, 14);
        }
        if (this.smallVideoList != null) {
            _os.write(this.smallVideoList, 15);
        }
        // The whole map is written under the single tag 16, with no filtering of its entries here.
        if (this.bucketTest != null) {
            _os.write(this.bucketTest, 16);
        }
        if (this.cardList != null) {
            _os.write(this.cardList, 17);
        }
        // The three String-to-String maps at tags 18, 19 and 20 are guarded separately, so any of
        // them can be sent while the others are left out.
        if (this.feedsChosenReason != null) {
            _os.write(this.feedsChosenReason, 18);
        }
        if (this.feedsAlgoRequestId != null) {
            _os.write(this.feedsAlgoRequestId, 19);
        }
        if (this.feedsAlgoReasons != null) {
            _os.write(this.feedsAlgoReasons, 20);
        }
        // Tag 21 is the last one written. readFrom also reads it last.
        if (this.topicRankInfo != null) {
            _os.write(this.topicRankInfo, 21);
        }
    }

    /**
     * Every read passes false as the required flag, so no tag is treated as mandatory. A stream
     * holding only tags 0 to 13, for instance, fills those fields and leaves the rest to the
     * fallback values given here.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // For primitive fields the current value is the fallback argument, so an absent tag leaves
        // the field unchanged; on a fresh instance that means 0 or false.
        this.listId = _is.read(this.listId, 0, false);
        this.isEnd = _is.read(this.isEnd, 1, false);
        this.rule = _is.read(this.rule, 2, false);
        // Reference fields pass a cache_ template instead of their current value, and the
        // template's single element tells the reader what type to decode each list element as. The
        // casts to raw ArrayList and Map are unchecked, so the compiler does not verify that a
        // template matches the field's declared generic type.
        this.idList = (ArrayList) _is.read((Object) cache_idList, 3, false);
        this.list = (ArrayList) _is.read((Object) cache_list, 4, false);
        this.algorithmSource = _is.read(this.algorithmSource, 5, false);
        this.algorithmList = (ArrayList) _is.read((Object) cache_algorithmList, 6, false);
        // A nested struct is read with its template instance as the prototype, with no surrounding
        // collection.
        this.comicList = (SAllFeedDetail) _is.read(cache_comicList, 7, false);
        this.isNewUser = _is.read(this.isNewUser, 8, false);
        // Like every list read here, this uses a cache_ template whose single element has the
        // list's declared element type, SFeedIndexInfo in this case.
        this.indexList = (ArrayList) _is.read((Object) cache_indexList, 9, false);
        this.algoInfoList = (ArrayList) _is.read((Object) cache_algoInfoList, 10, false);
        this.bannerList = (ArrayList) _is.read((Object) cache_bannerList, 11, false);
        this.conductList = (ArrayList) _is.read((Object) cache_conductList, 12, false);
        this.strategy = _is.read(this.strategy, 13, false);
        this.chasingItemList = (SGuessWhatYouChasingList) _is.read(cache_chasingItemList, 14, false);
        this.smallVideoList = (ArrayList) _is.read((Object) cache_smallVideoList, 15, false);
        // The template's single entry supplies both types for the map at tag 16: a String key and
        // a PolicyInfo value.
        this.bucketTest = (Map) _is.read((Object) cache_bucketTest, 16, false);
        this.cardList = (ArrayList) _is.read((Object) cache_cardList, 17, false);
        // The three String-to-String maps at tags 18, 19 and 20 have the same shape, but each is
        // read with its own template. The static block builds those templates identically.
        this.feedsChosenReason = (Map) _is.read((Object) cache_feedsChosenReason, 18, false);
        this.feedsAlgoRequestId = (Map) _is.read((Object) cache_feedsAlgoRequestId, 19, false);
        this.feedsAlgoReasons = (Map) _is.read((Object) cache_feedsAlgoReasons, 20, false);
        // The last read, matching the last write at tag 21. Nothing after this point touches the
        // stream.
        this.topicRankInfo = (MainPageTopicRankInfo) _is.read(cache_topicRankInfo, 21, false);
    }

    static {
        // The static block gives each list and map template exactly one element or entry, which is
        // what carries element, key and value types to readFrom at runtime. An empty template
        // would have no element from which a type could be taken.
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
        cache_chasingItemList = new SGuessWhatYouChasingList();
        cache_smallVideoList = new ArrayList<>();
        cache_smallVideoList.add(new SFeeds());
        // The four map fields use HashMap templates, each given one placeholder entry. The entry
        // is there only to carry the key and value types into readFrom.
        cache_bucketTest = new HashMap<>();
        cache_bucketTest.put("", new PolicyInfo());
        cache_cardList = new ArrayList<>();
        cache_cardList.add(new SRecommendCard());
        cache_feedsChosenReason = new HashMap<>();
        cache_feedsChosenReason.put("", "");
        cache_feedsAlgoRequestId = new HashMap<>();
        cache_feedsAlgoRequestId.put("", "");
        cache_feedsAlgoReasons = new HashMap<>();
        cache_feedsAlgoReasons.put("", "");
        // cache_comicList, cache_chasingItemList and this template are single default instances,
        // not wrapped in collections, matching the three struct-typed fields they serve in
        // readFrom.
        cache_topicRankInfo = new MainPageTopicRankInfo();
    }
}
