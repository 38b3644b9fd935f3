/*
 * Keeps update-check session data in one lazily created instance backed by a preferences store:
 * last check time, sign parameter, language key and a backup store URL, with the client id held
 * only in memory. The backup URL joins a server-supplied host with the path of
 * SessionHolder.StoreUrl's current URL, which reads it back when backup mode is on.
 */
package com.huawei.updatesdk.service.session;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.updatesdk.sdk.common.log.core.impl.Logger2;
import com.huawei.updatesdk.sdk.service.context.ServiceProvider;
import com.tencent.caster.lib.StringOptimizer;

import java.net.URL;

public final class DeviceSession {

    private static final byte[] emptyLock = new byte[0];
    private static final Object lock = new Object();
    private static DeviceSession instance;

    private PreferenceWrapper prefs;
    private String clientId;

    private DeviceSession(Context context) {
        // Every stored value in this class lives under this named preference set, so changing the
        // name makes earlier saved values unreachable.
        prefs = PreferenceWrapper.getInstance("DeviceSessionUpdateSDK_V1", context);
    }

    public static DeviceSession getInstance() {
        // Synchronizing on lock keeps two threads from building separate instances; the first call
        // needs ServiceProvider to already hold a context.
        synchronized (lock) {
            if (instance == null) {
                instance = new DeviceSession(ServiceProvider.getInstance().getContext());
            }
            return instance;
        }
    }

    public void  handleStoreUrlResult(int storeCode, String storeUrl) {
        // Any other store code leaves the saved backup URL unchanged.
        if (storeCode == 3) {
            saveStoreBackupUrl(storeUrl);
        }
    }

    public void setLastCheckDate(long date) {
        prefs.putLong("updatesdk.lastCheckDate", date);
    }

    public void setSignParam(String sign) {
        prefs.putString("appstore.client.sign.param", sign);
    }

    public String getSignParam() {
        return prefs.getString("appstore.client.sign.param", "");
    }

    public void setLanguageKey(String languageKey) {
        prefs.putString("updatesdk.language.key.param", languageKey);
    }

    public String getLanguageKey() {
        return prefs.getString("updatesdk.language.key.param", "");
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public long getLastCheckDate() {
        return prefs.getLong("updatesdk.lastCheckDate", 0L);
    }

    // Stores the given host with the path of the default store URL as backup URL.
    public void saveStoreBackupUrl(String url) {
        // Null or empty input stores nothing.
        if (!TextUtils.isEmpty(url)) {
            try {
                String str = SessionHolder.StoreUrl.getStoreUrl();
                URL urlSrc = new URL(str);
                String path = urlSrc.getPath();
                URL urlTo = new URL(url);
                StringBuilder sb = new StringBuilder();
                sb.append(urlTo.getProtocol());
                sb.append("://");
                sb.append(urlTo.getHost());
                // getPort gives -1 when the URL names no port, so the port is appended only if it
                // was given explicitly.
                int port = urlTo.getPort();
                if (port > -1) {
                    sb.append(':').append(port);
                }
                // The path comes from the store URL as currently set, including any version number
                // applied earlier.
                sb.append(path);
                prefs.edit().putString("appstore.client.storeBackupUrl.param", sb.toString()).commit();
            } catch (Exception e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setStoreUrl error:")
                        .append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                Logger2.error("DeviceSession", builder.toString());
            }
        }
    }

    public String getClientId() {
        return clientId;
    }

    public String getStoreBackupUrl() {
        return prefs.getString("appstore.client.storeBackupUrl.param", "");
    }
}
