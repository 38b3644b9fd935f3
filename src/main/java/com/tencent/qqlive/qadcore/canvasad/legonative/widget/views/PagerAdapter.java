package com.tencent.qqlive.qadcore.canvasad.legonative.widget.views;

import android.view.View;

/** Gives a page scroll view its pages one by one; null when there is no page at the position. */
public interface PagerAdapter {
    View getPageView(int position);
}
