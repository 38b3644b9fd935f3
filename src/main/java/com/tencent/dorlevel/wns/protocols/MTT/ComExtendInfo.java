/*
 * Defines a JCE-serializable record of thirteen optional extension values for the MTT protocol,
 * each bound to a fixed numeric tag from 0 to 12. writeTo emits the fields in tag order, skipping
 * any reference that is null. readFrom decodes the same tags, using the static cache_ prototypes
 * to tell the input stream what type each tag holds. The telescoping constructors fill the fields
 * in that same tag order. Peers decode by tag number, so a field's tag must not change once
 * messages are exchanged.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ComExtendInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * The static cache_ objects are never sent and are shared by every instance. readFrom passes
     * them to the input stream only as type templates for tags 1, 2, 4, 5, 6, 7, 9, 10, 11 and 12.
     */
    static AdsRmpSourceInfo cache_stAdsRmpSourceInfo;
    static GameTags cache_stGameTags;
    static SoftTargetInfo cache_stSoftTargetInfo;
    /**
     * A collection prototype needs one sample entry so the stream can tell its key, value or
     * element types. The static block adds that entry for this map and the three prototypes below.
     */
    static Map<Integer, String> cache_mSpecialParams = new HashMap();
    static SearchWords cache_stSearchWords = new SearchWords();
    static FeedsInfo cache_stFeedsInfo = new FeedsInfo();
    static TopicCircleInfo cache_stTopicCircleInfo = new TopicCircleInfo();
    static ArrayList<BusinessEntityWord> cache_vBusinessEntityWord = new ArrayList<>();
    static Map<String, String> cache_mUserSpecialInfo = new HashMap();
    static byte[] cache_vExternalBussinessInfo = new byte[1];

    /**
     * It is declared first but carries tag 12, so it is written and read last. Wire position
     * follows the tag, not the declaration order.
     */
    public AdsRmpSourceInfo stAdsRmpSourceInfo;
    /**
     * It defaults to an empty string rather than null, so even a fresh instance writes tag 0.
     * Setting it to null drops tag 0 from the output.
     */
    public String sCxtUrl = "";
    public SoftTargetInfo stSoftTargetInfo = null;
    public GameTags stGameTags = null;
    /**
     * Being a primitive, it can't be null and is emitted under tag 3 on every write, even when it
     * is 0.
     */
    public int iUserRefreshCount = 0;
    public SearchWords stSearchWords = null;
    public FeedsInfo stFeedsInfo = null;
    public TopicCircleInfo stTopicCircleInfo = null;
    public Map<Integer, String> mSpecialParams = null;
    public String sSubjectId = "";
    public ArrayList<BusinessEntityWord> vBusinessEntityWord = null;
    public Map<String, String> mUserSpecialInfo = null;
    public byte[] vExternalBussinessInfo = null;

    static {
        // The sample values only fix the types: Integer keys with String values here,
        // BusinessEntityWord elements, String-to-String entries and a byte array. Their contents
        // are never used.
        cache_mSpecialParams.put(0, "");
        cache_vBusinessEntityWord.add(new BusinessEntityWord());
        cache_mUserSpecialInfo.put("", "");
        cache_vExternalBussinessInfo[0] = 0;
        // These three struct prototypes are created here rather than at their declarations. Either
        // way they exist before any instance can call readFrom.
        cache_stSoftTargetInfo = new SoftTargetInfo();
        cache_stGameTags = new GameTags();
        cache_stAdsRmpSourceInfo = new AdsRmpSourceInfo();
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Each reference field is copied to a local and written only if non-null. For a default
        // instance, only tag 0 (""), tag 3 (0) and tag 8 ("") reach the stream.
        String cxtUrl = this.sCxtUrl;
        if (cxtUrl != null) {
            output.write(cxtUrl, 0);
        }
        SoftTargetInfo softTargetInfo = this.stSoftTargetInfo;
        if (softTargetInfo != null) {
            output.write(softTargetInfo, 1);
        }
        GameTags gameTags = this.stGameTags;
        if (gameTags != null) {
            output.write(gameTags, 2);
        }
        // Tag 3 has no null guard because an int always has a value.
        output.write(this.iUserRefreshCount, 3);
        SearchWords searchWords = this.stSearchWords;
        if (searchWords != null) {
            output.write(searchWords, 4);
        }
        FeedsInfo feedsInfo = this.stFeedsInfo;
        if (feedsInfo != null) {
            output.write(feedsInfo, 5);
        }
        TopicCircleInfo topicCircleInfo = this.stTopicCircleInfo;
        if (topicCircleInfo != null) {
            output.write(topicCircleInfo, 6);
        }
        Map<Integer, String> specialParams = this.mSpecialParams;
        if (specialParams != null) {
            output.write(specialParams, 7);
        }
        String subjectId = this.sSubjectId;
        if (subjectId != null) {
            output.write(subjectId, 8);
        }
        ArrayList<BusinessEntityWord> businessEntityWords = this.vBusinessEntityWord;
        if (businessEntityWords != null) {
            output.write(businessEntityWords, 9);
        }
        Map<String, String> userSpecialInfo = this.mUserSpecialInfo;
        if (userSpecialInfo != null) {
            output.write(userSpecialInfo, 10);
        }
        byte[] externalBusinessInfo = this.vExternalBussinessInfo;
        if (externalBusinessInfo != null) {
            output.write(externalBusinessInfo, 11);
        }
        AdsRmpSourceInfo adsRmpSourceInfo = this.stAdsRmpSourceInfo;
        if (adsRmpSourceInfo != null) {
            output.write(adsRmpSourceInfo, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Every tag is read with required set to false, so a stream lacking some tags still
        // decodes. Every field is reassigned from the stream on each call.
        this.sCxtUrl = input.readString(0, false);
        this.stSoftTargetInfo = (SoftTargetInfo) input.read(cache_stSoftTargetInfo, 1, false);
        this.stGameTags = (GameTags) input.read(cache_stGameTags, 2, false);
        // The current value is passed in as the fallback, so iUserRefreshCount stays unchanged
        // when tag 3 is absent.
        this.iUserRefreshCount = input.read(this.iUserRefreshCount, 3, false);
        this.stSearchWords = (SearchWords) input.read(cache_stSearchWords, 4, false);
        this.stFeedsInfo = (FeedsInfo) input.read(cache_stFeedsInfo, 5, false);
        this.stTopicCircleInfo = (TopicCircleInfo) input.read(cache_stTopicCircleInfo, 6, false);
        // The map is read against its prototype and then cast. The prototype's Integer key and
        // String value decide what the stream builds.
        this.mSpecialParams = (Map) input.read((Object) cache_mSpecialParams, 7, false);
        this.sSubjectId = input.readString(8, false);
        this.vBusinessEntityWord = (ArrayList) input.read((Object) cache_vBusinessEntityWord, 9, false);
        this.mUserSpecialInfo = (Map) input.read((Object) cache_mUserSpecialInfo, 10, false);
        // The one-byte prototype marks tag 11 as a byte array. The decoded length comes from the
        // stream, not from the prototype.
        this.vExternalBussinessInfo = (byte[]) input.read(cache_vExternalBussinessInfo, 11, false);
        this.stAdsRmpSourceInfo = (AdsRmpSourceInfo) input.read(cache_stAdsRmpSourceInfo, 12, false);
    }

    /**
     * This no-argument form leaves every field at its declared default. It is the starting state
     * for readFrom.
     */
    public ComExtendInfo() {
    }

    /**
     * Each overload assigns a prefix of the fields in tag order, and the rest keep their declared
     * defaults. For example, the three-argument form sets tags 0 to 2 but leaves sSubjectId as "",
     * so writeTo still emits tag 8.
     */
    public ComExtendInfo(String cxtUrl) {
        this.sCxtUrl = cxtUrl;
    }

    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
    }

    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo, GameTags gameTags) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
        this.stGameTags = gameTags;
    }

    /**
     * Passing 0 here is the same as leaving the count unset. Tag 3 is written either way.
     */
    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo, GameTags gameTags, int userRefreshCount) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
        this.stGameTags = gameTags;
        this.iUserRefreshCount = userRefreshCount;
    }

    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo, GameTags gameTags, int userRefreshCount, SearchWords searchWords) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
        this.stGameTags = gameTags;
        this.iUserRefreshCount = userRefreshCount;
        this.stSearchWords = searchWords;
    }

    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo, GameTags gameTags, int userRefreshCount, SearchWords searchWords, FeedsInfo feedsInfo) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
        this.stGameTags = gameTags;
        this.iUserRefreshCount = userRefreshCount;
        this.stSearchWords = searchWords;
        this.stFeedsInfo = feedsInfo;
    }

    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo, GameTags gameTags, int userRefreshCount, SearchWords searchWords, FeedsInfo feedsInfo, TopicCircleInfo topicCircleInfo) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
        this.stGameTags = gameTags;
        this.iUserRefreshCount = userRefreshCount;
        this.stSearchWords = searchWords;
        this.stFeedsInfo = feedsInfo;
        this.stTopicCircleInfo = topicCircleInfo;
    }

    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo, GameTags gameTags, int userRefreshCount, SearchWords searchWords, FeedsInfo feedsInfo, TopicCircleInfo topicCircleInfo, Map<Integer, String> specialParams) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
        this.stGameTags = gameTags;
        this.iUserRefreshCount = userRefreshCount;
        this.stSearchWords = searchWords;
        this.stFeedsInfo = feedsInfo;
        this.stTopicCircleInfo = topicCircleInfo;
        this.mSpecialParams = specialParams;
    }

    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo, GameTags gameTags, int userRefreshCount, SearchWords searchWords, FeedsInfo feedsInfo, TopicCircleInfo topicCircleInfo, Map<Integer, String> specialParams, String subjectId) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
        this.stGameTags = gameTags;
        this.iUserRefreshCount = userRefreshCount;
        this.stSearchWords = searchWords;
        this.stFeedsInfo = feedsInfo;
        this.stTopicCircleInfo = topicCircleInfo;
        this.mSpecialParams = specialParams;
        this.sSubjectId = subjectId;
    }

    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo, GameTags gameTags, int userRefreshCount, SearchWords searchWords, FeedsInfo feedsInfo, TopicCircleInfo topicCircleInfo, Map<Integer, String> specialParams, String subjectId, ArrayList<BusinessEntityWord> businessEntityWords) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
        this.stGameTags = gameTags;
        this.iUserRefreshCount = userRefreshCount;
        this.stSearchWords = searchWords;
        this.stFeedsInfo = feedsInfo;
        this.stTopicCircleInfo = topicCircleInfo;
        this.mSpecialParams = specialParams;
        this.sSubjectId = subjectId;
        this.vBusinessEntityWord = businessEntityWords;
    }

    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo, GameTags gameTags, int userRefreshCount, SearchWords searchWords, FeedsInfo feedsInfo, TopicCircleInfo topicCircleInfo, Map<Integer, String> specialParams, String subjectId, ArrayList<BusinessEntityWord> businessEntityWords, Map<String, String> userSpecialInfo) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
        this.stGameTags = gameTags;
        this.iUserRefreshCount = userRefreshCount;
        this.stSearchWords = searchWords;
        this.stFeedsInfo = feedsInfo;
        this.stTopicCircleInfo = topicCircleInfo;
        this.mSpecialParams = specialParams;
        this.sSubjectId = subjectId;
        this.vBusinessEntityWord = businessEntityWords;
        this.mUserSpecialInfo = userSpecialInfo;
    }

    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo, GameTags gameTags, int userRefreshCount, SearchWords searchWords, FeedsInfo feedsInfo, TopicCircleInfo topicCircleInfo, Map<Integer, String> specialParams, String subjectId, ArrayList<BusinessEntityWord> businessEntityWords, Map<String, String> userSpecialInfo, byte[] externalBusinessInfo) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
        this.stGameTags = gameTags;
        this.iUserRefreshCount = userRefreshCount;
        this.stSearchWords = searchWords;
        this.stFeedsInfo = feedsInfo;
        this.stTopicCircleInfo = topicCircleInfo;
        this.mSpecialParams = specialParams;
        this.sSubjectId = subjectId;
        this.vBusinessEntityWord = businessEntityWords;
        this.mUserSpecialInfo = userSpecialInfo;
        this.vExternalBussinessInfo = externalBusinessInfo;
    }

    /**
     * This form covers all thirteen tags. It stores the given references without copying, so later
     * changes to a passed map, list or array appear in what writeTo emits.
     */
    public ComExtendInfo(String cxtUrl, SoftTargetInfo softTargetInfo, GameTags gameTags, int userRefreshCount, SearchWords searchWords, FeedsInfo feedsInfo, TopicCircleInfo topicCircleInfo, Map<Integer, String> specialParams, String subjectId, ArrayList<BusinessEntityWord> businessEntityWords, Map<String, String> userSpecialInfo, byte[] externalBusinessInfo, AdsRmpSourceInfo adsRmpSourceInfo) {
        this.sCxtUrl = cxtUrl;
        this.stSoftTargetInfo = softTargetInfo;
        this.stGameTags = gameTags;
        this.iUserRefreshCount = userRefreshCount;
        this.stSearchWords = searchWords;
        this.stFeedsInfo = feedsInfo;
        this.stTopicCircleInfo = topicCircleInfo;
        this.mSpecialParams = specialParams;
        this.sSubjectId = subjectId;
        this.vBusinessEntityWord = businessEntityWords;
        this.mUserSpecialInfo = userSpecialInfo;
        this.vExternalBussinessInfo = externalBusinessInfo;
        this.stAdsRmpSourceInfo = adsRmpSourceInfo;
    }
}
