/*
 * Answers on/off questions about ad features by checking a network-loaded config response first
 * and falling back to built-in defaults, both held by one AdGrayConfigModel. A lazily created
 * singleton owns that model, and updateConfig asks the model to load. When the model reports a
 * successful load, the manager logs it and forwards the result to every registered listener. Each
 * query looks up an item by type in the network response. It uses the default response only when
 * that item is absent or has state 0, so 0 means "not set".
 */
package com.tencent.qqlive.common;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdConfigItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideConfigResponse;
import com.tencent.qqlive.ona.protocol.jce.AdPlayModeConfigItem;
import com.tencent.qqlive.ona.protocol.jce.AdRequestConfigItem;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.ArrayList;
import java.util.List;

public class AdGrayConfigManager {
    private static String TAG = "AdGrayConfigManager";
    /**
     * Volatile so that threads reading it in shareInstance see a fully constructed instance.
     */
    private static volatile AdGrayConfigManager mInstance = null;
    /**
     * Registration order is notification order, and nothing stops duplicates, so a listener added
     * twice is notified twice.
     */
    private List<AdGrayConfigListener> listeners = new ArrayList();
    /**
     * Its public netResponse and defaultResponse fields are read directly by every query method
     * below.
     */
    private AdGrayConfigModel dataModel;

    public static synchronized AdGrayConfigManager shareInstance() {
        if (mInstance == null) {
            synchronized (AdGrayConfigManager.class) {
                if (mInstance == null) {
                    mInstance = new AdGrayConfigManager();
                }
            }
        }
        return mInstance;
    }

    private AdGrayConfigManager() {
        // The model builds its default response in its own constructor, so queries work before any
        // network load.
        dataModel = new AdGrayConfigModel(new AdGrayConfigModel.IModelLoadFinishListener() {
            @Override
            public void onModelLoadFinish(int errorCode, boolean isCache, AdInsideConfigResponse response) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("onModelLoadFinish errCode:")
                        .append(errorCode).append(", isCache:").append(isCache);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.i(TAG, builder.toString());

                // A listener must not register or unregister from inside this callback, because
                // changing the ArrayList during iteration throws ConcurrentModificationException.
                for (AdGrayConfigListener listener : listeners) {
                    listener.onConfigLoadFinish(errorCode, isCache, response);
                }
            }
        });
    }

    public void updateConfig() {
        QAdLog.i(TAG, "AdGrayConfig updateConifig");
        // Results reach listeners only through the load-finish callback given to the model in the
        // constructor.
        dataModel.loadData();
    }

    public void registerListener(AdGrayConfigListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void unregisterListenr(AdGrayConfigListener listener) {
        if (listener != null) {
            // Removes only the first occurrence of a listener that was registered more than once.
            listeners.remove(listener);
        }
    }

    /**
     * Any nonzero network state wins, and only 2 enables. For example, a network item for type 1
     * with state 0 falls back to the default state 1, giving false, while a network state of 2
     * gives true.
     */
    public boolean enableNewSDK(int adType) {
        AdConfigItem adConfigItem;
        adConfigItem = getConfigItem(dataModel.netResponse, adType);
        if (adConfigItem == null || adConfigItem.newSdkSwitchState == 0) {
            adConfigItem = getConfigItem(dataModel.defaultResponse, adType);
        }
        return adConfigItem != null && adConfigItem.newSdkSwitchState == 2;
    }

    /**
     * For request type 4, the default state is 2, so this returns true when the network gives no
     * item or state 0. Types 1 to 3 default to 1 and return false.
     */
    public boolean enableRequestNewSdk(int adRequestType) {
        AdRequestConfigItem adConfigItem;
        adConfigItem = getRequestConfigItem(dataModel.netResponse, adRequestType);
        if (adConfigItem == null || adConfigItem.newSdkSwitchState == 0) {
            adConfigItem = getRequestConfigItem(dataModel.defaultResponse, adRequestType);
        }
        return adConfigItem != null && adConfigItem.newSdkSwitchState == 2;
    }


    /**
     * Uses the network configId when it is non-empty, then the default's, which is always "0". The
     * final "0" covers both being null or empty.
     */
    public String getConfigId() {
        if (null != dataModel.netResponse && dataModel.netResponse.configId != null
                && dataModel.netResponse.configId.length() != 0) {
            return dataModel.netResponse.configId;
        }
        if (null != dataModel.defaultResponse && dataModel.defaultResponse.configId != null
                && dataModel.defaultResponse.configId.length() != 0) {
            return dataModel.defaultResponse.configId;
        }
        return "0";
    }

    /**
     * Unlike the SDK switches, this treats a missing item as enabled and only state 1 as disabled.
     * Mode 4 of type 1 with no network item hits the default state 1 and returns false. Mode 5 is
     * not among the defaults and returns true.
     */
    public boolean enableAdInPlayMode(int adPlayMode, int adType) {
        AdPlayModeConfigItem playModeConfigItem = getPlayModeConfigItem(dataModel.netResponse, adType,
                adPlayMode);

        if (playModeConfigItem == null || playModeConfigItem.playModeSwitchState == 0) {
            playModeConfigItem = getPlayModeConfigItem(dataModel.defaultResponse, adType,
                    adPlayMode);
        }
        return (playModeConfigItem == null || playModeConfigItem.playModeSwitchState != 1);
    }


    /**
     * Null items are skipped. An item with the right adType but no matching mode does not end the
     * search, so later items of the same type are still scanned.
     */
    private AdPlayModeConfigItem getPlayModeConfigItem(AdInsideConfigResponse response, int adType, int adPlayMode) {
        if (null != response && null != response.configItemList) {
            int configItemSize = response.configItemList.size();
            for (int i = 0; i < configItemSize; ++i) {
                AdConfigItem item = response.configItemList.get(i);
                if (null == item || item.adType != adType || null == item.playModeList) {
                    continue;
                }
                int playModeSize = item.playModeList.size();
                for (int j = 0; j < playModeSize; ++j) {
                    AdPlayModeConfigItem playModeItem = item.playModeList.get(j);
                    if (null != playModeItem && playModeItem.adPlayMode == adPlayMode) {
                        return playModeItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first item whose adType matches, or null when the response or its list is null
     * or nothing matches.
     */
    private AdConfigItem getConfigItem(AdInsideConfigResponse response, int adType) {
        if (null != response && null != response.configItemList) {
            int count = response.configItemList.size();
            for (int i = 0; i < count; ++i) {
                AdConfigItem item = response.configItemList.get(i);
                if (item.adType == adType) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 根据请求类型获取对应的请求配置项
     */
    private AdRequestConfigItem getRequestConfigItem(AdInsideConfigResponse response, int adReqeustType) {
        // Same first-match search as getConfigItem, but over requestConfigItemList and keyed by
        // adReqeustType.
        if (null != response && null != response.requestConfigItemList) {
            int count = response.requestConfigItemList.size();
            for (int i = 0; i < count; ++i) {
                AdRequestConfigItem item = response.requestConfigItemList.get(i);
                if (item.adReqeustType == adReqeustType) {
                    return item;
                }
            }
        }
        return null;
    }

    public interface AdGrayConfigListener {
        public void onConfigLoadFinish(int errorCode, boolean isCache, AdInsideConfigResponse response);

    }
}
