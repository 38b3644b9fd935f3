/*
 * Process-wide singleton holding Weex runtime state: a one-shot framework-initialized flag with
 * its listeners, weak references to live WeexView instances keyed by instance id, the downgrade
 * supporter and debug-log setup. WeexSDK reads sIsDebuggable to decide whether to call initWeexLog
 * and stores a custom supporter through setDowngradeSupporter. WeexFragment calls downgrade when a
 * page fails to render.
 */
package com.tencent.vas.weex;

import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;

import com.taobao.gcanvas.util.GLog;
import com.taobao.gcanvas.util.IGLogger;
import com.taobao.weex.WXEnvironment;
import com.tencent.vas.weex.downgrade.IWeexDowngradeSupporter;
import com.tencent.vas.weex.downgrade.WeexDowngradeSupporter;
import com.tencent.vas.weex.view.WeexView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class WeexManager {

    public static final String TAG = "WeexManager";

    /**
     * Values are weak, so a collected view leaves a stale entry that lookups treat as absent until
     * unregisterWeexView removes it.
     */
    private HashMap<String, WeakReference<WeexView>> mWeexViewPtrMap =
            new HashMap<>();

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and once, through JVM class initialization.
     */
    private static class SingletonHolder {
        private static final WeexManager INSTANCE = new WeexManager();
    }

    public static WeexManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static boolean sIsDebuggable = false;

    public static boolean sIsColorUser = false;

    public static boolean sIsGrayUser = false;

    public boolean enableWeexCacheSwitch = true;

    /**
     * A Vector, so each add or remove is synchronized on its own.
     */
    private Vector<LifeCircleCallback> mLifeCircleCallbacks;

    private AtomicBoolean mIsFrameworkInit;

    private WeexManager() {
        mLifeCircleCallbacks = new Vector<>();
        mIsFrameworkInit = new AtomicBoolean(false);
    }

    public void addLifeCircleCallback(LifeCircleCallback cb) {
        mLifeCircleCallbacks.add(cb);
    }

    public void removeLifeCircleCallback(LifeCircleCallback cb) {
        mLifeCircleCallbacks.remove(cb);
    }

    public void frameworkInitFinish() {
        // compareAndSet makes the callbacks run only on the first call; a callback added
        // afterwards is never told, so callers check isFrameworkInitFinished first.
        if (mIsFrameworkInit.compareAndSet(false, true)) {
            for (LifeCircleCallback cb : mLifeCircleCallbacks) {
                if (cb != null) {
                    cb.onFrameworkInitFinish();
                }
            }
        }
    }

    private IWeexDowngradeSupporter downgradeSupporter;

    public void setDowngradeSupporter(IWeexDowngradeSupporter supporter) {
        this.downgradeSupporter = supporter;
    }

    public IWeexDowngradeSupporter getDowngradeSupporter() {
        // Falls back to a WeexDowngradeSupporter created on first use when no supporter was set.
        if (downgradeSupporter == null) {
            downgradeSupporter = new WeexDowngradeSupporter();
        }
        return downgradeSupporter;
    }

    /**
     * 在UI线程调用，所以不需要sync
     */
    @UiThread
    public void registerWeexView(WeexView weexView) {
        if (weexView == null) {
            return;
        }
        String instanceId = weexView.getInstanceId();
        if (TextUtils.isEmpty(instanceId)) {
            return;
        }
        // A second view with the same instance id is ignored, and the first one stays registered.
        if (!mWeexViewPtrMap.containsKey(instanceId)) {
            mWeexViewPtrMap.put(instanceId, new WeakReference<>(weexView));
        }
    }

    @UiThread
    public void unregisterWeexView(WeexView weexView) {
        if (weexView == null) {
            return;
        }
        String instanceId = weexView.getInstanceId();
        if (TextUtils.isEmpty(instanceId)) {
            return;
        }
        if (mWeexViewPtrMap.containsKey(instanceId)) {
            mWeexViewPtrMap.remove(instanceId);
        }
    }

    /**
     * Returns null for an empty id, an unknown id, or a view that has been collected.
     */
    public WeexView getWeexViewByInstanceId(String weexInstanceId) {
        if (TextUtils.isEmpty(weexInstanceId)) {
            return null;
        }
        WeakReference<WeexView> ptr = mWeexViewPtrMap.get(weexInstanceId);
        if (ptr == null) {
            return null;
        }
        WeexView weexView = ptr.get();
        if (weexView != null) {
            return weexView;
        }
        return null;
    }

    public boolean isFrameworkInitFinished() {
        return mIsFrameworkInit.get();
    }


    public void downgrade(String pageName, String url, Fragment fragment) {

        if (fragment == null) {
            return;
        }

        // The replacement is built from the page name, URL and the original fragment's arguments;
        // null means no downgrade.
        Fragment newF = getDowngradeSupporter().getDowngradeFragment(pageName, url, fragment.getArguments());
        if (newF != null) {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The failing fragment is hidden, not removed, and the new one is added to the same
            // container id; commitAllowingStateLoss lets the commit go through even after the
            // activity saved its state, at the cost of the change being lost if that state is
            // restored.
            transaction.hide(fragment);
            transaction.add(fragment.getId(), newF);
            transaction.commitAllowingStateLoss();
        }
    }

    public void initWeexLog() {
        // Turns on Weex debug logging and marks the app debuggable for Weex, then sets GCanvas to
        // debug level.
        WXEnvironment.setOpenDebugLog(true);
        WXEnvironment.setApkDebugable(true);

        GLog.setLevel("debug");

        // route GCanvas logging to WeexLog
        GLog.setCustomLogImpl(new IGLogger() {
            @Override
            public void d(String s, String s1) {
                WeexLog.d(s, s1);
            }

            @Override
            public void d(String s, String s1, Throwable throwable) {
                // Variants with a Throwable fold it into one string, e.g. message "load failed"
                // with an IOException gives "msg:load failed, err:java.io.IOException"; throwable
                // must not be null, since toString is called on it.
                WeexLog.d(s, "msg:" + s1 + ", err:" + throwable.toString());

            }

            @Override
            public void i(String s, String s1) {
                WeexLog.i(s, s1);
            }

            @Override
            public void i(String s, String s1, Throwable throwable) {
                WeexLog.i(s, "msg:" + s1 + ", err:" + throwable.toString());

            }

            @Override
            public void e(String s, String s1) {
                WeexLog.e(s, s1);
            }

            @Override
            public void e(String s, String s1, Throwable throwable) {
                WeexLog.e(s, "msg:" + s1 + ", err:" + throwable.toString());

            }

            @Override
            public void v(String s, String s1) {
                WeexLog.v(s, s1);
            }

            @Override
            public void v(String s, String s1, Throwable throwable) {
                WeexLog.v(s, "msg:" + s1 + ", err:" + throwable.toString());
            }

            @Override
            public void w(String s, String s1) {
                WeexLog.w(s, s1);
            }

            @Override
            public void w(String s, String s1, Throwable throwable) {
                WeexLog.w(s, "msg:" + s1 + ", err:" + throwable.toString());
            }
        });
    }
}
