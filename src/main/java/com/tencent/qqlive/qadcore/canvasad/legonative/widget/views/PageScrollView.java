package com.tencent.qqlive.qadcore.canvasad.legonative.widget.views;

import android.view.View;

/** A vertical or horizontal scroll view that snaps to whole pages supplied by a PagerAdapter. */
public interface PageScrollView {
    void setAdapter(PagerAdapter adapter);

    void setOnPageChangeListenr(OnPageChangeListener listener);

    void setCurrentPage(int page);

    View getChildAt(int index);
}
