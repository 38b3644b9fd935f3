package com.tencent.mtt.log.plugin.useraction;

import android.view.KeyEvent;
import android.view.View;

/** Stand-in (the log SDK's user-action plug-in, not served): a key released is recorded as a "key" action with its key name. */
final class KeyListener {
    final View view;

    KeyListener(View view) {
        this.view = view;
    }

    void reportKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            UserActionPlugin.INSTANCE.recordUserAction("key", KeyEvent.keyCodeToString(keyCode), v != null ? v : view);
        }
    }
}
