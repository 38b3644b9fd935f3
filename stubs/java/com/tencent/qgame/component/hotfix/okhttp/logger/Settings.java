// Stand-in for the hotfix component's logger library (not in the tree, not served): a printer's settings, how many
// stack frames a message shows and which level is printed.
package com.tencent.qgame.component.hotfix.okhttp.logger;

public final class Settings {
    int methodCount = 2;
    LogLevel logLevel = LogLevel.FULL;

    public Settings methodCount(int count) {
        methodCount = Math.max(count, 0);
        return this;
    }

    public Settings logLevel(LogLevel level) {
        logLevel = level;
        return this;
    }
}
