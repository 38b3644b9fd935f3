package com.tencent.mtt.log.plugin.useraction;

import android.view.View;

/** Stand-in (the log SDK's user-action plug-in, not served): a touch on a view is reported as a user action by its reporter. */
final class TouchListener extends ViewActionReporter {
    TouchListener(View view) {
        super(view);
    }
}
