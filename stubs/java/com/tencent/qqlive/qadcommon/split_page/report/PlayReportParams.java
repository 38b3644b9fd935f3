package com.tencent.qqlive.qadcommon.split_page.report;

import com.tencent.qqlive.ona.protocol.jce.AdReport;

/** Stand-in (the ad SDK's play report parameters, missing from the tree): what a play report is built from. */
public class PlayReportParams {
    public AdReport adPlayReport;
    public String adReportParams;
    public String adReportKey;
    public String adId;
    public String adPos;
    public int playType;
    public int timeOffset;
    public int failReason;
    public Object vrPlayReport;

    public static class Builder {
        private final PlayReportParams params = new PlayReportParams();

        public Builder setAdPlayReport(AdReport adPlayReport) {
            params.adPlayReport = adPlayReport;
            return this;
        }

        public Builder setAdReportParams(String adReportParams) {
            params.adReportParams = adReportParams;
            return this;
        }

        public Builder setAdReportKey(String adReportKey) {
            params.adReportKey = adReportKey;
            return this;
        }

        public Builder setAdId(String adId) {
            params.adId = adId;
            return this;
        }

        public Builder setAdPos(String adPos) {
            params.adPos = adPos;
            return this;
        }

        public Builder setPlayType(int playType) {
            params.playType = playType;
            return this;
        }

        public Builder setTimeOffset(int timeOffset) {
            params.timeOffset = timeOffset;
            return this;
        }

        public Builder setFailReason(int failReason) {
            params.failReason = failReason;
            return this;
        }

        public Builder setVrPlayReport(Object vrPlayReport) {
            params.vrPlayReport = vrPlayReport;
            return this;
        }

        public PlayReportParams build() {
            return params;
        }
    }
}
