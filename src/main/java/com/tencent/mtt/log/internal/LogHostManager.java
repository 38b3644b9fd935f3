/*
 * Single shared holder for host-app information and callbacks: package name, user id, app version,
 * extra properties, a toaster, a network monitor and state listeners. Setters store values or
 * delegates in volatile fields. Getters fill gaps lazily, reading package name and version from
 * DeviceInfo2 through AppContextHolder and the user id from the registered provider, so those
 * lookups rely on the context having been set. The toast, ping and property methods forward to the
 * registered delegate when there is one. Host state changes fan out to every child listener.
 */
package com.tencent.mtt.log.internal;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.access.LogInterfaces;
import com.tencent.mtt.log.util.DeviceInfo2;
import com.tencent.mtt.log.internal.logger.InternalLog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public enum LogHostManager implements
        LogInterfaces.IExternalInfoPrinter,
        LogInterfaces.IHostStateListener,
        LogInterfaces.IToaster,
        LogInterfaces.LogSDKNetworkMonitor {
    INSTANCE;

    /**
     * Copy-on-write, so onHostStateChange can iterate while listeners are added or removed on
     * other threads without a ConcurrentModificationException.
     */
    private final List<LogInterfaces.IHostStateListener> childListeners = new CopyOnWriteArrayList<>();

    /**
     * Insertion-ordered. getProperties returns this same map to callers, and merges into it are
     * guarded by synchronizing on it.
     */
    private final Map<String, String> properties = new LinkedHashMap<>();

    /**
     * Starts as DefaultToaster; setToaster(null) turns showToast into a no-op.
     */
    private volatile LogInterfaces.IToaster toaster = new DefaultToaster();
    private volatile LogInterfaces.GuidProvider guidProvider;
    private volatile LogInterfaces.IExternalInfoPrinter infoPrinter;
    private volatile LogInterfaces.LogSDKNetworkMonitor networkMonitor;
    // 包名
    private volatile String packageName;
    // 用户标识
    private volatile String guid;
    // 当前APP版本，如果为空，SDK内部会自动读取
    private volatile String version;


    public String getPackageName() {
        // Only the looked-up value is cached. The fallback below is returned but not stored, so a
        // later call retries the lookup.
        if (TextUtils.isEmpty(packageName)) {
            packageName = DeviceInfo2.getPackageName(AppContextHolder.getContext());
        }

        return !TextUtils.isEmpty(packageName) ? packageName : "package.name.unknown";
    }

    /**
     * With force false, the current printer output is merged over existing keys first. With force
     * true, the map is returned as it was after the last merge. Merges overwrite keys but never
     * remove old ones.
     */
    public Map<String, String> getProperties(boolean force) {
        if (!force) {
            synchronized (properties) {
                properties.putAll(printProperties());
            }
        }
        return properties;
    }

    public void setGuidProvider(LogInterfaces.GuidProvider guidProvider) {
        this.guidProvider = guidProvider;
    }

    public void setNetworkMonitor(LogInterfaces.LogSDKNetworkMonitor networkMonitor) {
        this.networkMonitor = networkMonitor;
    }

    public void setPackageName(String packageName) {
        // null means read the name from the device. An empty string is stored as is, and
        // getPackageName then looks the name up lazily.
        this.packageName = packageName == null ? DeviceInfo2.getPackageName(AppContextHolder.getContext()) : packageName;
    }

    public void setExternalInfoPrinter(LogInterfaces.IExternalInfoPrinter printer) {
        this.infoPrinter = printer;
    }

    public void setToaster(LogInterfaces.IToaster toaster) {
        this.toaster = toaster;
    }

    @Override
    public void addChildListener(LogInterfaces.IHostStateListener stateListener) {
        if (stateListener == null) {
            return;
        }

        // Duplicates are ignored, so a listener is notified once per state change.
        if (childListeners.contains(stateListener)) {
            return;
        }

        childListeners.add(stateListener);
    }

    /**
     * 如果为空，使用外部接口查询
     */
    public String getGuid() {
        // The provider is asked again on every call while the id is empty, so a provider set after
        // init is still consulted. Each such call is logged.
        if (TextUtils.isEmpty(guid)) {
            if (guidProvider != null) {
                guid = guidProvider.getGuid();
            }

            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("mGuid is null, getRawGuid: ").append(guid);
            StringOptimizer.recycleStringBuilder(builder);
            InternalLog.info("LOGSDK_HostMock", builder.toString());
        }
        return guid;
    }

    public void setGuid(String guid) {
        // Empty ids are rejected, so an id already set is never cleared through this setter.
        if (TextUtils.isEmpty(guid)) {
            InternalLog.error("LOGSDK_HostMock", "setGuid, guid is empty, ignore");
            return;
        }
        this.guid = guid;
    }

    public String getVersion() {
        if (TextUtils.isEmpty(version)) {
            version = DeviceInfo2.getVersionName(AppContextHolder.getContext());
        }

        // Returns 1.0.0 when neither the caller nor the device supplied a version; that fallback
        // is not cached.
        return !TextUtils.isEmpty(version) ? version : "1.0.0";
    }

    public void setVersion(String version) {
        this.version = version == null ? DeviceInfo2.getVersionName(AppContextHolder.getContext()) : version;
    }

    @Override
    public int getPingNetworkRetCode(String host) {
        if (networkMonitor != null) {
            return networkMonitor.getPingNetworkRetCode(host);
        }

        // -1 signals that no network monitor is registered.
        return -1;
    }

    @Override
    public void showToast(Context context, String toast, int duration) {
        if (toaster != null) {
            toaster.showToast(context, toast, duration);
        }
    }

    @Override
    public void onHostStateChange(int state) {
        for (LogInterfaces.IHostStateListener listener : childListeners) {
            listener.onHostStateChange(state);
        }
    }

    @Override
    public Map<String, String> printProperties() {
        // Stays an empty map when no printer is registered.
        Map<String, String> map = new HashMap<>();
        if (infoPrinter != null) {
            map = infoPrinter.printProperties();
        }
        return map;
    }

    @Override
    public void removeChildListener(LogInterfaces.IHostStateListener stateListener) {
        if (stateListener != null) {
            childListeners.remove(stateListener);
        }
    }
}
