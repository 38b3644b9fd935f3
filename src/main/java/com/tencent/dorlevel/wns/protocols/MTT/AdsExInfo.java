/*
 * Holds one ad's extended ranking and experiment data as a JCE struct whose fields sit on sparse
 * tag numbers 6, 8, 9, 16, 18 and 20 through 32. Each constructor first resets every field to its
 * default and then overwrites a leading run of fields, taken in tag order. writeTo emits
 * primitives unconditionally and object fields only when non-null. readFrom requests the same tags
 * in the same ascending order, so both methods and any peer must agree on every tag number. The
 * static cache_ objects are shared prototypes handed to the reader so it knows which struct or
 * list element type to decode.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsExInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Prototype for the list at tag 20. The static block gives it one AdsExpItem so the element
     * type is known when readFrom decodes vAdsExpItem.
     */
    static ArrayList<AdsExpItem> cache_vAdsExpItem = new ArrayList();
    /**
     * Prototype passed to readFrom for the nested struct at tag 22; cache_stAdsQualityInfo below
     * plays the same role for tag 24.
     */
    static RankingFactors cache_stRankingFactors = new RankingFactors();
    static int cache_eWinningType = 0;
    static AdsQualityInfo cache_stAdsQualityInfo = new AdsQualityInfo();
    /**
     * The public fields are declared in the same order as their tags, from iSaleModeWeight at 6 to
     * bMiniProgram at 32. Every constructor takes its parameters in this same order.
     */
    public int iSaleModeWeight;
    public int iRuleId;
    public int flag;
    public String sSubRuleId;
    public double dCtrScore;
    /**
     * May stay null. In that case writeTo leaves tag 20 out, and readFrom replaces the field with
     * whatever the stream yields for that tag.
     */
    public ArrayList<AdsExpItem> vAdsExpItem;
    public double dCvrScore;
    public RankingFactors stRankingFactors;
    /**
     * Every constructor defaults this to -1, unlike the other numeric fields, which start at 0. An
     * instance that never sets it therefore still writes -1 at tag 23.
     */
    public int eWinningType;
    public AdsQualityInfo stAdsQualityInfo;
    public String sRealTimeFeature;
    public int iNocoId;
    public int iUserPacketId;
    public long lAdStartTime;
    public double dCorrelationScore;
    public int iFilterFlag;
    public double dSortScore;
    public boolean bMiniProgram;

    static {
        // Seeds the list prototype with a single element whose only job is to carry the AdsExpItem
        // type into readFrom.
        AdsExpItem item = new AdsExpItem();
        cache_vAdsExpItem.add(item);
    }

    /**
     * Default state: numbers are 0, eWinningType is -1, both strings are empty, and the list and
     * both nested structs are null. writeTo thus omits tags 20, 22 and 24 but still writes empty
     * strings at tags 16 and 25.
     */
    public AdsExInfo() {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
    }

    /**
     * Each telescoping constructor repeats the full default block and then assigns its own
     * parameters. Here only iSaleModeWeight is taken, so new AdsExInfo(3) writes 3 at tag 6 and
     * defaults everywhere else.
     */
    public AdsExInfo(int iSaleModeWeight) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
    }

    /**
     * Adds iRuleId for tag 8. For example, new AdsExInfo(3, 12) sets tags 6 and 8 to 3 and 12,
     * leaving flag at 0 and eWinningType at -1.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
    }

    /**
     * Sets the first three int fields, tags 6, 8 and 9. writeTo emits all three even when they
     * hold 0.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
    }

    /**
     * sSubRuleId is assigned exactly as passed. A null argument replaces the empty default, and
     * writeTo then skips tag 16 instead of writing an empty string.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
    }

    /**
     * Adds dCtrScore for tag 18. Doubles are always written, so a value of 0.0 is sent rather than
     * left out.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
    }

    /**
     * vAdsExpItem is stored by reference, so later changes to the caller's list show up in the
     * next writeTo. Passing null omits tag 20 from the output.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
    }

    /**
     * Fills fields up to dCvrScore at tag 21. The remaining fields, starting with
     * stRankingFactors, keep their defaults.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
    }

    /**
     * stRankingFactors is kept as the same object the caller passed. When non-null, it is
     * serialized as a nested struct at tag 22.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore, RankingFactors stRankingFactors) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
        this.stRankingFactors = stRankingFactors;
    }

    /**
     * eWinningType overrides the -1 default. Passing -1 explicitly yields the same bytes as the
     * eight-argument form, because tag 23 is written either way.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore, RankingFactors stRankingFactors, int eWinningType) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
        this.stRankingFactors = stRankingFactors;
        this.eWinningType = eWinningType;
    }

    /**
     * Adds stAdsQualityInfo at tag 24. With a null argument, the output matches the nine-argument
     * form, since a null struct is not written.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore, RankingFactors stRankingFactors, int eWinningType, AdsQualityInfo stAdsQualityInfo) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
        this.stRankingFactors = stRankingFactors;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
    }

    /**
     * sRealTimeFeature at tag 25 follows the same rule as sSubRuleId: an empty string is written,
     * while a null one is skipped.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore, RankingFactors stRankingFactors, int eWinningType, AdsQualityInfo stAdsQualityInfo, String sRealTimeFeature) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
        this.stRankingFactors = stRankingFactors;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.sRealTimeFeature = sRealTimeFeature;
    }

    /**
     * From iNocoId onward every remaining field is primitive. Each longer constructor therefore
     * only changes values that writeTo emits unconditionally, at tags 26 to 32.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore, RankingFactors stRankingFactors, int eWinningType, AdsQualityInfo stAdsQualityInfo, String sRealTimeFeature, int iNocoId) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
        this.stRankingFactors = stRankingFactors;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.sRealTimeFeature = sRealTimeFeature;
        this.iNocoId = iNocoId;
    }

    /**
     * Adds iUserPacketId at tag 27. For example, a call ending in the arguments 4, 9 sets iNocoId
     * to 4 and iUserPacketId to 9, while lAdStartTime stays 0L.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore, RankingFactors stRankingFactors, int eWinningType, AdsQualityInfo stAdsQualityInfo, String sRealTimeFeature, int iNocoId, int iUserPacketId) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
        this.stRankingFactors = stRankingFactors;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.sRealTimeFeature = sRealTimeFeature;
        this.iNocoId = iNocoId;
        this.iUserPacketId = iUserPacketId;
    }

    /**
     * lAdStartTime is the only long parameter, so an int argument in this position widens
     * automatically. The value is written at tag 28.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore, RankingFactors stRankingFactors, int eWinningType, AdsQualityInfo stAdsQualityInfo, String sRealTimeFeature, int iNocoId, int iUserPacketId, long lAdStartTime) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
        this.stRankingFactors = stRankingFactors;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.sRealTimeFeature = sRealTimeFeature;
        this.iNocoId = iNocoId;
        this.iUserPacketId = iUserPacketId;
        this.lAdStartTime = lAdStartTime;
    }

    /**
     * dCorrelationScore lands at tag 29. Any double, including NaN or a negative value, is stored
     * without checks.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore, RankingFactors stRankingFactors, int eWinningType, AdsQualityInfo stAdsQualityInfo, String sRealTimeFeature, int iNocoId, int iUserPacketId, long lAdStartTime, double dCorrelationScore) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
        this.stRankingFactors = stRankingFactors;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.sRealTimeFeature = sRealTimeFeature;
        this.iNocoId = iNocoId;
        this.iUserPacketId = iUserPacketId;
        this.lAdStartTime = lAdStartTime;
        this.dCorrelationScore = dCorrelationScore;
    }

    /**
     * iFilterFlag at tag 30 is stored as given. As in every constructor here, no argument is
     * checked or normalised.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore, RankingFactors stRankingFactors, int eWinningType, AdsQualityInfo stAdsQualityInfo, String sRealTimeFeature, int iNocoId, int iUserPacketId, long lAdStartTime, double dCorrelationScore, int iFilterFlag) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
        this.stRankingFactors = stRankingFactors;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.sRealTimeFeature = sRealTimeFeature;
        this.iNocoId = iNocoId;
        this.iUserPacketId = iUserPacketId;
        this.lAdStartTime = lAdStartTime;
        this.dCorrelationScore = dCorrelationScore;
        this.iFilterFlag = iFilterFlag;
    }

    /**
     * Sets every field except bMiniProgram, which stays false and is still written as false at tag
     * 32.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore, RankingFactors stRankingFactors, int eWinningType, AdsQualityInfo stAdsQualityInfo, String sRealTimeFeature, int iNocoId, int iUserPacketId, long lAdStartTime, double dCorrelationScore, int iFilterFlag, double dSortScore) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
        this.stRankingFactors = stRankingFactors;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.sRealTimeFeature = sRealTimeFeature;
        this.iNocoId = iNocoId;
        this.iUserPacketId = iUserPacketId;
        this.lAdStartTime = lAdStartTime;
        this.dCorrelationScore = dCorrelationScore;
        this.iFilterFlag = iFilterFlag;
        this.dSortScore = dSortScore;
    }

    /**
     * The full form sets all eighteen fields. Because it begins with the same default block, every
     * assignment in that block is overwritten before the constructor returns.
     */
    public AdsExInfo(int iSaleModeWeight, int iRuleId, int flag, String sSubRuleId, double dCtrScore, ArrayList<AdsExpItem> vAdsExpItem, double dCvrScore, RankingFactors stRankingFactors, int eWinningType, AdsQualityInfo stAdsQualityInfo, String sRealTimeFeature, int iNocoId, int iUserPacketId, long lAdStartTime, double dCorrelationScore, int iFilterFlag, double dSortScore, boolean bMiniProgram) {
        this.iSaleModeWeight = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.sSubRuleId = "";
        this.dCtrScore = 0.0D;
        this.vAdsExpItem = null;
        this.dCvrScore = 0.0D;
        this.stRankingFactors = null;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.sRealTimeFeature = "";
        this.iNocoId = 0;
        this.iUserPacketId = 0;
        this.lAdStartTime = 0L;
        this.dCorrelationScore = 0.0D;
        this.iFilterFlag = 0;
        this.dSortScore = 0.0D;
        this.bMiniProgram = false;
        this.iSaleModeWeight = iSaleModeWeight;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.sSubRuleId = sSubRuleId;
        this.dCtrScore = dCtrScore;
        this.vAdsExpItem = vAdsExpItem;
        this.dCvrScore = dCvrScore;
        this.stRankingFactors = stRankingFactors;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.sRealTimeFeature = sRealTimeFeature;
        this.iNocoId = iNocoId;
        this.iUserPacketId = iUserPacketId;
        this.lAdStartTime = lAdStartTime;
        this.dCorrelationScore = dCorrelationScore;
        this.iFilterFlag = iFilterFlag;
        this.dSortScore = dSortScore;
        this.bMiniProgram = bMiniProgram;
    }

    /**
     * Emits fields in ascending tag order, matching readFrom. Primitives are always written, while
     * the two strings, the list and the two nested structs are written only when non-null, so a
     * peer sees those tags as absent.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iSaleModeWeight, 6);
        out.write(this.iRuleId, 8);
        out.write(this.flag, 9);
        // The null check keeps a missing string away from the stream; an empty string still goes
        // out under tag 16.
        if (this.sSubRuleId != null) {
            out.write(this.sSubRuleId, 16);
        }

        out.write(this.dCtrScore, 18);
        // The list is handed to the stream as a whole, together with the AdsExpItem elements it
        // contains.
        if (this.vAdsExpItem != null) {
            out.write(this.vAdsExpItem, 20);
        }

        out.write(this.dCvrScore, 21);
        if (this.stRankingFactors != null) {
            out.write(this.stRankingFactors, 22);
        }

        // eWinningType is written even at its -1 default, so readers always receive tag 23 from
        // this class.
        out.write(this.eWinningType, 23);
        if (this.stAdsQualityInfo != null) {
            out.write(this.stAdsQualityInfo, 24);
        }

        if (this.sRealTimeFeature != null) {
            out.write(this.sRealTimeFeature, 25);
        }

        // The last seven tags, 26 to 32, all hold primitives and are written without any
        // condition.
        out.write(this.iNocoId, 26);
        out.write(this.iUserPacketId, 27);
        out.write(this.lAdStartTime, 28);
        out.write(this.dCorrelationScore, 29);
        out.write(this.iFilterFlag, 30);
        out.write(this.dSortScore, 31);
        out.write(this.bMiniProgram, 32);
    }

    /**
     * Reads tags 6 to 32 in the same order writeTo wrote them. Every read is marked not required
     * (false), and for primitive fields the current value is passed as the fallback for a missing
     * tag.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.iSaleModeWeight = in.read(this.iSaleModeWeight, 6, false);
        this.iRuleId = in.read(this.iRuleId, 8, false);
        this.flag = in.read(this.flag, 9, false);
        // Strings, the list and the nested structs are replaced outright by what the stream
        // returns, rather than merged with the current field value.
        this.sSubRuleId = in.readString(16, false);
        this.dCtrScore = in.read(this.dCtrScore, 18, false);
        // cache_vAdsExpItem serves as the element-type prototype. The result is cast back to an
        // ArrayList of AdsExpItem through a raw cast, with no generic check.
        this.vAdsExpItem = (ArrayList)in.read(cache_vAdsExpItem, 20, false);
        this.dCvrScore = in.read(this.dCvrScore, 21, false);
        // Nested structs are decoded through the shared static prototypes, and the returned object
        // is assigned directly to the field.
        this.stRankingFactors = (RankingFactors)in.read(cache_stRankingFactors, 22, false);
        this.eWinningType = in.read(this.eWinningType, 23, false);
        this.stAdsQualityInfo = (AdsQualityInfo)in.read(cache_stAdsQualityInfo, 24, false);
        this.sRealTimeFeature = in.readString(25, false);
        this.iNocoId = in.read(this.iNocoId, 26, false);
        this.iUserPacketId = in.read(this.iUserPacketId, 27, false);
        this.lAdStartTime = in.read(this.lAdStartTime, 28, false);
        this.dCorrelationScore = in.read(this.dCorrelationScore, 29, false);
        this.iFilterFlag = in.read(this.iFilterFlag, 30, false);
        this.dSortScore = in.read(this.dSortScore, 31, false);
        // Tag 32 is the highest tag. A new tag must be numbered above it and added last here and
        // in writeTo, so that both methods keep the same ascending order.
        this.bMiniProgram = in.read(this.bMiniProgram, 32, false);
    }
}
