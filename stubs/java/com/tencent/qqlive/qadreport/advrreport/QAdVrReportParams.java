package com.tencent.qqlive.qadreport.advrreport;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (the ad SDK's video-report params, missing from the tree): a map of report params built up step by step. */
public class QAdVrReportParams {
    private final Map<String, Object> params;

    private QAdVrReportParams(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getReportParams() {
        return new HashMap<>(params);
    }

    public Builder newBuilder() {
        return new Builder().addParams(params);
    }

    public static class Builder {
        private final Map<String, Object> params = new HashMap<>();

        public Builder addParams(Map<String, ?> more) {
            if (more != null) {
                params.putAll(more);
            }
            return this;
        }

        public Builder addParams(QAdVrReportParams more) {
            return more == null ? this : addParams(more.params);
        }

        public Builder addViewPageParams(Map<String, ?> pageParams) {
            return addParams(pageParams);
        }

        public Builder addAdActionType(int actionType) {
            params.put("ad_action_type", actionType);
            return this;
        }

        public Builder addAdActionLayer(int actionLayer) {
            params.put("ad_action_layer", actionLayer);
            return this;
        }

        public QAdVrReportParams build() {
            return new QAdVrReportParams(new HashMap<>(params));
        }
    }
}
