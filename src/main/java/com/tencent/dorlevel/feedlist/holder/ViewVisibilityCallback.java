/*
 * Hooks for a view's attach, detach, visible and hidden transitions.
 */
package com.tencent.dorlevel.feedlist.holder;

import android.view.View;

public interface ViewVisibilityCallback {
    void onViewAttached(View view);

    void onDetached();

    void onVisible();

    void onHidden();
}
