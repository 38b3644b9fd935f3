/*
 * Shows a series of pages from an adapter, stacked in one vertical LinearLayout, and moves between
 * them one page at a time while still letting the user scroll inside a page taller than the
 * screen. Pages are added lazily: setAdapter appends page 0, and every scrollToPage appends the
 * next few pages. dispatchTouchEvent decides on release whether to go back a page, go forward a
 * page or snap back, and MyScroller keeps flings inside the current page. currentPage is the
 * shared state read by the touch, scroll and fling paths, while onScrollChanged fades each page by
 * how much of the screen it fills and reports progress to the listener.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNManager;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;

public class VerticalPageScrollView extends ScrollView implements PageScrollView{
    private static final String TAG =  VerticalPageScrollView.class.getSimpleName();
    /**
     * Duration in milliseconds that MyScroller forces on every startScroll, so page moves and
     * snap-backs that go through it take one second.
     */
    private static final int PAGE_SCROLL_TIME = 1000;
    private LinearLayout contentLayout;
    private PagerAdapter adapter;
    /**
     * Index into contentLayout's children that touch release and the fling bounds refer to; it is
     * written only in scrollToPage, before the posted smooth scroll has run.
     */
    private int currentPage;
    private OnPageChangeListener listener;

    public VerticalPageScrollView(Context context) {
        super(context);
        setSmoothScrollingEnabled(false);
        setVerticalScrollBarEnabled(false);
        injectScroller();
        initView();
    }

    private void injectScroller()
    {
        // Only if Utils.setFieldValue installs this object as ScrollView's mScroller do the fixed
        // scroll duration and page-clamped fling below take effect.
        MyScroller mScroller = new MyScroller(getContext(), this);
        Utils.setFieldValue(this, "mScroller", mScroller);
    }

    private void initView()
    {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        contentLayout  = new LinearLayout(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(lp);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout);
    }

    public void fling(int velocityY)
    {
        super.fling(velocityY);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // initPage(0) must come first because scrollToPage gives up when no child exists at the
        // index; a second setAdapter call appends nothing, since initPage only adds at index equal
        // to the child count, so the earlier pages stay.
        initPage(0);
        scrollToPage(0);
    }
    @Override
    public void setOnPageChangeListenr(OnPageChangeListener listener)
    {
        this.listener = listener;
    }
    public void setCurrentPage(int page)
    {
        scrollToPage(page);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (int i=0;i<contentLayout.getChildCount();i++)
        {
            View view = contentLayout.getChildAt(i);
            float pageY = view.getY();
            // Visibility is measured against the device height, not this view's height, and is
            // recomputed for every page on every scroll change.
            float showPercent = computeShow(t, Utils.deviceHeight(), (int)pageY, view.getHeight());
            // Squaring makes partly visible pages fade faster, e.g. a page filling 40% of the
            // screen gets alpha 0.16.
            view.setAlpha(showPercent*showPercent);
            Log.d(TAG, "onScrollChanged - view:"+i+" setAlpha:"+showPercent);
            if (listener != null && i == currentPage)
            {
                // The offset pageY - t is the page top relative to the viewport top, and it turns
                // negative once the page has scrolled past the top.
                listener.onPageScrolled(i, showPercent, (int) (pageY - t));
            }
        }

        if (listener != null)
            listener.onPageScrolling(t);
    }

    /**
     * The bottom parameter receives the page height. Example with screenHeight 1000, top 0, height
     * 2000 and scrollY 1500: the scrollY >= top branch gives childHeight 2000 - 1500 = 500 and a
     * result of 0.5, while anything at 1000 or more of visible height gives 1.
     */
    private float computeShow(int scrollY, int screenHeight, int top, int bottom)
    {
        float show = 0.0f;
        // The page lies fully below the viewport or fully above it, so nothing of it shows.
        if (scrollY>top+bottom || scrollY<top-screenHeight) {
            return 0;
        }else if (scrollY >= top) {
            int childHeight = bottom - (scrollY - top);
            if (childHeight>=screenHeight)
            {
                show = 1.0f;
            }else
            {
                show = 1.0f*childHeight/screenHeight;
            }
        }else {
            // The page top is still below the viewport top, so the visible part runs from the page
            // top to the screen bottom, capped by the page height; e.g. top 1000 and scrollY 400
            // gives min(height, 400), i.e. 0.4.
            int childHeight = Math.min(bottom, screenHeight - (top - scrollY));
            if (childHeight>0)
            {
                show = 1.0f*childHeight/screenHeight;
            }
        }
        return show;
    }

    int scrollY = 0;
    int lastX = -1;
    int lastY = -1;
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates are used so that the distances are not skewed by this view's own
        // scrolling.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                updateScrollY();
                break;
            case MotionEvent.ACTION_UP:
                // The position check is taken at release time, after ScrollView has already moved
                // content with the drag.
                int posInPage = posInPage(

                        currentPage);
                // A drag of more than 100 px downward goes to the previous page only when the
                // viewport is above the current page's top. A drag of 100 px or more upward goes
                // to the next page only when the viewport is past its bottom. Any other release
                // outside the page snaps back to the current page's top.
                if (y - lastY > 100) {
                    if (posInPage == -1)
                        scrollToPage(currentPage - 1);
                } else if (y - lastY <= -100) {
                    if (posInPage == 1)
                        scrollToPage(currentPage + 1);
                } else if (posInPage != 0)
                {
                    scrollToPage(currentPage);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollToPage(currentPage);
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the down point, because lastX and lastY are updated
                // only on ACTION_DOWN, and the listener is told which axis dominates.
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                if(listener != null) {
                    if (Math.abs(dx) > Math.abs(dy))
                        listener.onPageTouchMove(false, dx);
                    else
                        listener.onPageTouchMove(true, dy);
                }
                break;
            default:
                break;
        }
        // Every event still reaches ScrollView, so normal dragging and flinging go on alongside
        // the paging decisions.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns -1 when the viewport top is above the page top, 1 when the viewport bottom has
     * passed the page bottom and 0 when the viewport lies within the page. For example, with a
     * page at y 1000, page height 2500 and view height 1000, scrollY 2600 gives 1600 > 1500, so
     * the result is 1. It returns -2 when the page does not exist.
     */
    private int posInPage(int pageIndex) {
        int scrollY = getScrollY();

        View view = contentLayout.getChildAt(pageIndex);
        if (view == null) {
            return -2;
        }
        int pageY = (int) view.getY();
        if (scrollY < pageY)
        {
            return -1;
        }else if (scrollY - pageY > view.getHeight() - getHeight())
        {
            return 1;
        }else {
            return 0;
        }
    }

    private void scrollToPage(int pageIndex)
    {
        if (adapter == null || pageIndex<0) {
            Log.w(TAG,"scroll to page - "+pageIndex + " failed: adapter - "+ adapter);
            return;
        }
        View childView = contentLayout.getChildAt(pageIndex);
        if (childView == null)
        {
            Log.w(TAG,"scroll to page - "+pageIndex + " failed: get child view return null");
            return;
        }
        // The target is the page top, so a tall page is always entered at its start.
        scrollToY((int) childView.getY());
        currentPage = pageIndex;
        if (listener!=null)
        {
            listener.onPageSelected(pageIndex);
        }
        // Pages pageIndex+1 to pageIndex+buffer are appended here, and going to a page needs it to
        // be appended already, so the buffer must be at least one for paging to move past page 0.
        int pagerPreInitBuffer = LNManager.getPagerPreInitBuffer();
        for (int i=1;i<=pagerPreInitBuffer;i++)
        {
            initPage(pageIndex + i);
        }
    }

    private void initPage(int index)
    {
        // Pages can only be appended in order, at the index equal to the current child count;
        // requests for existing or far-ahead pages are logged and skipped.
        if (contentLayout.getChildCount() != index) {
            Log.w(TAG,"init page failed: can only init next page");
            return;
        }
        if (adapter == null) {
            Log.w(TAG,"init page failed: adapte is null");
            return;
        }
        View pageView = adapter.getPageView(index);
        if (pageView != null)
            contentLayout.addView(pageView);
        else
        {
            Log.w(TAG,"init page failed: get page view return null");
        }
    }

    private void scrollToY(final int y)
    {
        // The smooth scroll is posted to the view's message queue, so it runs after the current
        // event has been handled; the target y is read before posting.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, y);
            }
        });
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    private void updateScrollY() {
        scrollY = getScrollY();
    }


    class MyScroller extends OverScroller
    {
        VerticalPageScrollView pageScrollView;
        MyScroller(Context context, VerticalPageScrollView pageScrollView)
        {
            super(context);
            this.pageScrollView = pageScrollView;
        }
        @Override
        public void startScroll(int startX, int startY, int dx, int dy)
        {
            // Replaces the default duration so every scroll started through the four-argument form
            // lasts PAGE_SCROLL_TIME.
            super.startScroll(startX, startY, dx, dy, PAGE_SCROLL_TIME);
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY)
        {
            // While the current page exists, a fling is limited to that page's range with no
            // overscroll. For example, with the page at y 2000, page height 3000 and view height
            // 1000, the fling stays between 2000 and 4000. Otherwise ScrollView's own bounds are
            // used.
            View childView = pageScrollView.contentLayout.getChildAt(pageScrollView.currentPage);
            if(childView != null){
                minY = (int) childView.getY();
                maxY = (int) (childView.getY() + childView.getHeight() - pageScrollView.getHeight());
                Log.d(TAG, "fling - newMinY:"+minY+" newMaxY:"+maxY + " overX:" + overX + " overY:" + overY);
                overX = overY = 0;
                super.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
            } else {
                super.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
            }

        }
    }
}
