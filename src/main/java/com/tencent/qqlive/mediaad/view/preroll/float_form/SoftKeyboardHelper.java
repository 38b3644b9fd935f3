/*
 * Reports soft keyboard opening and closing by watching how the window's visible display height
 * changes on each global layout of a root view, and passes the result to one
 * SoftKeyboardStateListener. The first layout after attaching, or after
 * removeSoftKeyboardStateListener resets the baseline to 0, only records the height. Later layouts
 * compare against that baseline, which moves only when an open or a close is reported.
 * addSoftKeyboardStateListener can move the observer to another root view.
 */
package com.tencent.qqlive.mediaad.view.preroll.float_form;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadutils.QAdLog;

/**
 * 键盘辅助类,为程序提供键盘弹出或者收起的回调
 */

public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "DialogException";
    /**
     * Baseline height; 0 means not yet recorded, so the next layout stores its height instead of
     * comparing.
     */
    private int rootViewVisibleHeight;//纪录根视图的显示高度
    private View mRootView;//根视图
    private SoftKeyboardStateListener mKeyboardStateListener;//软键盘状态监听


    /**
     * 构造函数中为根视图添加OnGlobalLayoutListener监听
     *
     * @param rootView 根视图
     */
    SoftKeyboardHelper(View rootView) {
        mRootView = rootView;
        if (mRootView != null) {
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    /**
     * 当软键盘界面布局发生改变的时候，会回调这个方法
     * 通过比对根视图的变化高度，来判断屏幕软键盘的打开与收起，
     * 并将这些指定的事件通过SoftKeyboardStateListener接口回调给用户
     */
    @Override
    public void onGlobalLayout() {
        if (mRootView != null) {
            //获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            mRootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            //根视图显示高度没有变化，可以看作软键盘显示/隐藏状态没有改变
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }

            StringBuilder sb = StringOptimizer.obtainStringBuilder()
                    .append("onGlobalLayout rootViewVisibleHeight=").append(rootViewVisibleHeight)
                    .append(", visibleHeight=").append(visibleHeight);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.d(TAG, sb.toString());

            //软键盘弹起高度小于200时不监听、或键盘高度大于80%时不监听
            int keyBoardHeight = rootViewVisibleHeight - visibleHeight;
            // Differences from -200 to 200, or shrinks of at least 80% of the baseline, report
            // nothing and keep the old baseline for later comparisons.
            if (keyBoardHeight > 200 && keyBoardHeight < rootViewVisibleHeight * 0.8) {
                //键盘弹出
                notifyOnSoftKeyboardOpened(keyBoardHeight);
                sb = StringOptimizer.obtainStringBuilder()
                        .append("notifyOnSoftKeyboardOpened keyBoardHeight=").append(keyBoardHeight);
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.d(TAG, sb.toString());
                rootViewVisibleHeight = visibleHeight;
            } else if (keyBoardHeight < -200) {
                sb = StringOptimizer.obtainStringBuilder()
                        .append("notifyOnSoftKeyboardClosed, rootViewVisibleHeight=").append(rootViewVisibleHeight)
                        .append(";visibleHeight=").append(visibleHeight);
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.d(TAG, sb.toString());
                //软键盘关闭
                notifyOnSoftKeyboardClosed();
                rootViewVisibleHeight = visibleHeight;
            }
        }
    }

    /**
     * 设置键盘状态监听器
     *
     * @param rootView 根视图
     * @param listener 键盘状态监听器
     */
    public void addSoftKeyboardStateListener(View rootView, SoftKeyboardStateListener listener) {
        // Detaches from the previous root view before attaching to the new one, so one helper
        // listens on one view; the recorded baseline is kept.
        if (mRootView != null) {
            mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        mRootView = rootView;
        if (mRootView != null) {
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        mKeyboardStateListener = listener;
    }

    public void removeSoftKeyboardStateListener() {
        mKeyboardStateListener = null;
        // Reset so that a later attach records a fresh baseline instead of comparing with a height
        // from an earlier session.
        rootViewVisibleHeight = 0;
        if (mRootView != null) {
            // removeOnGlobalLayoutListener exists only from API 16; older versions need
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT < 16) {
                mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    /**
     * 通知监听者，软键盘弹出
     */
    private void notifyOnSoftKeyboardOpened(int keyboardHeight) {
        if (mKeyboardStateListener != null) {
            mKeyboardStateListener.onSoftKeyboardOpened(keyboardHeight);
        }
    }

    /**
     * 通知监听，软键盘关闭
     */
    private void notifyOnSoftKeyboardClosed() {
        if (mKeyboardStateListener != null) {
            mKeyboardStateListener.onSoftKeyboardClosed();
        }
    }

    /**
     * 自定义键盘状态监听接口
     */
    public interface SoftKeyboardStateListener {
        //软键盘打开时的回调
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        // 软件盘关闭时的回调
        void onSoftKeyboardClosed();
    }
}
