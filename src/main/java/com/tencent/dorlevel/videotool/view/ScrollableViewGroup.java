/*
 * Lays its children out in one horizontal row with the first child centred, and scrolls so that
 * the selected child sits in the centre, like a tab strip. A horizontal swipe past a threshold is
 * taken over from the children and, on release, moves the selection one step. A tap on a child
 * selects it directly, through a touch listener attached during layout. Both paths end in move(),
 * which starts a Scroller animation and recolours text children. computeScroll() then steps the
 * animation frame by frame and reports the selected index to the listener while the scroller is
 * idle.
 */
package com.tencent.dorlevel.videotool.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.dorlevel.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScrollableViewGroup extends ViewGroup {
    /**
     * Maximum movement in pixels, on each axis, for a child touch to count as a tap; the distance
     * from down to up must stay strictly below this.
     */
    private static final int CLICK_XDIFF = 50; // 根据实际需求调整这个数值
    public static final Companion Companion = new Companion();
    /**
     * Drives the animated horizontal scroll; move() starts it and computeScroll() reads positions
     * from it.
     */
    private Scroller mScroller;

    /**
     * 重写构造方法，初始化Scroller
     */
    public ScrollableViewGroup(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        mScroller = new Scroller(context);
    }

    public final float getChildDownX() {
        return childDownX;
    }

    public final void setChildDownX(float childDownX) {
        this.childDownX = childDownX;
    }

    private float childDownX;

    public final float getChildDownY() {
        return childDownY;
    }

    public final void setChildDownY(float childDownY) {
        this.childDownY = childDownY;
    }

    private float childDownY;

    @Nullable
    public final ScrollChangedListener getScrollChangedListener() {
        return scrollChangedListener;
    }

    public final void setScrollChangedListener(@Nullable ScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    @Nullable
    private ScrollChangedListener scrollChangedListener;

    /**
     * Index of the child treated as selected; it starts at 0 and only move() changes it.
     */
    private int selectedIndex;

    private static final int DURATION = 300;

    /**
     * Horizontal distance in pixels a finger must travel before the container takes the gesture
     * from its children, and before a release counts as a swipe.
     */
    private static final int SCROLL_XDIFF = 50; // 根据实际需求调整这个数值

    /**
     * Down X recorded during interception and compared against both in the intercept check and in
     * onTouchEvent.
     */
    private float downX;

    public final int getCurrentSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 重写这个方法，当有按键按下或者移动时会触发该方法，对触摸点进行判断
     */
    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent event) {
        // Down events pass through interception even when a child goes on to handle them, so downX
        // is set for every gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            downX = event.getX();
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Once this returns true, the rest of the gesture, including the up event, goes to
            // onTouchEvent; smaller moves stay with the child so taps still reach it.
            if (Math.abs(event.getX() - downX) > SCROLL_XDIFF)
                return true; // 当移动的距离大于阀值时就在拦截事件
            else
                return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 重写这个方法，当有按键按下或者移动时会触发该方法，对触摸点进行判断
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        // Example: down at 300 and up at 190 gives diff -110, below -50, so the selection steps to
        // the next child unless it is already the last; a rightward swipe steps back unless the
        // index is 0.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float diff = event.getX() - downX;
            if (diff < -SCROLL_XDIFF) {
                if (selectedIndex < this.getChildCount() - 1)
                    moveRight();
            } else if (diff > SCROLL_XDIFF) {
                if (selectedIndex > 0)
                    moveLeft();
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * index must be a valid child position, since move() reads the widths of the children at both
     * ends.
     */
    public final void setCurrentIndex(int index) {
        move(selectedIndex, index);
    }

    /***
     * 从一个索引位置移动到另一个位置
     * @param fromIndex
     * @param toIndex
     */
    private void move(int fromIndex, int toIndex) {
        // Scroll distance is centre to centre: half of each end child's width plus the full widths
        // of the children between. Widths 100, 80 and 120, moving from 0 to 2, give round(220/2) =
        // 110 plus 80, so 190 pixels, matching centres at 50 and 240.
        if (fromIndex != toIndex) {
            if (toIndex > fromIndex) {
                View currentView = this.getChildAt(fromIndex);
                View toView = this.getChildAt(toIndex);
                int moveWidth = Math.round((currentView.getWidth() + toView.getWidth()) / 2.0f);
                for (int i = fromIndex + 1; i < toIndex; i++) {
                    View view = this.getChildAt(i);
                    moveWidth = moveWidth + view.getWidth();
                }
                mScroller.startScroll(getScrollX(), 0, moveWidth, 0, DURATION);
            } else if (fromIndex > toIndex) {
                View currentView = this.getChildAt(selectedIndex);
                View toView = this.getChildAt(toIndex);
                int moveWidth = Math.round((currentView.getWidth() + toView.getWidth()) / 2.0f);
                for (int i = toIndex + 1; i < fromIndex; i++) {
                    View view = this.getChildAt(i);
                    moveWidth = moveWidth + view.getWidth();
                }
                // Moving back uses the same distance negated, scrolling left from the current
                // offset.
                mScroller.startScroll(getScrollX(), 0, -moveWidth, 0, DURATION);
            }
            // Colours change at once, before the animation runs; selectedIndex must still hold the
            // old index here.
            this.changeUI(selectedIndex, toIndex);
            selectedIndex = toIndex;
            // Requests a redraw so computeScroll() starts stepping the scroller.
            invalidate();
        }
    }

    /***
     * 向左移动
     */
    private void moveLeft() {
        move(selectedIndex, (selectedIndex - 1));
    }

    /***
     * 向右移动
     */
    private void moveRight() {
        move(selectedIndex, (selectedIndex + 1));
    }

    /***
     * @param fromIndex 之前选中元素的位置
     * @param toIndex 将要选中元素的位置
     */
    private void changeUI(int fromIndex, int toIndex) {
        // 将上一个tab字体颜色转成未选中时的颜色
        View view = getChildAt(fromIndex);
        if (view instanceof TextView)
            ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), R.color.unselected_text_color));
        // 将当前tab字体颜色换成选中时的颜色
        view = getChildAt(toIndex);
        if (view instanceof TextView)
            ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), R.color.selected_text_color));
    }

    /**
     * 重写方法，滑动到指定位置
     */
    @Override
    public void computeScroll() {
        // Each pass while idle notifies the listener, so it can receive the same index many times
        // rather than once per scroll.
        if (mScroller.isFinished()) {
            if (scrollChangedListener != null) {
                scrollChangedListener.onScrollChanged(selectedIndex);
            }
        } else {
            if (mScroller.computeScrollOffset()) {
                // invalidate() asks for another frame, so stepping continues until
                // computeScrollOffset() reports the end.
                scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
                invalidate();
            }
        }
        super.computeScroll();
    }

    /**
     * 重写这个方法，在这里对子元素进行了居中对齐的处理
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {


        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View childView = this.getChildAt(i);
            final int index = i;
            // The listener is replaced on every layout pass; the index is copied into a final
            // local so each listener selects its own child.
            childView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 只有抬起时不是点击才不消费事件
                    boolean handled = true;
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        childDownX = event.getX();
                        childDownY = event.getY();
                    }

                    // Coordinates are relative to the child, so a tap is judged against the down
                    // point in the same child.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        float childUpX = event.getX();
                        float childUpY = event.getY();

                        float diff = childUpX - childDownX;
                        float diffY = childUpY - childDownY;
                        if (Math.abs(diff) < CLICK_XDIFF && (Math.abs(diffY) < CLICK_XDIFF)) { // 判断是点击
                            setCurrentIndex(index);
                        } else {
                            // Returning false lets the child's own touch handling process this up
                            // event.
                            handled = false;
                        }
                    }
                    return handled;
                }
            });

            int childLeft, childRight;
            if (i == 0) { // 对于第一个元素的处理，其实它在ViewGroup最左边，但是要把它布局到中间，所以需要特殊处理
                // Child 0 starts where it would need to start to be centred. Every
                // later child is chained to its left neighbour, so the scroll offset built up by
                // move() brings the selected child to the centre.
                childLeft = (this.getWidth() - childView.getMeasuredWidth()) / 2;
                childRight = childLeft + childView.getMeasuredWidth();
            } else {
                View preView = getChildAt(i - 1);   // 上一个子元素
                // Relies on the previous child having already been laid out earlier in this loop,
                // so children must be placed in index order.
                childLeft = preView.getRight();
                childRight = childLeft + childView.getMeasuredWidth();
            }
            childView.layout(childLeft, t, childRight, b);  // 子元素在父容器中布局
        }

        // Reapplies the selected colour after each layout, since changeUI() only runs on moves.
        View view = this.getChildAt(selectedIndex); // 重新布局时将选中项的样式重新调整
        if (view instanceof TextView)
            ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), R.color.selected_text_color));
    }

    /**
     * 计算所有ChildView的宽度和高度 然后根据ChildView的计算结果，设置自己的宽和高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Children are measured with this view's own specs; super.onMeasure then sizes this view
        // from those specs by the default View rules, not from the children's sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); // 这里注意，应该通过子元素所占高度确定父容器高度，而不应手动设置，
    }

    /**
     * Receives the selected index from computeScroll() whenever the scroller is idle.
     */
    public interface ScrollChangedListener {
        void onScrollChanged(int selectedIndex);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
