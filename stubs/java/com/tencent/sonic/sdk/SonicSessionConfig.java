// Stand-in for the Sonic SDK's session config (library not served); holds the settings its callers give.
package com.tencent.sonic.sdk;

import java.util.Map;

public class SonicSessionConfig {
    public int sessionMode;
    public Map<String, String> customResponseHeaders;

    public static class Builder {
        private final SonicSessionConfig config = new SonicSessionConfig();

        public Builder setSessionMode(int mode) {
            config.sessionMode = mode;
            return this;
        }

        public Builder setCustomResponseHeaders(Map<String, String> headers) {
            config.customResponseHeaders = headers;
            return this;
        }

        public SonicSessionConfig build() {
            return config;
        }
    }
}
