package com.tencent.dorlevel.navigation.algorithm;

import java.io.Serializable;
import java.util.Map;

/**
 * One recommend algorithm entry of a feed response, copied from a community.RecommendFeedsAlgorithm
 * (DataConvertExtention's toAlgorithmItem). Serializable so it can travel inside an AlgorithmInfo extra.
 */
public class AlgorithmItem implements Serializable {
    private int iValid;
    private int iType;
    private int iAlgorithmType;
    private int iGetRecommend;
    private String sBusiId = "";
    private String sPoolId = "";
    private Map<Long, Long> mapSpecificUin;

    public int getIValid() { return iValid; }
    public void setIValid(int iValid) { this.iValid = iValid; }
    public int getIType() { return iType; }
    public void setIType(int iType) { this.iType = iType; }
    public int getIAlgorithmType() { return iAlgorithmType; }
    public void setIAlgorithmType(int iAlgorithmType) { this.iAlgorithmType = iAlgorithmType; }
    public int getIGetRecommend() { return iGetRecommend; }
    public void setIGetRecommend(int iGetRecommend) { this.iGetRecommend = iGetRecommend; }
    public String getSBusiId() { return sBusiId; }
    public void setSBusiId(String sBusiId) { this.sBusiId = sBusiId; }
    public String getSPoolId() { return sPoolId; }
    public void setSPoolId(String sPoolId) { this.sPoolId = sPoolId; }
    public Map<Long, Long> getMapSpecificUin() { return mapSpecificUin; }
    public void setMapSpecificUin(Map<Long, Long> mapSpecificUin) { this.mapSpecificUin = mapSpecificUin; }
}
