/*
 * Plugin contract: add result handlers, start with a Context, and receive untyped action
 * arguments.
 */
package com.tencent.mtt.log.access;

import android.content.Context;

public interface ITeslyPlugin {
    void addResultHandler(ITeslyResultHandler handler);

    void onAction(Object... args);

    void start(Context context);
}
