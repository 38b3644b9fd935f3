/*
 * Tracks whether the host app is in the foreground by counting started activities and watching
 * resumes, and tells registered IFrontBackgroundSwitchListener objects through a ListenerMgr when
 * it switches. getInstance returns the one shared object, and init must run first. init stores the
 * Application used by isAppOnFront and registers both the activity callbacks and the screen-off
 * receiver. The paired flags sHasNotifyForeground and sHasNotifyBackground make each switch notify
 * once: a foreground notice re-arms the background one and the reverse, so a second call in the
 * same direction is dropped.
 */
package com.tencent.qqlive.qadconfig.lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.utils.ListenerMgr;

import java.util.List;

/**
 * QAdCommonLifeCycle
 * 广告组件模块对象生命周期监听类
 * 功能包括：
 * 1. 判断宿主应用是否在前后台
 * 2. 锁屏时若应用不在前台，通知切换到后台
 *
 */
public class QAdCommonLifeCycle implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a
     * reference to a partly built object.
     */
    private static volatile QAdCommonLifeCycle mInstance = null;
    private Application sContext;
    private boolean sHasNotifyForeground;
    private boolean sHasNotifyBackground;
    private boolean sIsAppOnFront;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; counting begins at
     * init, so activities started before registration are not included.
     */
    private int sCount = 0;
    private ListenerMgr<IFrontBackgroundSwitchListener> frontBackgroundSwitchListenerMgr = new ListenerMgr();

    // 监听应用前后台切换接口
    public interface IFrontBackgroundSwitchListener {

        /**
         * 切换应用前台
         */
        public void onSwitchFront();

        /**
         * 切换应用后台
         */
        public void onSwitchBackground();

    }

    // 对象实例单例模式
    private QAdCommonLifeCycle() {

    }

    public static QAdCommonLifeCycle getInstance() {
        if (null == mInstance) {
            synchronized (QAdCommonLifeCycle.class) {
                if (null == mInstance) {
                    mInstance = new QAdCommonLifeCycle();
                }
            }
        }
        return mInstance;
    }

    /**
     * The context's application context is cast to Application, so it must be one; activity
     * callbacks only arrive for events after this call.
     */
    public void init(Context context) {
        sContext = (Application) context.getApplicationContext();
        sContext.registerActivityLifecycleCallbacks(this);
        registerLockReceiver();
    }

    /**
     * 注册锁屏广播接收器
     */
    private void registerLockReceiver() {
        final IntentFilter filter = new IntentFilter();
        // 监锁屏广播
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // 监解锁广播
        filter.addAction(Intent.ACTION_USER_PRESENT);

        // ACTION_USER_PRESENT is in the filter but only ACTION_SCREEN_OFF is acted on: the screen
        // going off while the top task is not this app reports background. It changes neither
        // sIsAppOnFront nor sCount.
        final BroadcastReceiver lockReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                        && !isAppOnFront()) {
                    notifyBackground();
                }
            }

        };

        // A failed registration is only logged, so init still returns with the activity callbacks
        // in place.
        try {
            sContext.registerReceiver(lockReceiver, filter);
        } catch (Exception e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("registerLockReceiver error : ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(sb);
            Log.e("CommonLifeCycle", sb.toString());
        }
    }

    /**
     * 注册应用切换监听，注册后会收到回调
     * @param listener
     */
    public void register(final IFrontBackgroundSwitchListener listener) {
        frontBackgroundSwitchListenerMgr.register(listener);
    }

    /**
     * 注销应用切换监听，注销后将不会收到任何回调
     * @param listener
     */
    public void unRegister(final IFrontBackgroundSwitchListener listener) {
        frontBackgroundSwitchListenerMgr.unregister(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++sCount;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming any activity while the app is marked as background fires the foreground notice;
        // later resumes of other activities do nothing because the flag is already set.
        if(!sIsAppOnFront){
            notifyForeground();
        }
        sIsAppOnFront = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        --sCount;
        // Example: an activity started before init was never counted, so its stop would take 0 to
        // -1; clamping keeps 0, and the next start brings it back to 1.
        if(sCount < 0) {
            sCount = 0;
        }
        // Only the last stop moves the app to background: A starts (1), B starts (2), A stops (1,
        // no notice), B stops (0, background notice).
        if(sCount == 0){
            sIsAppOnFront = false;
            notifyBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void notifyForeground() {
        if (!sHasNotifyForeground) {
            sHasNotifyForeground = true;
            sHasNotifyBackground = false;
            frontBackgroundSwitchListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IFrontBackgroundSwitchListener>() {
                @Override
                public void onNotify(IFrontBackgroundSwitchListener listener) {
                    listener.onSwitchFront();
                }
            });
        }
    }

    private void notifyBackground() {
        if (!sHasNotifyBackground) {
            sHasNotifyBackground = true;
            sHasNotifyForeground = false;
            frontBackgroundSwitchListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IFrontBackgroundSwitchListener>() {
                @Override
                public void onNotify(IFrontBackgroundSwitchListener listener) {
                    listener.onSwitchBackground();
                }
            });
        }
    }

    /**
     * 判断应用是否处在前台
     * @return
     */
    public boolean isAppOnFront() {
        try {
            ActivityManager activityManager = (ActivityManager) sContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (null != activityManager) {
                String currentAppPackage = sContext.getPackageName();
                // Up to 10 tasks are asked for, but only the first one is checked. Because of the
                // prefix match, a top package such as "com.x.plugin" counts as the app "com.x".
                // Any exception, a null manager or an empty list yields false.
                List<ActivityManager.RunningTaskInfo> tasks = activityManager
                        .getRunningTasks(10);
                if ((null != tasks) && (tasks.size() > 0)) {
                    String topPackageName = tasks.get(0).topActivity
                            .getPackageName();
                    // top package name is start with current package name
                    return topPackageName.startsWith(currentAppPackage);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
