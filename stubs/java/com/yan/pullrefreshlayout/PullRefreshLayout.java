package com.yan.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for the PullRefreshLayout library (com.yan.pullrefreshlayout, not served here), with the
 * members the app calls. It hosts one content child plus an optional header and footer: pulling the
 * content down at its top past the trigger distance refreshes (OnRefreshListener.onRefresh), pulling
 * it up at its bottom loads more (onLoading). Moves are set directly, without animation. The
 * header/footer show gravities and the refresh tips are kept but not drawn differently.
 */
public class PullRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoading();
    }

    public interface OnPullListener {
        void onPullChange(float percent);

        void onPullHoldTrigger();

        void onPullHoldUnTrigger();

        void onPullHolding();

        void onPullFinish(boolean flag);

        void onPullReset();

        default void onBeforePullFinish() {
        }

        default long getBeforePullFinishDelay() {
            return 0;
        }
    }

    private View target;
    private View headerView;
    private View footerView;
    private OnRefreshListener onRefreshListener;
    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean twinkEnable = true;
    private boolean autoLoadingEnable = false;
    private boolean moveWithHeader = true;
    private boolean moveWithFooter = true;
    private float dragDampingRatio = 0.6f;
    private int headerShowGravity;
    private int footerShowGravity;
    private int refreshTriggerDistance;
    private int loadTriggerDistance;
    private CharSequence refreshTips;

    /** Positive while the header shows, negative while the footer shows. */
    private int moveDistance;
    private boolean refreshing;
    private boolean loading;
    private boolean triggered;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                target = child;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setHeaderView(View view) {
        headerView = replaceChild(headerView, view);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setFooterView(View view) {
        footerView = replaceChild(footerView, view);
    }

    public View getFooterView() {
        return footerView;
    }

    private View replaceChild(View old, View view) {
        if (old == view) {
            return view;
        }
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            LayoutParams params = view.getLayoutParams();
            addView(view, params != null ? params
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setTwinkEnable(boolean enable) {
        twinkEnable = enable;
    }

    public void setAutoLoadingEnable(boolean enable) {
        autoLoadingEnable = enable;
    }

    public void setDragDampingRatio(float ratio) {
        dragDampingRatio = ratio;
    }

    public void setHeaderShowGravity(int gravity) {
        headerShowGravity = gravity;
    }

    public void setFooterShowGravity(int gravity) {
        footerShowGravity = gravity;
    }

    public int getHeaderShowGravity() {
        return headerShowGravity;
    }

    public boolean isMoveWithHeader() {
        return moveWithHeader;
    }

    public void setMoveWithHeader(boolean move) {
        moveWithHeader = move;
        requestLayout();
    }

    public void setMoveWithFooter(boolean move) {
        moveWithFooter = move;
        requestLayout();
    }

    public void setRefreshTriggerDistance(int distance) {
        refreshTriggerDistance = distance;
    }

    public int getRefreshTriggerDistance() {
        return refreshTriggerDistance;
    }

    public void setLoadTriggerDistance(int distance) {
        loadTriggerDistance = distance;
    }

    /** Keeps the tips to show on the refresh; this stand-in shows them only through its header. */
    public void showRefreshTips(CharSequence tips) {
        refreshTips = tips;
    }

    public int getMoveDistance() {
        return moveDistance;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    public void autoRefresh(boolean withAction) {
        autoRefresh(withAction, refreshDistance());
    }

    /**
     * Opens (or, while refreshing, holds) the header at holdDistance in the refreshing state; a new
     * refresh calls onRefresh only withAction.
     */
    public void autoRefresh(boolean withAction, int holdDistance) {
        if (loading) {
            return;
        }
        boolean started = !refreshing;
        refreshing = true;
        moveTo(holdDistance);
        if (!started) {
            return;
        }
        OnPullListener header = pullListener(headerView);
        if (header != null) {
            header.onPullHolding();
        }
        if (withAction && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** Ends a refresh or a load-more and moves the content back. */
    public void refreshComplete() {
        if (!refreshing && !loading) {
            moveTo(0);
            return;
        }
        final OnPullListener listener = pullListener(refreshing ? headerView : footerView);
        long delay = 0;
        if (listener != null) {
            listener.onBeforePullFinish();
            delay = listener.getBeforePullFinishDelay();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                loading = false;
                if (listener != null) {
                    listener.onPullFinish(true);
                }
                moveTo(0);
                if (listener != null) {
                    listener.onPullReset();
                }
            }
        }, delay);
    }

    public void loadMoreComplete() {
        refreshComplete();
    }

    private int refreshDistance() {
        if (refreshTriggerDistance > 0) {
            return refreshTriggerDistance;
        }
        return headerView != null ? headerView.getMeasuredHeight() : 0;
    }

    private int loadDistance() {
        int footer = footerView != null ? footerView.getMeasuredHeight() : 0;
        return Math.max(loadTriggerDistance, footer);
    }

    private static OnPullListener pullListener(View view) {
        return view instanceof OnPullListener ? (OnPullListener) view : null;
    }

    private void moveTo(int distance) {
        moveDistance = distance;
        View pulled = distance >= 0 ? headerView : footerView;
        OnPullListener listener = pullListener(pulled);
        if (listener != null) {
            int trigger = distance >= 0 ? refreshDistance() : loadDistance();
            listener.onPullChange(trigger > 0 ? Math.abs(distance) / (float) trigger : 0f);
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                triggered = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (Math.abs(dy) > touchSlop
                        && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                    lastY = ev.getY();
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private boolean canPullDown() {
        return (refreshEnable || twinkEnable) && !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return (loadMoreEnable || twinkEnable || autoLoadingEnable) && !target.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // The content did not take the touch: start the drag here as the intercept would.
            onInterceptTouchEvent(ev);
            if (!dragging) {
                return ev.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled() && target != null;
            }
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int distance = moveDistance + (int) ((ev.getY() - lastY) * dragDampingRatio);
                lastY = ev.getY();
                if ((distance > 0 && !canPullDown()) || (distance < 0 && !canPullUp())) {
                    distance = 0;
                }
                moveTo(distance);
                boolean nowTriggered = distance > 0 ? refreshEnable && distance >= refreshDistance()
                        : loadMoreEnable && -distance >= loadDistance() && distance < 0;
                if (nowTriggered != triggered) {
                    triggered = nowTriggered;
                    OnPullListener listener = pullListener(distance >= 0 ? headerView : footerView);
                    if (listener != null) {
                        if (triggered) {
                            listener.onPullHoldTrigger();
                        } else {
                            listener.onPullHoldUnTrigger();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (triggered && moveDistance > 0) {
            autoRefresh(true, refreshDistance());
        } else if (triggered && moveDistance < 0) {
            loading = true;
            moveTo(-loadDistance());
            OnPullListener footer = pullListener(footerView);
            if (footer != null) {
                footer.onPullHolding();
            }
            if (onRefreshListener != null) {
                onRefreshListener.onLoading();
            }
        } else {
            OnPullListener listener = pullListener(moveDistance >= 0 ? headerView : footerView);
            moveTo(0);
            if (listener != null) {
                listener.onPullReset();
            }
        }
        triggered = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childHeightSpec = child == target
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentOffset = (moveDistance > 0 && moveWithHeader) || (moveDistance < 0 && moveWithFooter)
                ? moveDistance : 0;
        if (target != null) {
            target.layout(left, top + contentOffset, left + target.getMeasuredWidth(),
                    top + contentOffset + target.getMeasuredHeight());
        }
        if (headerView != null) {
            int headerBottom = top + Math.max(moveDistance, 0);
            headerView.layout(left, headerBottom - headerView.getMeasuredHeight(),
                    left + headerView.getMeasuredWidth(), headerBottom);
        }
        if (footerView != null) {
            int footerTop = b - t - getPaddingBottom() + Math.min(moveDistance, 0);
            footerView.layout(left, footerTop, left + footerView.getMeasuredWidth(),
                    footerTop + footerView.getMeasuredHeight());
        }
    }
}
