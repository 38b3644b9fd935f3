package com.tencent.mtt.log.plugin.useraction;

import android.view.View;

/** Stand-in (the log SDK's user-action plug-in, not served): a page address opened is recorded as a "navigate" action. */
final class NavigateAction {
    final View view;

    NavigateAction(View view) {
        this.view = view;
    }

    void reportNavigation(String url) {
        UserActionPlugin.INSTANCE.recordUserAction("navigate", url, view);
    }
}
