package com.tencent.mtt.log.plugin.useraction;

import android.app.Activity;

/** Stand-in (the log SDK's user-action plug-in, not served): a shown page is recorded as a "show" action. */
final class ActivityShowAction {
    void reportShow(Activity activity) {
        UserActionPlugin.INSTANCE.recordUserAction("show", activity.getClass().getName(), null);
    }
}
