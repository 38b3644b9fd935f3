/*
 * Hands out SharedPreferences instances cached by name, so repeated opens within a process reuse
 * one object. getSharedPreferences builds MultiProcessSharedPreferences keyed by package and name
 * under a single lock. openPreferences, also reached through getProcessPreferences, builds
 * file-backed prefs from <name>.xml in the app's shared_prefs directory. It uses BytePrefs for
 * names in multiProcNames and FilePrefs for all others.
 */
package com.tencent.shareprefrence.multiproc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.shareprefrence.xml.BytePrefs;
import com.tencent.shareprefrence.xml.FilePrefs;
import com.tencent.shareprefrence.xml.ExtendedSharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Prefs注册器。
 */
public class PrefsRegistry {
    /**
     * Names listed here are opened as BytePrefs by openPreferences; every other name gets
     * FilePrefs.
     */
    public static final HashSet<String> multiProcNames = new HashSet<String>();
    static {
        multiProcNames.add("downloadpullfm_settings");
        multiProcNames.add("install_listen_settings");
        multiProcNames.add("dl_tensim_tips_settings");
        multiProcNames.add("circle_comment_settings");
    }

    /** 按包名和名称缓存的多进程SharedPreferences*/
    private static HashMap<String, HashMap<String, SharedPreferences>> sharedPrefsCache;
    private static Object multiProcLock = new Object();

    /**
     * Lazily creates the outer cache and the per-package map, then returns the cached instance for
     * the name or creates one. The whole lookup runs under multiProcLock, so two threads cannot
     * build two instances for the same name.
     */
    public static SharedPreferences getSharedPreferences(Context context, String name) {
        synchronized (multiProcLock) {
            if (sharedPrefsCache == null) {
                sharedPrefsCache = new HashMap<String, HashMap<String, SharedPreferences>>();
            }
            String packageName = context.getPackageName();
            HashMap<String, SharedPreferences> prefs = sharedPrefsCache.get(packageName);
            if (prefs == null) {
                prefs = new HashMap<String, SharedPreferences>();
                sharedPrefsCache.put(packageName, prefs);
            }
            int targetSdk = context.getApplicationInfo().targetSdkVersion;
            // For apps targeting below KitKat, a null name becomes "null", so it is cached under
            // that string.
            if (targetSdk < Build.VERSION_CODES.KITKAT && name == null) {
                name = "null";
            }
            SharedPreferences sp = prefs.get(name);
            if (sp == null) {
                sp = new MultiProcessSharedPreferences(context, name);
                prefs.put(name, sp);
            }
            return sp;
        }
    }

    public static SharedPreferences getProcessPreferences(Context context, String name, int mode) {
        return openPreferences(context, name, mode, false);
    }

    /** 全局锁*/
    private static Object cacheLock = new Object();
    /** 进程内的辅助锁*/
    private static Map<String, Object> nameLocks = new ConcurrentHashMap<String, Object>();
    /** 按名称缓存的prefs实例*/
    private static Map<String, ExtendedSharedPreferences> multiProcCache = new ConcurrentHashMap<String, ExtendedSharedPreferences>();

    /**
     * Uses double-checked locking in two layers. cacheLock guards only the creation of one lock
     * object per name, and that per-name lock guards building the prefs, so opening different
     * names does not block. For example, two threads opening "a" share one lock and one FilePrefs,
     * while a thread opening "downloadpullfm_settings" proceeds on its own lock and gets a
     * BytePrefs.
     */
    public static SharedPreferences openPreferences(Context context, String name, int mode, boolean hookSecTime) {
        int targetSdk = context.getApplicationInfo().targetSdkVersion;
        if (targetSdk < Build.VERSION_CODES.KITKAT && name == null) {
            name = "null";
        }
        Object lock = nameLocks.get(name);
        if (lock == null) {
            synchronized (cacheLock) {
                lock = nameLocks.get(name);
                if (lock == null) {
                    lock = new Object();
                    nameLocks.put(name, lock);
                }
            }
        }
        ExtendedSharedPreferences result = multiProcCache.get(name);
        if (result == null) {
            synchronized (lock) {
                result = multiProcCache.get(name);
                if (result == null) {
                    File prefsFile = getPrefsFile(context, name);
                    //名单内的prefs使用BytePrefs
                    if (isMultiProcName(name)) {
                        result = new BytePrefs(prefsFile, mode, hookSecTime);
                    } else {
                        result = new FilePrefs(prefsFile, mode, hookSecTime);
                    }
                    multiProcCache.put(name, result);
                }
            }
        } else if ((mode & Context.MODE_MULTI_PROCESS) != 0 || targetSdk < Build.VERSION_CODES.HONEYCOMB) {
            // A cached instance has flushPending called when the caller passes MODE_MULTI_PROCESS
            // or the app targets below Honeycomb; a freshly built instance skips this.
            result.flushPending();
        }
        return result;
    }

    private static boolean isMultiProcName(String name) {
        return multiProcNames.contains(name);
    }

    /** 获取sp所在的文件*/
    static File getPrefsFile(Context context, String name) {
        // Context.getDir prefixes the directory name with "app_", so the replace yields the
        // sibling shared_prefs directory, for example /data/data/pkg/app_shared_prefs becomes
        // /data/data/pkg/shared_prefs. The getDir call also creates app_shared_prefs if it is
        // missing.
        String dirPath = context.getDir("shared_prefs", Context.MODE_PRIVATE).getAbsolutePath();
        String path = dirPath.replace("app_shared_prefs", "shared_prefs");
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(name);
        sb.append(".xml");
        StringOptimizer.recycleStringBuilder(sb);
        String fileName = sb.toString();
        File prefsFile = new File(path, fileName);
        return prefsFile;
    }
}
