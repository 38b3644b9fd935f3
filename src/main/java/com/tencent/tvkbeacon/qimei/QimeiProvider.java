/*
 * Public entry point for the qimei: a process-wide singleton that starts the fetch and answers
 * lookups. init takes the first non-null Context and calls QimeiFetcher.requestQimei. Creating
 * that fetcher registers it back here through setFetcher, and getQimei asks the fetcher before
 * falling back to stored data. getQimeiOrCompute keeps its own cached value, separate from the
 * fetcher's.
 */
package com.tencent.tvkbeacon.qimei;

import android.content.Context;
import android.os.Build;

import com.tencent.tvkbeacon.core.BeaconIdJNI;
import com.tencent.tvkbeacon.core.util.BeaconLogger;
import com.tencent.tvkbeacon.core.util.TextUtil;

/**
 * QIMEI获取类
 */
public class QimeiProvider {
    // 单例实例
    private static volatile QimeiProvider instance;

    // 信标SDK的上下文，用于获取系统信息
    private Context context;

    private QimeiFetcher fetcher;

    /**
     * 缓存的QIMEI
     */
    private String cachedQimei = "";

    private QimeiProvider() {
    }

    /**
     * 获取QimeiProvider单例
     *
     * @return 返回QimeiProvider的单例实例
     */
    public static QimeiProvider getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (QimeiProvider.class) {
                if (instance == null) {
                    instance = new QimeiProvider();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化QimeiSdk
     * @param context   App上下文，用于获取系统信息
     */
    public synchronized QimeiProvider init(Context context) {
        // Only the first call with a non-null context initializes. Null contexts and repeat calls
        // return this unchanged.
        if (!checkInitialized(context)) {
            this.context = context;
            QimeiFetcher.getInstance(this.context).requestQimei();
        }
        return this;
    }

    protected void setFetcher(QimeiFetcher fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * 获取qimei
     *
     * @return 返回qimei
     */
    @Deprecated
    public synchronized String getQimei() {
        String qimei;
        // Lookup order: the fetcher's in-memory qimei first, then the stored value, then the empty
        // string when init never ran.
        if (fetcher != null && !TextUtil.isEmpty(qimei = fetcher.getQimei())) {
            return qimei;
        }
        if (this.context != null) {
            return StackChangeNotice.loadQimei(this.context);
        }
        return "";
    }

    /**
     * 获取qimei
     *
     * @return 若已获取过，直接返回；否则根据sdk版本从库中获取。
     */
    @Deprecated
    public synchronized String getQimeiOrCompute(Context context) {
        // An empty result is not cached, so the next call computes it again.
        if (TextUtil.isEmpty(cachedQimei)) {
            cachedQimei = BeaconIdJNI.a(context, Build.VERSION.SDK_INT);
        }
        return cachedQimei;
    }

    /**
     * 判断是否已经初始化
     * 在init中判断，若已经初始化过，则直接返回
     * @param context 上下文，为空时视为不可初始化
     * @return 是否已经初始化
     */
    private synchronized boolean checkInitialized(Context context) {
        if (context == null) {
            BeaconLogger.error("[qimei] init context is null!");
            // A null context returns true only so that init skips it; nothing has been set up.
            return true;
        }

        if (this.context != null) {
            BeaconLogger.debug("[qimei] QimeiSdk has been initialized");
            return true;
        }

        return false;
    }

}
