package com.tencent.beacon.event.open;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Beacon SDK (not served): only the members this project calls. */
public class BeaconEvent {
    private final String code;
    private final boolean succeed;
    private final Map<String, String> params;
    private final EventType type;

    private BeaconEvent(Builder builder) {
        this.code = builder.code;
        this.succeed = builder.succeed;
        this.params = builder.params;
        this.type = builder.type;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCode() {
        return code;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public EventType getType() {
        return type;
    }

    public static class Builder {
        private String code = "";
        private boolean succeed = true;
        private Map<String, String> params = new HashMap<>();
        private EventType type = EventType.NORMAL;

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withIsSucceed(boolean succeed) {
            this.succeed = succeed;
            return this;
        }

        public Builder withParams(Map<String, String> params) {
            this.params = params == null ? new HashMap<String, String>() : new HashMap<>(params);
            return this;
        }

        public Builder withType(EventType type) {
            this.type = type;
            return this;
        }

        public BeaconEvent build() {
            return new BeaconEvent(this);
        }
    }
}
