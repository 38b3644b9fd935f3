/*
 * Fetches the ad on/off config over the network through its base model and keeps the latest
 * accepted response in netResponse, beside a hard-coded defaultResponse built once at
 * construction. The constructor passes this object to setCacheCallback and register, which is how
 * the base class reaches loadDataFromDisk, writeDataToDisk and onLoadFinish. Only a result with
 * error code 0 that is an AdInsideConfigResponse replaces netResponse and is passed to the single
 * IModelLoadFinishListener. Failed results leave the earlier values in place. AdGrayConfigManager
 * reads both responses through their public fields.
 */
package com.tencent.qqlive.common;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.model.AbstractModel;
import com.tencent.qqlive.model.IModelCacheCallback;
import com.tencent.qqlive.ona.protocol.jce.AdConfigItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideConfigRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideConfigResponse;
import com.tencent.qqlive.ona.protocol.jce.AdPlayModeConfigItem;
import com.tencent.qqlive.ona.protocol.jce.AdRequestConfigItem;
import com.tencent.qqlive.qadconfig.adbase.AdCommonModel;
import com.tencent.qqlive.qadconfig.util.QADFileUtil;
import com.tencent.qqlive.qadconfig.util.QADSyncFileUtil;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

import java.io.File;
import java.util.ArrayList;

public class AdGrayConfigModel extends AdCommonModel<AdInsideConfigResponse> implements AbstractModel.IModelListener, IModelCacheCallback<AdInsideConfigResponse> {
    public interface IModelLoadFinishListener {
        public void onModelLoadFinish(int errCode, boolean isCache, AdInsideConfigResponse netRsp);
    }

    /**
     * getConfigCacheFile joins this name with the common path resolved for mCachePath.
     */
    private static final String mFileName = "adconfig.data";
    private static String mCachePath = File.separator + "adGrayConfig";
    /**
     * Null until the first accepted load, which makes every manager query fall back to
     * defaultResponse.
     */
    public AdInsideConfigResponse netResponse;
    public AdInsideConfigResponse defaultResponse;
    private final static String TAG = "AdGrayConfigModel";
    private IModelLoadFinishListener listener;

    AdGrayConfigModel(IModelLoadFinishListener listener) {
        this.listener = listener;
        setCacheCallback(this);
        this.register(this);
        // Built eagerly so the manager's fallback lookups always have data.
        defaultResponse = initdefaultConfig();
    }

    @Override
    protected Object sendRequest() {
        QAdLog.i(TAG, "sendRequest");
        AdInsideConfigRequest request = new AdInsideConfigRequest();
        // Each request carries a fresh UUID as its requestId.
        request.requestId = AdCoreUtils.getUUID();
        return QAdRequestHelper.sendJceRequest(request, this);
    }

    @Override
    public void onLoadFinish(AbstractModel model, int errCode, boolean isCache, Object param) {
        QAdLog.i(TAG, "onLoadFinish errCode = " + errCode + "isCache = " + isCache);
        // Cached results with errCode 0 are accepted like network ones. Any other result is
        // dropped silently without notifying the listener.
        if (errCode == 0 && param != null && param instanceof AdInsideConfigResponse) {
            this.netResponse = (AdInsideConfigResponse) param;
            if (listener != null) {
                listener.onModelLoadFinish(errCode, isCache, (AdInsideConfigResponse) param);
            }
        }
    }

    @Override
    public AdInsideConfigResponse loadDataFromDisk() {
        AdInsideConfigResponse config = new AdInsideConfigResponse();
        String cacheFile = getConfigCacheFile();
        // readCache fills config in place. On failure this returns null instead of an empty
        // response, so no empty config is treated as cached data.
        boolean flag = QADSyncFileUtil.readCache(config, cacheFile);
        return flag ? config : null;
    }

    @Override
    public void writeDataToDisk(AdInsideConfigResponse config) {
        // Only responses with errCode 0 are written, so an error reply does not overwrite a
        // previously stored config.
        if (config != null && config.errCode == 0) {
            String cacheFile = getConfigCacheFile();
            QADSyncFileUtil.writeCache(config, cacheFile);
        }
    }

    /**
     * 初始化默认配置
     */
    private AdInsideConfigResponse initdefaultConfig() {
        AdInsideConfigResponse response = new AdInsideConfigResponse();
        // Matches the "0" that AdGrayConfigManager.getConfigId returns as its last resort.
        response.configId = "0";
        response.configItemList = new ArrayList<AdConfigItem>();
        // All four ad items have newSdkSwitchState 1, which enableNewSDK reads as off. Each item
        // gets its own new play-mode list, so changing one item's list does not affect another.
        response.configItemList.add(createPauseConfigItem());
        response.configItemList.add(createPreVideoConfigItem());
        response.configItemList.add(createMidVideoConfigItem());
        response.configItemList.add(createPostVideoConfigItem());
        response.requestConfigItemList = new ArrayList<AdRequestConfigItem>();
        // Items 1 to 3 have state 1 and item 4 has state 2. Item 4 is the only default for which
        // enableRequestNewSdk returns true.
        response.requestConfigItemList.add(createAnchorAdRequestConfigItem());
        response.requestConfigItemList.add(createPrerollOfflineAdRequestConfigItem());
        response.requestConfigItemList.add(createWidgetAdRequestConfigItem());
        response.requestConfigItemList.add(createInsideAdConfigItem());
        return response;
    }

    private AdConfigItem createPauseConfigItem() {
        AdConfigItem adConfigItem = new AdConfigItem();
        adConfigItem.adType = 2;
        adConfigItem.newSdkSwitchState = 1;
        adConfigItem.playModeList = getDefaultPlayModeConfig();
        return adConfigItem;
    }

    private AdConfigItem createPreVideoConfigItem() {
        AdConfigItem adConfigItem = new AdConfigItem();
        adConfigItem.adType = 1;
        adConfigItem.newSdkSwitchState = 1;
        adConfigItem.playModeList = getDefaultPlayModeConfig();
        return adConfigItem;
    }

    private AdConfigItem createMidVideoConfigItem() {
        AdConfigItem adConfigItem = new AdConfigItem();
        adConfigItem.adType = 3;
        adConfigItem.newSdkSwitchState = 1;
        adConfigItem.playModeList = getDefaultPlayModeConfig();
        return adConfigItem;
    }

    private AdConfigItem createPostVideoConfigItem() {
        AdConfigItem adConfigItem = new AdConfigItem();
        adConfigItem.adType = 4;
        adConfigItem.newSdkSwitchState = 1;
        adConfigItem.playModeList = getDefaultPlayModeConfig();
        return adConfigItem;
    }

    /**
     * Each of the seven listed modes has state 1, which enableAdInPlayMode reads as disabled.
     * Modes missing from this list resolve to enabled.
     */
    private ArrayList<AdPlayModeConfigItem> getDefaultPlayModeConfig() {
        ArrayList<AdPlayModeConfigItem> ret = new ArrayList<AdPlayModeConfigItem>();
        ret.add(createAdPlayModeConfigItem(4, 1));
        ret.add(createAdPlayModeConfigItem(6, 1));
        ret.add(createAdPlayModeConfigItem(8, 1));
        ret.add(createAdPlayModeConfigItem(10, 1));
        ret.add(createAdPlayModeConfigItem(11, 1));
        ret.add(createAdPlayModeConfigItem(12, 1));
        ret.add(createAdPlayModeConfigItem(15, 1));
        return ret;
    }

    private AdPlayModeConfigItem createAdPlayModeConfigItem(int adPlayMode, int playModeSwitchState) {
        AdPlayModeConfigItem playModeConfigItem = new AdPlayModeConfigItem();
        playModeConfigItem.adPlayMode = adPlayMode;
        playModeConfigItem.playModeSwitchState = playModeSwitchState;
        return playModeConfigItem;
    }

    /**
     * The builder is recycled before toString is called here, so the returned string depends on
     * StringOptimizer not clearing it on recycle.
     */
    private String getConfigCacheFile() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(QADFileUtil.getCommonPath(mCachePath))
                .append(File.separator).append(mFileName);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    private AdRequestConfigItem createAnchorAdRequestConfigItem() {
        AdRequestConfigItem anchorAdItem = new AdRequestConfigItem();
        anchorAdItem.adReqeustType = 1;
        anchorAdItem.newSdkSwitchState = 1;
        return anchorAdItem;
    }

    private AdRequestConfigItem createPrerollOfflineAdRequestConfigItem() {
        AdRequestConfigItem prerollOfflineAdItem = new AdRequestConfigItem();
        prerollOfflineAdItem.adReqeustType = 2;
        prerollOfflineAdItem.newSdkSwitchState = 1;
        return prerollOfflineAdItem;
    }

    private AdRequestConfigItem createWidgetAdRequestConfigItem() {
        AdRequestConfigItem widgetAdItem = new AdRequestConfigItem();
        widgetAdItem.adReqeustType = 3;
        widgetAdItem.newSdkSwitchState = 1;
        return widgetAdItem;
    }

    private AdRequestConfigItem createInsideAdConfigItem() {
        AdRequestConfigItem adInsideAdItem = new AdRequestConfigItem();
        adInsideAdItem.adReqeustType = 4;
        adInsideAdItem.newSdkSwitchState = 2;
        return adInsideAdItem;
    }
}
