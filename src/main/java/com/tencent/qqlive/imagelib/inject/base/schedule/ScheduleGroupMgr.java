/*
 * Keeps one DraweeFirstFrameTaskScheduleMgr per item root view in a static map keyed by the root
 * view's hashCode. registerScheduleMgr stores that hashCode as a view tag; getRootViewTag walks up
 * the ancestors to find it, and transferRootViewTagToItemView copies it onto another view.
 * createAndGetScheduleMgr creates the manager for a key on first use, and
 * releaseScheduleMgrOnDestroy removes and releases it. init must run before those two methods,
 * because the map is null until then.
 */
package com.tencent.qqlive.imagelib.inject.base.schedule;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.R;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.drawee.DraweeFirstFrameTaskScheduleMgr;
import com.tencent.qqlive.imagelib.inject.drawee.DraweeImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.factory.ImageTaskScheduleFactory;

import java.util.HashMap;

public final class ScheduleGroupMgr {

    /**
     * Resource id used as the view tag key under which the root view's hashCode is stored.
     */
    public static final int SCHEDULE_MGR_ROOT_VIEW_KEY = R.id.first_frame_id;
    /**
     * Null until init is called; entries are removed only by releaseScheduleMgrOnDestroy.
     */
    private static HashMap<Integer/*hashCode*/, DraweeFirstFrameTaskScheduleMgr> sDraweeFirstFrameTaskScheduleMgrCache;

    private ScheduleGroupMgr() {

    }

    public static void init() {
        sDraweeFirstFrameTaskScheduleMgrCache = new HashMap<>();
        log("init ScheduleGroupMgr");
    }

    /**
     * The lookup starts at mRootView's parent, so a tag set on mRootView itself is not found; when
     * no ancestor is tagged, the item view is left untouched.
     */
    public static void transferRootViewTagToItemView(View mRootView, View mItemView) {
        if (mItemView == null) {
            return;
        }
        Object tag = getRootViewTag(mRootView);
        if (tag != null) {
            mItemView.setTag(SCHEDULE_MGR_ROOT_VIEW_KEY, tag);
        }
    }

    /**
     * Usually given the Integer tag from getRootViewTag; Integer.hashCode returns its own value,
     * so the tag maps to the same key as the root view itself, e.g. tag 12345 gives key 12345.
     */
    public static DraweeFirstFrameTaskScheduleMgr createAndGetScheduleMgr(Object mRootView) {
        if (mRootView == null) {
            log("create ScheduleMgr error : tag is null");
            return null;
        }
        // The manager is created once per key and then reused by every later lookup with the same
        // key.
        if (sDraweeFirstFrameTaskScheduleMgrCache.get(mRootView.hashCode()) == null) {
            StringBuilder mBuilder = StringOptimizer.obtainStringBuilder()
                .append("miss tag : ").append(mRootView.hashCode())
                .append(", create new ScheduleMgr and cache");
            StringOptimizer.recycleStringBuilder(mBuilder);
            log(mBuilder.toString());
            sDraweeFirstFrameTaskScheduleMgrCache.put(mRootView.hashCode(),
                ImageTaskScheduleFactory.createDraweeFirstFrameScheduleMgr());
        }
        return sDraweeFirstFrameTaskScheduleMgrCache.get(mRootView.hashCode());
    }


    /**
     * 以 RootView 的 hashCode 作为标记写入 tag
     *
     * @param mRootView 当前 Item 的 RootView
     */
    public static void registerScheduleMgr(View mRootView) {
        // Does nothing when scheduling is turned off, so getRootViewTag then finds no tag either.
        if (mRootView == null || !DraweeImageScheduleConfig.isOpenSchedule()) {
            return;
        }
        mRootView.setTag(SCHEDULE_MGR_ROOT_VIEW_KEY, mRootView.hashCode());
    }


    /**
     * 移除并释放 RootView 对应的 ScheduleMgr
     *
     * @param mRootView 当前 Item 的 RootView
     */
    public static void releaseScheduleMgrOnDestroy(View mRootView) {
        if (mRootView == null || !DraweeImageScheduleConfig.isOpenSchedule()) {
            return;
        }
        // Removed from the map before release, so later lookups create a fresh manager instead of
        // returning the released one.
        DraweeFirstFrameTaskScheduleMgr scheduleMgr = sDraweeFirstFrameTaskScheduleMgrCache.remove(mRootView.hashCode());
        if (scheduleMgr != null) {
            StringBuilder mBuilder = StringOptimizer.obtainStringBuilder()
                .append("remove ScheduleMgr, tag : ").append(mRootView.hashCode());
            StringOptimizer.recycleStringBuilder(mBuilder);
            log(mBuilder.toString());
            scheduleMgr.release();
        }
    }


    /**
     * 向上查找父 View 中的 ScheduleMgr 标记
     *
     * @param view 从其父 View 开始查找
     */
    public static Object getRootViewTag(View view) {
        if (!DraweeImageScheduleConfig.isOpenSchedule()) {
            return null;
        }
        if (view == null) {
            log("get tag error : view is null");
            return null;
        }
        // Walks up from the parent and returns the tag of the nearest tagged ViewGroup; the view's
        // own tag is never checked, and null means no ancestor is tagged.
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof ViewGroup) {
                ViewGroup mGroup = (ViewGroup) parent;
                if (mGroup.getTag(SCHEDULE_MGR_ROOT_VIEW_KEY) != null) {
                    return mGroup.getTag(SCHEDULE_MGR_ROOT_VIEW_KEY);
                }
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Logs only when ImageScheduleConfig reports debug mode.
     */
    private static void log(String s) {
        if (ImageScheduleConfig.isDebug()) {
            Log.d("image_schedule_group", s);
        }
    }
}
