// Stand-in for the hot-fix component's download client (its okhttp package is missing from the tree): keeps
// the settings it is given; patches are fetched by nothing in this build.
package com.tencent.qgame.component.hotfix.okhttp;

public class OkHttpFinal {
    private static final OkHttpFinal INSTANCE = new OkHttpFinal();
    private OkHttpFinalConfiguration configuration;

    public static OkHttpFinal getInstance() {
        return INSTANCE;
    }

    public void init(OkHttpFinalConfiguration configuration) {
        this.configuration = configuration;
    }
}
