package com.tencent.mtt.log.plugin.useraction;

import android.view.View;

/** Stand-in (the log SDK's user-action plug-in, not served): a page address opened is reported as a "navigate" action. */
final class NavigateAction extends ViewActionReporter {
    NavigateAction(View view) {
        super(view);
    }

    void reportNavigation(String url) {
        report("navigate", url, boundView);
    }
}
