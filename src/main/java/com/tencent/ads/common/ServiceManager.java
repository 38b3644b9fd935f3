/*
 * Lazily creates and hands out one shared HTTP service, lives service and offline service per
 * process, keyed by the strings "http", "lives" and "offline". Callers go through the synchronized
 * getInstance and getService, so each service is built at most once and then reused. The offline
 * service wraps the lives service, so requesting it first forces the lives service into existence.
 */
package com.tencent.ads.common;

import android.content.Context;

import com.tencent.adcore.common.configservice.ConfigService;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.ads.AdManager;
import com.tencent.ads.common.dataservice.http.HttpService;
import com.tencent.ads.common.dataservice.http.impl.DefaultHttpService;
import com.tencent.ads.common.dataservice.lives.LivesService;
import com.tencent.ads.common.dataservice.lives.impl.DefaultLivesService;
import com.tencent.ads.common.offlineservice.OfflineService;
import com.tencent.ads.common.offlineservice.impl.LivesOfflineService;
import com.tencent.ads.utility.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.ExecutorService;

public class ServiceManager {
    
    private static final String TAG = "ServiceManager";

    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static ServiceManager instance = null;

    private final Context context;
    
    private HttpService http;

    private DefaultLivesService lives;
    
    private ConfigService config;

    private OfflineService offline;
    
    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            Context context = AdManager.getContext();
            // Falls back to the context held by Utils when AdManager has none; the chosen context
            // is kept for the life of the singleton.
            if (context == null) {
                context = Utils.CONTEXT;
            }
            instance = new ServiceManager(context);
        }
        return instance;
    }
    
    private ServiceManager(Context context) {
        this.context = context;
    }
    
    /**
     * 销毁方法
     */
    public synchronized void stop() {
        if (lives != null) {
            // Only the lives service's cache is trimmed; the HTTP and offline services are left as
            // they are.
            lives.asyncTrimCache();
        }
    }

    /**
     * Unknown names are logged and yield null. Both http and lives get a cached thread pool from
     * WorkThreadManager at creation time.
     */
    public synchronized Object getService(String service) {
        Object result = null;
        if ("http".equals(service)) {
            if (http == null) {
                ExecutorService executor = WorkThreadManager.getInstance().getCachedThreadPool();
                http = new DefaultHttpService(context, executor);
            }
            result = http;
        } else if ("lives".equals(service)) {
            if (lives == null) {
                ExecutorService executor = WorkThreadManager.getInstance().getCachedThreadPool();
                lives = new DefaultLivesService(context, executor);
            }
            result = lives;
        } else if ("offline".equals(service)) {
            if (offline == null) {
                // ensures the lives service has been created
                getService("lives");
                
                offline = new LivesOfflineService(lives);
            }
            result = offline;
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("unknown service \"").append(service).append("\"");
            StringOptimizer.recycleStringBuilder(builder);
            SLog.e(TAG, builder.toString());
        }
        return result;
    }
    
    /**
     * The cast holds because the "lives" branch always returns a DefaultLivesService instance.
     */
    public static LivesService getLivesLviewService() {
        return (LivesService) getInstance().getService("lives");
    }

    public static OfflineService getOfflineService() {
        return (OfflineService) getInstance().getService("offline");
    }
    
}
