/*
 * A horizontal scroll view that pages through views from a PagerAdapter, appended lazily into one
 * horizontal LinearLayout so child index equals page index. setAdapter adds page 0, and each
 * successful scrollToPage appends up to LNManager.getPagerPreInitBuffer() following pages. On
 * finger up, a swipe of about 100 px moves to the neighbouring page only when that edge of the
 * current page is on screen; otherwise the view snaps back to the current page. A replacement
 * OverScroller stretches smooth scrolls to PAGE_SCROLL_TIME and keeps flings inside the current
 * page. Each scroll change fades every page by the square of the screen fraction it covers and
 * reports to the listener.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.tencent.qqlive.qadcore.canvasad.legonative.LNManager;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.caster.lib.StringOptimizer;

public class HorizontalPageScrollView extends HorizontalScrollView implements PageScrollView {


    private static final String TAG  = HorizontalPageScrollView.class.getSimpleName();

    /**
     * Duration in milliseconds forced on every startScroll of MyScroller, so each smoothScrollTo
     * takes one second whatever the distance.
     */
    private static final int PAGE_SCROLL_TIME = 1000;

    private PagerAdapter adapter;
    private LinearLayout contentLayout;

    private OnPageChangeListener listener;

    /**
     * Changed only by scrollToPage after the target child is found.
     */
    private int currentPage;

    /**
     * Raw screen coordinates from the down event; moves and up are measured against these for the
     * whole gesture, not against the previous move.
     */
    int lastX = -1, lastY = -1; // remember the position of the last down event
    int scrollY = 0;

    /**
     * constructor
     *
     * @param context
     *            the context of the view.
     */
    public HorizontalPageScrollView(Context context) {
        super(context);

        setSmoothScrollingEnabled(false);
        setVerticalScrollBarEnabled(false);

        injectScroller();
        initView();

    }

    private void injectScroller() {
        // Utils.setFieldValue swaps the view's mScroller field for MyScroller, so the superclass's
        // smooth scrolls and flings go through it.
        Utils.setFieldValue(this, "mScroller", new MyScroller(getContext(), this));
    }

    private void initView() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        contentLayout = new LinearLayout(getContext());
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(contentLayout);
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
    }


    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // initPage(0) only adds a child while the layout is empty; scrollToPage(0) then pre-inits
        // the following pages.
        initPage(0);
        scrollToPage(0);
    }

    @Override
    public void setOnPageChangeListenr(OnPageChangeListener l) {
        listener = l;
    }

    @Override
    public void setCurrentPage(int position) {
        scrollToPage(position);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        int count = contentLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = contentLayout.getChildAt(i);
            float x = v.getX();
            int w = v.getWidth();


            // The device width, not this view's width, is taken as the screen.
            float show = computeShow(l, Utils.deviceWidth(), (int) x, w);
            // Squaring makes the fade steeper: a half-visible page gets alpha 0.25.
            v.setAlpha(show * show);

            if (listener != null && i == currentPage) {
                // x - l is the page's left edge relative to the visible left edge.
                listener.onPageScrolled(i, show, (int) (x - l));
            }


        }
        if (listener != null) {
            listener.onPageScrolling(l);
        }
    }

    /**
     * Returns the fraction of the screen the page covers, from 0 to 1. With a screen of 1080, a
     * page at x 1080 with width 1080, and scrollX 540: scrollIn 540, leftX 540, show 0.5. A page
     * off the screen gives 0.
     */
    private float computeShow(int scrollX, int screenWidth, int x, int w) {
        float show = 0;
        // The page lies fully right of the screen or scrolled fully past, so it shows 0.
        if (scrollX > x + w || scrollX < x - screenWidth) return show;
        if (scrollX >= x) {
            int scrollOut = scrollX - x;
            // Scrolled into the page: with x 0, w 1080 and scrollX 540, rightX is 540 and show
            // 0.5; with w 2160, rightX is 1620, which fills the screen and gives 1.
            int rightX = w - scrollOut;
            if (rightX >= screenWidth) return 1;
            return rightX / (float) screenWidth;
        } else {
            int scrollIn = x - scrollX;
            int leftX = Math.min(w, screenWidth - scrollIn);
            if (leftX > 0) return leftX / (float) screenWidth;
            else return show;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        float dx, dy;
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();


        // Handled here, before children see the event, so page decisions are made even when a
        // child consumes the touch; the event is always passed on to super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                updateScrollY();
                break;

            case MotionEvent.ACTION_MOVE:
                dx = x - lastX;
                dy = y - lastY;


                if (listener != null) {
                    // Only the dominant axis is reported, with its distance from the down point.
                    if (Math.abs(dx) > Math.abs(dy))
                        listener.onPageTouchMove(false, dx);
                    else
                        listener.onPageTouchMove(true, dy);
                }


                break;

            case MotionEvent.ACTION_UP:

                int pos = posInPage(currentPage);
                // A swipe right of over 100 px goes back a page only when the current page's left
                // edge is in view (pos -1); inside a wider page it just scrolls.
                if (x - lastX > 100) {
                    if (pos == -1)
                        scrollToPage(currentPage - 1);
                } else if (x - lastX <= -100) {
                    if (pos == 1)
                        scrollToPage(currentPage + 1);
                } else {
                    // A short movement leaves the view alone when it rests inside the page, and
                    // otherwise snaps it back to the current page.
                    if (pos == 0)
                        break;
                    scrollToPage(currentPage);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture always snaps back to the current page.
                scrollToPage(currentPage);
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    private int posInPage(int page) {
        // Returns -1 if the view starts before the page, 1 if it is past the point where the
        // page's right edge meets the view's right edge, 0 in between, and -2 if there is no such
        // child. Example: page x 1080, width 2160, view width 1080: scrollX 1000 gives -1, 1080 to
        // 2160 gives 0, 2200 gives 1.
        int scrollX = getScrollX();
        View view = contentLayout.getChildAt(page);
        if (view == null) {
            // no child found
            return -2;
        }

        int x = (int) view.getX();
        if (scrollX < x) return -1;
        if (scrollX - x > view.getWidth() - getWidth()) return 1;

        return 0;
    }


    /**
     * scroll to the page with the assign index
     *
     * @param index
     *            the index of the page, starts with 0
     */
    private void scrollToPage(int index) {
        // currentPage stays unchanged on each failure, so asking for page -1 from page 0 or for a
        // page not yet added does nothing.
        if (adapter == null || index < 0) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("scroll to page - ")
                    .append(index).append(" failed: adapter - ").append(adapter);
            StringOptimizer.recycleStringBuilder(builder);
            Log.w(TAG, builder.toString());
            return;
        }
        View view = contentLayout.getChildAt(index);
        if(view == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("scroll to page - ")
                    .append(index).append(" failed: get child view return null");
            StringOptimizer.recycleStringBuilder(builder);
            Log.w(TAG, builder.toString());
            return;
        }
        // The scroll is posted, but currentPage and the listener are updated at once, before the
        // scroll starts.
        scrollToX((int) view.getX());
        currentPage = index;

        if (listener != null) {
            listener.onPageSelected(index);
        }

        int present = LNManager.getPagerPreInitBuffer();
        // Example: with a buffer of 2, after setAdapter leaves one child, scrollToPage(0) appends
        // pages 1 and 2; indexes already present are refused by initPage.
        for (int i = 1; i <= present; i ++) {
            initPage(index + i);
        }

    }

    /**
     * load and add an page to child view
     *
     * @param index
     *            the index of the page, starts with 0
     */
    private void initPage(int index) {
        // Only the index equal to the child count, the next page, may be appended, which keeps
        // child index equal to page index.
        if (contentLayout.getChildCount() != index) {
            Log.w(TAG, "init page failed: can only init next page");
            return;
        }
        if (adapter == null) {
            Log.w(TAG, "init page failed: adapte is null");
            return;
        }
        View view = adapter.getPageView(index);
        if(view == null) {
            Log.w(TAG, "init page failed: get page view return null");
            return;
        }
        contentLayout.addView(view);
    }

    private void scrollToX(final int x) {
        // smoothScrollTo runs later on the UI thread, so the caller returns before scrolling
        // begins.
        this.post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(x, 0);
            }
        });
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    private void updateScrollY() {
        scrollY = getScrollY();
    }


    class MyScroller extends OverScroller {

        HorizontalPageScrollView pageScrollView;

        public MyScroller(Context context, HorizontalPageScrollView pageScrollView) {
            super(context);
            this.pageScrollView = pageScrollView;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // The caller's duration is replaced by PAGE_SCROLL_TIME.
            super.startScroll(startX, startY, dx, dy, PAGE_SCROLL_TIME);
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY,
                          int minX, int maxX, int minY, int maxY, int overX, int overY) {
            View child = pageScrollView.contentLayout.getChildAt(pageScrollView.currentPage);
            if (child != null) {
                int newMinX = (int) child.getX();
                // getWidth() here is the outer scroll view's width. Example: page x 1080, width
                // 2160, view 1080 gives min 1080 and max 2160; with overscroll set to 0 the fling
                // stops at the page edges.
                int newMaxX = (int) (child.getWidth() + child.getX() - getWidth());

                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("fling - newMinX:")
                    .append(newMinX)
                    .append(" newMaxX:")
                    .append(newMaxX)
                    .append(" overX:")
                    .append(overX)
                    .append(" overX:")
                    .append(overX);
                StringOptimizer.recycleStringBuilder(builder);
                Log.d(TAG, builder.toString());

                super.fling(startX, startY, velocityX, velocityY,
                    newMinX, newMaxX, minY, maxY, 0, 0);
            } else {
                // Without a current page child, the fling keeps its default bounds.
                super.fling(startX, startY, velocityX, velocityY,
                    minX, maxX, minY, maxY, overX, overY);
            }
        }
    }
}
