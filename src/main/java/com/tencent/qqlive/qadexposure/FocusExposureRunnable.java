/*
 * Measures ad visibility against an ancestor view of the class returned by getParentClass() when
 * one exists, and falls back to the base runnable's measurement of the view itself otherwise. The
 * ancestor is found by walking up the view hierarchy and is cached in a weak reference. Both
 * updateView overloads clear that cache, so the next check searches again.
 */
package com.tencent.qqlive.qadexposure;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

public class FocusExposureRunnable extends ExposureRunnable {

    /**
     * Cached ancestor, held weakly so a detached parent can be collected, after which
     * getParentView searches again.
     */
    private WeakReference<View> mParentViewRef;

    public FocusExposureRunnable(float minRatio, boolean ignoreScreenSize, boolean useCache,
            ExposureRunnableListener runnableListener) {
        super(minRatio, ignoreScreenSize, useCache, runnableListener);
    }

    /**
     * 修改view
     */
    @Override
    public void updateView(View view) {
        super.updateView(view);
        mParentViewRef = null;
    }

    @Override
    public void updateView(Class clz) {
        super.updateView(clz);
        mParentViewRef = null;
    }

    @Override
    protected boolean onCheckViewInScreen(View view, Rect viewSize, boolean ignoreScreenSize) {
        // Starts true, so a view with no matching ancestor passes this test.
        boolean inScreen = true;
        View parentView = getParentView(view);
        if (parentView != null) {
            // When the screen size is ignored, the parent's visible rect is only written into
            // viewSize and the result stays true.
            if (ignoreScreenSize && parentView != null && viewSize != null) {
                parentView.getGlobalVisibleRect(viewSize);
            } else {
                inScreen = isViewInScreen(parentView, viewSize, ignoreScreenSize);
            }
        }
        return inScreen;
    }

    @Override
    protected boolean onCheckValidExposure(View childView, float minExposureRatio) {
        View parentView = getParentView(childView);
        boolean isExposure = false;
        if (parentView != null) {
            // The ratio is taken on the parent, so a fully visible child inside a parent that is
            // only 40% on screen fails a 0.5 minimum.
            isExposure = isValidExposure(parentView, minExposureRatio);
        } else {
            isExposure = super.onCheckValidExposure(childView, minExposureRatio);
        }
        return isExposure;
    }

    /**
     * 向上查找指定类型的父控件
     * 
     * @param subView 子控件
     */
    private View getParentView(View subView) {
        View view = null;
        Class clz = getParentClass();
        if (clz == null || subView == null) {
            mParentViewRef = null;
            return null;
        }

        // A cached parent is reused without walking the hierarchy until updateView clears it or it
        // is collected.
        if (mParentViewRef != null) {
            view = mParentViewRef.get();
        }

        if (view == null) {
            ViewParent viewParent = subView.getParent();
            while (viewParent != null) {
                if (clz.isInstance(viewParent) && viewParent instanceof View) {
                    view = (View) viewParent;
                    mParentViewRef = new WeakReference<View>(view);
                    break;
                }
                viewParent = viewParent.getParent();
            }
            // When nothing matches, the cache is cleared so no earlier reference lingers.
            if (view == null) {
                mParentViewRef = null;
            }
        }

        return view;
    }
}
