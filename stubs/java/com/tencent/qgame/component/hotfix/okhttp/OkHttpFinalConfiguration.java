// Stand-in for the hot-fix component's download client settings (its okhttp package is missing from the
// tree): the default settings HotFixManager builds.
package com.tencent.qgame.component.hotfix.okhttp;

public class OkHttpFinalConfiguration {
    public static class Builder {
        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration();
        }
    }
}
