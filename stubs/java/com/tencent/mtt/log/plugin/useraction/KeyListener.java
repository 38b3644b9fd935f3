package com.tencent.mtt.log.plugin.useraction;

import android.view.KeyEvent;
import android.view.View;

/** Stand-in (the log SDK's user-action plug-in, not served): a key released is reported as a "key" action with its key name. */
final class KeyListener extends ViewActionReporter {
    KeyListener(View view) {
        super(view);
    }

    void reportKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            report("key", KeyEvent.keyCodeToString(keyCode), v != null ? v : boundView);
        }
    }
}
