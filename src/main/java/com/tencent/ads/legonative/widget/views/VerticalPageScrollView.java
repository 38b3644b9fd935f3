/*
 * Shows pages supplied by an adapter, stacked in a vertical LinearLayout inside a ScrollView, and
 * moves between them one page at a time. setAdapter adds page 0 and scrolls to it. scrollToPage
 * posts a smooth scroll to a page's top, records it as currentPage, notifies the listener and
 * appends the next few pages in order. On finger-up, dispatchTouchEvent uses posInPage to decide
 * whether to move to a neighbouring page or snap back. The injected MyScroller keeps flings inside
 * the current page and gives programmatic scrolls a fixed duration. onScrollChanged fades each
 * page by how much of a screen it fills, then reports scroll progress.
 */
package com.tencent.ads.legonative.widget.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.tencent.ads.legonative.LNManager;
import com.tencent.ads.legonative.utils.Log;
import com.tencent.ads.legonative.utils.Utils;
import com.tencent.caster.lib.StringOptimizer;

public class VerticalPageScrollView extends ScrollView implements PageScrollView {
    private static final String TAG = VerticalPageScrollView.class.getSimpleName();
    /**
     * Duration in milliseconds that MyScroller forces on every startScroll, so each page change
     * animates over the same time whatever its distance.
     */
    private static final int PAGE_SCROLL_TIME = 1000;

    private PagerAdapter adapter;

    /**
     * Vertical container whose child index equals the page index; initPage only appends, so page n
     * is always child n.
     */
    private LinearLayout contentLayout;

    private OnPageChangeListener listener;

    /**
     * Index last accepted by scrollToPage; touch handling, onScrollChanged and MyScroller.fling
     * all read it to know which page is active.
     */
    private int currentPage;

    public VerticalPageScrollView(Context context) {
        super(context);
        setSmoothScrollingEnabled(false);
        setVerticalScrollBarEnabled(false);
        injectScroller();
        initView();
    }

    private void injectScroller() {
        // Puts a MyScroller into the field named mScroller through Utils.setFieldValue, so that
        // ScrollView's smooth scrolls and flings go through MyScroller's duration and page bounds.
        Utils.setFieldValue(this, "mScroller", new MyScroller(getContext(), this));
    }

    private void initView() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        contentLayout = new LinearLayout(getContext());
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // 加载第一页
        initPage(0);
        // 滚动到第一页
        scrollToPage(0);
    }

    @Override
    public void setOnPageChangeListenr(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setCurrentPage(int page) {
        scrollToPage(page);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View pageView = contentLayout.getChildAt(i);
            float pageY = pageView.getY();
            int pageHeight = pageView.getHeight();
            // Passes the device height rather than this view's height as the screen size, so the
            // fraction is measured against the whole screen.
            float alpha = computeShow(t, Utils.deviceHeight(), (int) pageY,
                    pageHeight);
            // Squaring makes partly visible pages fade faster: a page filling half a screen gets
            // alpha 0.5 from computeShow but 0.25 on screen.
            pageView.setAlpha(alpha * alpha);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onScrollChanged - view:").append(i)
                            .append(" setAlpha:").append(alpha);
            StringOptimizer.recycleStringBuilder(builder);
            Log.d(TAG, builder.toString());
            if (null != listener) {
                if (i == currentPage) {
                    // Only the active page is reported, with the unsquared fraction and its top's
                    // offset from the visible top, which is negative once the page is scrolled
                    // past.
                    listener.onPageScrolled(i, alpha, (int) (pageY - t));
                }
            }
        }
        if (null != listener) {
            listener.onPageScrolling(t);
        }
    }

    /**
     * Raw screen coordinates of the last ACTION_DOWN; -1 until the first touch. Both up and move
     * measure from this point, not from the previous event.
     */
    int lastX = -1;
    int lastY = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int actionX = (int) ev.getRawX();
        int actionY = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = actionX;
                lastY = actionY;
                updateScrollY();
                break;
            case MotionEvent.ACTION_UP:
                int pos = posInPage(currentPage);
                // A swipe needs more than 100 px of downward travel to go back and at least 100 px
                // of upward travel to go forward, and only when the page's top or bottom edge is
                // already passed; on page 0 the back request gives -1, which scrollToPage rejects.
                if (actionY - lastY > 100) {
                    // swipe top to bottom
                    if (pos == -1) {
                        scrollToPage(currentPage - 1);
                    }
                } else if (actionY - lastY <= -100) {
                    // swipe bottom to top
                    if (pos == 1) {
                        scrollToPage(currentPage + 1);
                    }
                } else {
                    // A short drag that leaves a page edge exposed snaps back to the current page
                    // top; if the current page has no child view, pos is -2 and scrollToPage only
                    // logs a warning.
                    if (pos != 0) {
                        scrollToPage(currentPage);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(actionX - lastX);
                float moveY = Math.abs(actionY - lastY);
                if (null != listener) {
                    // Reports whichever axis moved further since the down point; false with the
                    // horizontal distance, true with the vertical one.
                    if (Math.abs(moveX) > Math.abs(moveY)) {
                        listener.onPageTouchMove(false, moveX);
                    } else {
                        listener.onPageTouchMove(true, moveY);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollToPage(currentPage);
                break;
        }
        // The gesture is only observed here: the event still goes to ScrollView, so normal
        // dragging and flinging keep working.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns -1 when the visible top is above the page's top, 1 when it is past the point where
     * the page's bottom meets the view's bottom, 0 in between, and -2 if the page does not exist.
     * Example: page top 2000, height 3000, view height 2000: scroll 1900 gives -1, 2500 gives 0,
     * 3100 gives 1 since 1100 > 1000.
     */
    private int posInPage(int page) {
        int scrollViewY = getScrollY();
        View pageView = contentLayout.getChildAt(page);
        if (pageView == null) {
            return -2;
        }

        int pageY = (int) pageView.getY();
        if (scrollViewY < pageY) {
            // top
            return -1;
        }
        if (scrollViewY - pageY > pageView.getHeight() - getHeight()) {
            // bottom
            return 1;
        }

        // middle
        return 0;
    }

    private void scrollToPage(int newPage) {
        // Upper bounds are not checked here; an index beyond the existing children is caught below
        // when getChildAt returns null.
        if (adapter == null || newPage < 0) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("scroll to page - ").append(newPage)
                            .append(" failed: adapter - ").append(adapter);
            StringOptimizer.recycleStringBuilder(builder);
            Log.w(TAG, builder.toString());
            return;
        }
        View pageView = contentLayout.getChildAt(newPage);
        if (pageView == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("scroll to page - ").append(newPage)
                            .append(" failed: get child view return null");
            StringOptimizer.recycleStringBuilder(builder);
            Log.w(TAG, builder.toString());
            return;
        }

        int pageY = (int)pageView.getY();
        scrollToY(pageY);

        // currentPage and onPageSelected change at once, before the posted scroll has run, so
        // listeners see the new page while the animation is still ahead.
        currentPage = newPage;
        if (null != listener) {
            listener.onPageSelected(currentPage);
        }

        // Pre init page
        int bufferWindow = LNManager.getPagerPreInitBuffer();
        // Pages already added are skipped by initPage. One that cannot be added, because it is not
        // next in line or the adapter returns null, stops every later one in the window, since
        // each must be appended in order.
        for (int buffer = 1; buffer <= bufferWindow; buffer++) {
            initPage(newPage + buffer);
        }
    }

    private void initPage(int page) {
        // Only the page right after the last child may be added. With 3 children, only page 3 is
        // accepted, and pages 2 or 5 are refused.
        if(contentLayout.getChildCount() != page) {
            Log.w(TAG, "init page failed: can only init next page");
            return;
        }

        if (adapter == null) {
            Log.w(TAG, "init page failed: adapte is null");
            return;
        }

        View pageView = adapter.getPageView(page);
        if (pageView == null) {
            Log.w(TAG, "init page failed: get page view return null");
            return;
        }

        contentLayout.addView(pageView);
    }

    class MyScroller extends OverScroller {

        VerticalPageScrollView pageScrollView;

        public MyScroller(Context context, VerticalPageScrollView verticalPageScrollView) {
            super(context);
            this.pageScrollView = verticalPageScrollView;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, PAGE_SCROLL_TIME);
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX,
                          int maxX, int minY, int maxY, int overX, int overY) {
            // Replaces the caller's vertical limits with the active page's own range and disables
            // overscroll, so a fling never carries into another page. Example: page top 2000,
            // height 3000, view height 2000 bounds the fling to 2000..3000.
            View pageView = pageScrollView.contentLayout.getChildAt(pageScrollView.currentPage);
            if (pageView != null) {
                int initPageTop = (int) pageView.getY();
                int initPageBot = (int) (pageView.getY() + pageView.getHeight()
                        - VerticalPageScrollView.this.getHeight());
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("fling - newMinY:").append(initPageTop)
                                .append(" newMaxY:").append(initPageBot).append(" overX:")
                                .append(overX).append(" overY:").append(overY);
                StringOptimizer.recycleStringBuilder(builder);
                Log.d(TAG, builder.toString());
                super.fling(startX, startY, velocityX, velocityY, minX, maxX, initPageTop,
                        initPageBot, 0, 0);
            } else {
                super.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX,
                        overY);
            }
        }

    }

    private void scrollToY(int y) {
        final int scrollY = y;
        // Posting runs smoothScrollTo on the UI thread after the current event has been handled,
        // rather than inside dispatchTouchEvent or setAdapter.
        post(new Runnable() {

            @Override
            public void run() {
                smoothScrollTo(0, scrollY);
            }
        });
    }

    /**
     * Fraction of a screen height of this page that is visible, capped at 1, and 0 once it is off
     * the screen. Example: screen 2000, page top 1000, height 3000: scroll 3000 leaves 1000, so
     * 0.5; scroll 500 leaves 1500, so 0.75.
     */
    private float computeShow(int scrollY, int screenHeight, int pageTop, int contentHeight) {
        float alpha = 0;
        if ((scrollY <= pageTop + contentHeight) && (scrollY >= pageTop - screenHeight)) {
            if (scrollY >= pageTop) {
                int rest = contentHeight - (scrollY - pageTop);
                if (rest >= screenHeight) {
                    alpha = 1;
                } else {
                    alpha = (float) rest / screenHeight;
                }
            } else {
                // The page starts below the visible top. Its visible part is what remains of the
                // screen under its top, capped by its height. Example: screen 2000, page top 1000,
                // height 3000, scroll 0 gives min(3000, 1000) = 1000, so 0.5.
                int rest = Math.min(contentHeight, screenHeight - (pageTop - scrollY));
                if (rest > 0) {
                    alpha = (float) rest / screenHeight;
                }
            }
        }
        return alpha;
    }

    int scrollY = 0;

    private void updateScrollY() {
        scrollY = getScrollY();
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int maxOverScrollX,
                                   int maxOverScrollY, int touchSlopX, int touchSlopY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, maxOverScrollX, maxOverScrollY,
                touchSlopX, touchSlopY, isTouchEvent);
    }

}
