package com.tencent.midas.api.request;

/**
 * Stand-in for the Midas pay SDK (not served here): the fields of a pay request the app sets.
 */
public class APMidasBaseRequest {
    public String offerId = "";
    public String openId = "";
    public String openKey = "";
    public String sessionId = "";
    public String sessionType = "";
    public String zoneId = "";
    public String pf = "";
    public String pfKey = "";
    public String saveValue = "";
    public String resId = "";
    public String h5Url = "";
    public String reserv = "";
    public String acctType = "";
    public boolean isCanChange = true;
    public APMidasMPInfo mpInfo = new APMidasMPInfo();
    public APMidasExtendInfo extendInfo = new APMidasExtendInfo();

    public static class APMidasMPInfo {
        public String payChannel = "";
        public String discountType = "";
        public String discountUrl = "";
        public String drmInfo = "";
        public String discoutId = "";
        public String extras = "";
    }

    public static class APMidasExtendInfo {
        public String unit = "";
        public boolean isShowNum = true;
        public boolean isShowListOtherNum = true;
    }
}
