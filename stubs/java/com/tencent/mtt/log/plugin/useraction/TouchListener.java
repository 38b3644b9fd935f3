package com.tencent.mtt.log.plugin.useraction;

import android.view.View;

/** Stand-in (the log SDK's user-action plug-in, not served): a touch on a view is recorded under its action name. */
final class TouchListener {
    final View view;

    TouchListener(View view) {
        this.view = view;
    }

    void report(String action, String obj, View v) {
        UserActionPlugin.INSTANCE.recordUserAction(action, obj, v != null ? v : view);
    }
}
