package com.tencent.qqlive.qadcore.canvasad.legonative.widget.views;

/** What a page scroll view reports while it scrolls between pages. */
public interface OnPageChangeListener {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The current scroll offset along the paging axis. */
    void onPageScrolling(int translation);

    /** A touch move began (start true) or went on, with the first move's distance. */
    void onPageTouchMove(boolean start, float firstMoveTransition);
}
