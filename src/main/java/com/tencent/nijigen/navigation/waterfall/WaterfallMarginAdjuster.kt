/*
 * Forces a RecyclerView to recompute its cached ItemDecoration insets by calling its non-public
 * markItemDecorInsetsDirty method through reflection. The Method handle and the failure flag live
 * in the companion, so every instance shares one lookup. Only layoutChildren performs that lookup,
 * so requestAnimationsInNextLayout does nothing until layoutChildren has run once with a
 * successful lookup.
 */
package com.tencent.nijigen.navigation.waterfall

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.utils.LogUtil
import java.lang.reflect.Method

/**
 * 通过反射调用 RecyclerView 的私有方法 markItemDecorInsetsDirty，让缓存的 ItemDecoration inset 失效
 */
internal class WaterfallMarginAdjuster(private val recyclerView: RecyclerView?) {

    companion object {
        private const val TAG = "WaterfallLayoutManager"
        /**
         * Shared by all adjusters; stays null until the first layoutChildren call, and stays null
         * for good after a failed lookup.
         */
        private var markItemDecorInsetsDirty: Method? = null
        /**
         * Set when getDeclaredMethod throws NoSuchMethodException, so later layouts skip the
         * lookup instead of retrying and logging each time.
         */
        private var reflectError = false
    }

    /**
     * 首次调用时反射获取 markItemDecorInsetsDirty（失败后不再尝试），
     * 在会执行简单动画的布局中把所有 ItemDecoration 的 inset 标记为失效
     */
    fun layoutChildren(state: RecyclerView.State?) {
        if (markItemDecorInsetsDirty == null && !reflectError) {
            try {
                markItemDecorInsetsDirty = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
                // The method is not public, so access checks are turned off before invoke.
                markItemDecorInsetsDirty?.isAccessible = true
            } catch (e: NoSuchMethodException) {
                LogUtil.instance.warn(TAG, "NoSuchMethodException", e)
                reflectError = true
            }
        }

        // Does nothing when state is null or when this layout pass runs no simple animations.
        if (markItemDecorInsetsDirty != null && state != null) {
            if (state.willRunSimpleAnimations()) {
                try {
                    markItemDecorInsetsDirty?.invoke(recyclerView)
                } catch (e: Exception) {
                    LogUtil.instance.warn(TAG, "Exception", e)
                }
            }
        }
    }

    /**
     * 直接把所有 ItemDecoration 的 inset 标记为失效
     */
    fun requestAnimationsInNextLayout() {
        if (markItemDecorInsetsDirty != null) {
            try {
                markItemDecorInsetsDirty?.invoke(recyclerView)
            } catch (e: Exception) {
                LogUtil.instance.warn(TAG, "Exception", e)
            }
        }
    }
}
