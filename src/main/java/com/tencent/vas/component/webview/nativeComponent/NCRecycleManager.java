/*
 * Keeps native views laid over a web page in step with the page's scroll position. Only views
 * whose data falls inside the visible web area stay attached; the rest go back to a pool for
 * reuse. Data lives in an NCDataSource, grouped by tab plus a separate static set. Views come from
 * a NativeComponentPool that tracks which views are in use and which are free. Scrolling, a change
 * in layout height, switching tabs, toggling visibility and changing data all end in the same two
 * steps: detach views that are out of range, then attach views for data now in range.
 */
package com.tencent.vas.component.webview.nativeComponent;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import com.tencent.hybrid.HybridLog;
import com.tencent.vas.component.webview.ui.CustomWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class NCRecycleManager {
    private static final String TAG = "NC.NCRecycleManager";

    /**
     * Pixel height of the web view, set only by the global layout listener. It stays 0 until the
     * first layout with a non-zero height, so before that the visible range starts and ends at the
     * scroll offset.
     */
    private int mWebViewHeight = 0;
    /**
     * Both bar heights are in pixels, converted from dp in initNativeContainer. A value of 0 turns
     * off clipping on that edge in setClipBounds.
     */
    private int mTopBarHeight = 0;
    private int mBottomBarHeight = 0;
    /**
     * While false, no scrolling view is attached. Static views ignore this flag.
     */
    private boolean mIsVisible = true;
    private CustomWebView webView;
    private NativeComponentPool mComponentPool;
    private OnGlobalLayoutListener mOnGlobalLayoutListener;
    private NCDataSource mDataSource;


    /**
     * The layout listener registered here is removed again only in onWebViewDestroy.
     */
    public NCRecycleManager(CustomWebView webView, NativeComponentMappingTable mappingTable) {
        if (webView == null || mappingTable == null) {
            throw new IllegalArgumentException("init NCRecycleManager with invalidate arguments. webView = " + webView +
                    ", mappingTable = " + mappingTable);
        }

        mDataSource = new NCDataSource();
        mComponentPool = new NativeComponentPool(mappingTable);
        this.webView = webView;
        mOnGlobalLayoutListener = new OnGlobalLayoutListener();
        webView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * The new heights take effect on the next setClipBounds call. Views that are already attached
     * keep their old clip until the next update pass.
     */
    public final void initNativeContainer(int topbarHeight, int bottomBarHeight) {
        HybridLog.i(TAG, "init native container. topBarHeight = " + topbarHeight + ", bottomBarHeight = " + bottomBarHeight);

        mTopBarHeight = ScreenUtils.dpToPx(topbarHeight);
        mBottomBarHeight = ScreenUtils.dpToPx(bottomBarHeight);
    }

    /**
     * Data is always stored under its tab, but views change only when that tab is the current one.
     * Only items in this batch that lie within the scroll offset plus the web height get a view.
     * For example, scrollY 300 with height 1000 gives the range 300..1300. Items already shown
     * from earlier batches are not revisited here.
     */
    public final void insertComponents(String tab, ArrayList<BaseNCData> components, boolean needClear) {
        HybridLog.i(TAG, "insert native components. tabId = " + tab + ", dataList.size = " + (components == null ? 0 : components.size()) + ", clear = " + needClear);

        // An empty tab or an empty list is a no-op, and nothing is stored.
        if (TextUtils.isEmpty(tab) || components == null || components.size() == 0) {
            return;
        }

        mDataSource.insertData(tab, components, needClear);

        if (mDataSource.isCurrentTab(tab)) {
            if (needClear) {
                recycleAllComponent(false);
            }

            // The data has already been stored, so it appears once setComponentsVisibility(true)
            // runs updateUI.
            if (!mIsVisible) {
                return;
            }

            int startY = webView.getWebScrollY();
            int endY = startY + mWebViewHeight;

            for (BaseNCData data : components) {
                if (data.isInnerVisibleArea(startY, endY)) {
                    BaseNativeComponent component = mComponentPool.acquireComponent(webView.getContext(), data.getType(), false);
                    if (component != null) {
                        component.bindData(data);
                        setClipBounds(component);
                        attachComponentToWebView(component, false, false);
                    }
                }
            }
        }

    }


    /**
     * Static views are attached for every item at once, whatever the scroll position or
     * mIsVisible. They get no clip bounds.
     */
    public final void insertStaticComponents(ArrayList<BaseNCData> components, boolean needClear) {
        HybridLog.i(TAG, "init native static components. dataList.size = " + components.size());

        mDataSource.insertStaticData(components, needClear);

        if (needClear) {
            recycleAllComponent(true);
        }

        for (BaseNCData data : components) {
            BaseNativeComponent component = mComponentPool.acquireComponent(webView.getContext(), data.getType(), true);
            if (component != null) {
                component.bindData(data);
                attachComponentToWebView(component, true, false);
            }
        }
    }

    /**
     * updateUI(false, true) rewrites the layout y of views that stay on screen, so views whose
     * data moved follow their new position.
     */
    public final void updateComponents(ArrayList<BaseNCData> components) {
        HybridLog.i(TAG, "update native components. dataList.size = " + (components == null ? 0 : components.size()));

        if (components == null || components.isEmpty()) {
            return;
        }

        mDataSource.updateData(components);
        updateUI(false, true);
    }

    /**
     * A view bound to the deleted data is detached and pooled only if canRecycle is true.
     * Otherwise it stays attached even though its data is gone.
     */
    public final void removeComponent(String id) {
        HybridLog.i(TAG, "remove native component. id = " + id);

        // 从datasouce中删除
        BaseNCData data = mDataSource.deleteData(id);

        if (data != null) {
            // 看看id对应的组件是否正在展示
            BaseNativeComponent usingComponent = mComponentPool.getBindComponent(data.getType(), data.getId(), false);

            if (usingComponent != null && usingComponent.canRecycle) {
                // 是的话，就删除显示
                detachComponentFromWebView(usingComponent, false, false);
                // 并且放到复用池中
                mComponentPool.releaseComponent(usingComponent);
            }
        }
    }


    /**
     * Static counterpart of removeComponent. It looks in the static in-use map and removes the
     * view from the web view itself.
     */
    public final void removeStaticComponent(String id) {
        HybridLog.i(TAG, "remove native static component. id = " + id);

        BaseNCData data = mDataSource.deleteStaticData(id);

        if (data != null) {

            BaseNativeComponent usingComponent = mComponentPool.getBindComponent(data.getType(), data.getId(), true);

            if (usingComponent != null && usingComponent.canRecycle) {

                // 是的话，就删除显示
                detachComponentFromWebView(usingComponent, true, false);
                // 并且放到复用池中
                mComponentPool.releaseComponent(usingComponent);
            }
        }
    }

    public final void switchTab(String tab) {
        HybridLog.i(TAG, "switch tab. tab = " + tab);

        if (TextUtils.isEmpty(tab)) {
            return;
        }

        // The data source must switch first, because addVisibleComponent queries the current tab's
        // data.
        mDataSource.switchTab(tab);

        // 回收所有原来显示的native组件
        recycleAllComponent(false);

        // 显示新tab下的native组件
        addVisibleComponent(false, false);
    }

    /**
     * Hiding pools every recyclable scrolling view. Showing runs updateUI(false, false), which
     * attaches views for data in range. Setting the current value again does nothing.
     */
    public final void setComponentsVisibility(boolean visibility) {
        HybridLog.i(TAG, "init native component's visibility. visible = " + visibility);

        if (visibility == mIsVisible) {
            return;
        }

        mIsVisible = visibility;

        if (!mIsVisible) {
            recycleAllComponent(false);
        } else {
            updateUI(false, false);
        }
    }

    public final void onWebViewScroll() {
        // Views that leave or enter the range are detached or attached with the scroll flag set,
        // and views that stay on screen keep their layout params.
        updateUI(true, false);
    }

    /**
     * The first argument becomes the scroll flag for detaching in recycleInVisibleComponent and
     * for attaching in addVisibleComponent. The second asks addVisibleComponent to rewrite the
     * layout y of views already showing. So onWebViewScroll passes (true, false), and
     * updateComponents passes (false, true).
     */
    public final void updateUI(boolean updateLayout, boolean isScroll) {
        recycleInVisibleComponent(updateLayout);
        addVisibleComponent(isScroll, updateLayout);
    }

    /**
     * 回收所有正在显示的组件（将当前可视区域的native组件先暂时回收到复用池中）
     */
    private final void recycleAllComponent(boolean isStatic) {
        // This is the pool's live in-use map, not a copy, so releaseComponent below shrinks these
        // same lists.
        HashMap<String, ArrayList<BaseNativeComponent>> usingComponentMap = mComponentPool.getVisibleComponents(isStatic);
        Set<String> keySet = usingComponentMap.keySet();

        for (String type : keySet) {
            ArrayList<BaseNativeComponent> components = usingComponentMap.get(type);

            if (components.size() == 0) {
                continue;
            }

            // The loop runs backwards because releaseComponent removes the current element from
            // this list, and walking down keeps the remaining indices valid.
            for (int i = components.size() - 1; i >= 0; i--) {
                BaseNativeComponent component = components.get(i);

                if (component.canRecycle) {
                    detachComponentFromWebView(component, isStatic, false);
                    mComponentPool.releaseComponent(component);
                }
            }
        }
    }

    /**
     * 回收不可的native组件
     */
    private final void recycleInVisibleComponent(boolean isScroll) {
        // Visible range in page pixels. For example, scrollY 500 with height 800 gives 500..1300,
        // and a view whose data sits entirely at 1400 is detached.
        final int w_startY = webView.getWebScrollY();
        final int w_endY = w_startY + mWebViewHeight;
        HashMap<String, ArrayList<BaseNativeComponent>> usingComponentMap = mComponentPool.getVisibleComponents(false);
        Set<String> keySet = usingComponentMap.keySet();

        for (String type : keySet) {
            ArrayList<BaseNativeComponent> components = usingComponentMap.get(type);

            if (components.size() == 0) {
                continue;
            }

            for (int i = components.size() - 1; i >= 0; i--) {
                BaseNativeComponent component = components.get(i);

                // Views with canRecycle false are never detached by scrolling.
                if (component.canRecycle) {
                    BaseNCData data = component.getBindData();

                    // 如果当前native组件和webview有重叠，则说明还有展示的必要
                    if (data != null && !data.isInnerVisibleArea(w_startY, w_endY)) {
                        detachComponentFromWebView(component, false, isScroll);
                        // 否则，就说明可以回收
                        mComponentPool.releaseComponent(component);
                        HybridLog.d(TAG, "component is out of visible area. id = " + data.getId() +
                                ", startY = " + w_startY +
                                ", endY = " + w_endY +
                                ", component.x = " + component.getComponentX() +
                                ", component.y = " + component.getComponentY() +
                                ",component.height = " + component.getComponentHeight());
                    }
                }
            }
        }
    }

    /**
     * Each piece of visible data either reuses the view already bound to its id or takes one from
     * the pool. A null from acquireComponent, such as for a type with no mapping, is skipped. Clip
     * bounds are then refreshed for every visible view, new or existing.
     */
    private final void addVisibleComponent(boolean needUpdateLayoutParams, boolean isScroll) {
        if (!mIsVisible) {
            return;
        }

        final int startY = webView.getWebScrollY();
        final int endY = startY + mWebViewHeight;
        ArrayList<BaseNCData> dataList = mDataSource.queryVisibleData(startY, endY);

        for (BaseNCData data : dataList) {
            // 看看ui是否在使用中，是的话设置这个native组件的可视区
            BaseNativeComponent component = mComponentPool.getBindComponent(data.getType(), data.getId(), false);

            if (component == null) {
                component = mComponentPool.acquireComponent(webView.getContext(), data.getType(), false);
                if (component == null) {
                    continue;
                }
                component.bindData(data);
                attachComponentToWebView(component, false, isScroll);
            } else if (needUpdateLayoutParams) {
                // 是的话，还需要额外刷新一下组件的y坐标问题
                AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) component.getLayoutParams();
                p.y = component.getComponentY();
                component.setLayoutParams(p);
            }

            // The clip is recomputed on every pass because the area covered by the bars changes
            // with scrolling.
            setClipBounds(component);
        }
    }

    /**
     * View.setClipBounds exists from API 18. Example: top bar 100, scrollY 1000, view y 1050 gives
     * topCut = 1000 + 100 - 1050 = 50. With web height 800, bottom bar 100 and view height 300,
     * bottomCut = 1000 + 800 - 100 - 1050 = 650, capped to 300. The result keeps rows 50..300.
     */
    @TargetApi(18)
    private void setClipBounds(BaseNativeComponent component) {
        // 裁掉被顶栏和底栏遮住的部分
        int topCut = this.mTopBarHeight == 0 ? 0 :
                this.webView.getWebScrollY() + this.mTopBarHeight - component.getComponentY();
        // A negative value means the view starts below the top bar, so nothing is cut from its
        // top.
        topCut = topCut > 0 ? topCut : 0;

        int bottomCut = this.mBottomBarHeight == 0 ? component.getComponentHeight() :
                this.webView.getWebScrollY() + this.mWebViewHeight - this.mBottomBarHeight - component.getComponentY();
        // The cut is capped at the view height, so a view that ends above the bottom bar loses
        // nothing from its bottom.
        bottomCut = bottomCut < component.getComponentHeight() ? bottomCut : component.getComponentHeight();

        // A null clip removes any clip left from an earlier pass.
        if (topCut == 0 && bottomCut == component.getComponentHeight()) {
            component.setClipBounds(null);
        } else {
            component.setClipBounds(new Rect(0, topCut, component.getComponentWidth(), bottomCut));
        }
    }

    /**
     * 显示native组件
     */
    private final void attachComponentToWebView(BaseNativeComponent component, boolean isStatic, boolean isScroll) {
        // Static views go straight into the web view with frame margins. Scrolling views go into
        // its first child only when that child is an AbsoluteLayout. onAttachToWebView runs in
        // both cases.
        if (component != null) {
            if (isStatic) {
                FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(component.getComponentWidth(), component.getComponentHeight());
                p.leftMargin = component.getComponentX();
                p.topMargin = component.getComponentY();
                webView.addView(component, p);
            } else {
                // Scrolling views are placed in the web view's first child using page coordinates,
                // the same coordinates compared against getWebScrollY.
                View view = this.webView.getChildAt(0);

                if (view instanceof AbsoluteLayout) {
                    AbsoluteLayout.LayoutParams p = new AbsoluteLayout.LayoutParams(
                            component.getComponentWidth(), component.getComponentHeight(),
                            component.getComponentX(), component.getComponentY());
                    ((AbsoluteLayout) view).addView(component, p);
                }
            }

            component.onAttachToWebView(this.webView, isScroll);
        }
    }

    /**
     * 将native组件卸载掉
     */
    private final void detachComponentFromWebView(BaseNativeComponent component, boolean isStatic, boolean isScroll) {
        // This mirrors the attach step. Here any ViewGroup first child is accepted for removal,
        // and onDetachWebView runs either way.
        if (component != null) {
            if (isStatic) {
                webView.removeView(component);
            } else {
                View view = webView.getChildAt(0);

                if (view instanceof ViewGroup) {
                    ((ViewGroup) view).removeView(component);
                }
            }

            component.onDetachWebView(this.webView, isScroll);
        }
    }

    /**
     * The lifecycle callbacks below reach only scrolling views currently in use. Pooled and static
     * views are not notified.
     */
    public void onWebViewResume() {
        forEachVisibleComponent(new ComponentRunnable() {
            @Override
            public void run(BaseNativeComponent component) {
                component.onWebViewResume();
            }
        });
    }

    public void onWebViewPause() {
        forEachVisibleComponent(new ComponentRunnable() {
            @Override
            public void run(BaseNativeComponent component) {
                component.onWebViewPause();
            }
        });
    }

    public void onWebViewStop() {
        forEachVisibleComponent(new ComponentRunnable() {
            @Override
            public void run(BaseNativeComponent component) {
                component.onWebViewStop();
            }
        });
    }

    public void onWebViewDestroy() {
        forEachVisibleComponent(new ComponentRunnable() {
            @Override
            public void run(BaseNativeComponent component) {
                component.onWebViewDestroy();
            }
        });

        // After the views are notified, the listener is removed and both the pool and the data are
        // emptied. Later updates then find nothing to show.
        webView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        mComponentPool.clear();
        mDataSource.clear();
    }

    public void onWebViewVisibilityChange(final boolean visibility) {
        forEachVisibleComponent(new ComponentRunnable() {
            @Override
            public void run(BaseNativeComponent component) {
                component.onWebViewVisibilityChange(visibility);
            }
        });
    }

    /**
     * Visits the in-use scrolling views of each type, from last to first.
     */
    private void forEachVisibleComponent(ComponentRunnable run) {
        HashMap<String, ArrayList<BaseNativeComponent>> map = mComponentPool.getVisibleComponents(false);
        Set<String> keySet = map.keySet();
        for (String type : keySet) {
            ArrayList<BaseNativeComponent> components = map.get(type);
            if (components.size() == 0) {
                continue;
            }

            for (int i = components.size() - 1; i >= 0; i--) {
                run.run(components.get(i));
            }
        }
    }

    /**
     * Reacts only to a change to a non-zero height. A collapsed layout therefore never shrinks the
     * visible range to nothing.
     */
    class OnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            int height = webView.getHeight();

            if (height != 0 && mWebViewHeight != height) {
                mWebViewHeight = height;
                updateUI(false, false);
            }
        }
    }

    interface ComponentRunnable {
        void run(BaseNativeComponent component);
    }
}
