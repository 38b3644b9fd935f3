// Stand-in for the Sonic SDK's engine config (library not served); holds no settings.
package com.tencent.sonic.sdk;

public class SonicConfig {

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
