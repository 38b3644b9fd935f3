package com.tencent.qqlive.qaduikit.interfaces;

import android.view.View;

/**
 * Receives the clicks on the views of an ad feed card, and each clickable view once as it is bound
 * (for click reports).
 */
public interface OnFeedClickListener {
    void onClick(View view);

    void onBindReport(View view);
}
