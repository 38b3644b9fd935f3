// Stand-in for the hotfix component's logger library (not in the tree, not served): the printer that
// LoggerFactory makes, its tag and its settings.
package com.tencent.qgame.component.hotfix.okhttp.logger;

public final class LoggerPrinter {
    private final Settings settings = new Settings();
    private String tag = "PRETTYLOGGER";

    public Settings init(String tag) {
        if (tag != null && tag.trim().length() > 0) {
            this.tag = tag;
        }
        return settings;
    }

    public Settings getSettings() {
        return settings;
    }
}
