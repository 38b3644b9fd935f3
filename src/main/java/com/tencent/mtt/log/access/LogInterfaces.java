package com.tencent.mtt.log.access;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Interfaces that the host app and the SDK's internal singletons implement.
 */
public interface LogInterfaces {

    interface GuidProvider {
        String getGuid();
    }

    interface IExternalInfoPrinter {
        Map<String, String> printProperties();
    }

    interface IHostStateListener {
        void addChildListener(IHostStateListener stateListener);

        void onHostStateChange(int state);

        void removeChildListener(IHostStateListener stateListener);
    }

    interface IPluginTaskExecutor {
        void execute(Runnable runnable);
    }

    interface ISharedPreference {
        boolean getSettingBoolean(String key, boolean defValue);

        int getSettingInt(String key, int defValue);

        long getSettingLong(String key, long defValue);

        String getSettingString(String key, String defValue);

        Set getSettingStringSet(String key, Set defValue);

        void setSettingBoolean(String key, boolean value);

        void setSettingInt(String key, int value);

        void setSettingLong(String key, long value);

        void setSettingString(String key, String value);

        void setSettingStringSet(String key, Set value);
    }

    interface ITeslyResultHandler extends com.tencent.mtt.log.access.ITeslyResultHandler {
    }

    /** The plugin contract plus the in-use flag, parameters and stop that pushed commands drive. */
    interface ITeslyPlugin extends com.tencent.mtt.log.access.ITeslyPlugin {
        boolean isInUse();

        void setInUse(boolean inUse);

        void setParams(List<String> params);

        void stop();
    }

    interface IToaster {
        void showToast(Context context, String message, int duration);
    }

    interface LogSDKNetworkMonitor extends com.tencent.mtt.log.access.LogSDKNetworkMonitor {
    }
}
