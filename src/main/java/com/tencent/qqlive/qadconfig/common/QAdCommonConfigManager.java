/*
 * Lazily created singleton that owns one config model, loads cached config into it when created,
 * and refreshes it on demand through updataConfig. Typed getters read sections from the model and
 * return null, or "0" for the id, when no model exists. Load results flow from the model to an
 * internal callback, which forwards them to QAdConfigLoadFinishMgr so every registered listener is
 * told.
 */
package com.tencent.qqlive.qadconfig.common;

import android.util.Log;

import com.tencent.qqlive.ona.protocol.jce.AdCommonConfigResponse;
import com.tencent.qqlive.qadconfig.adInfo.QAdAppConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdFeedAdConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdInsideVideoConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdLoadingViewConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdMindInfoConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdRichMediaConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdSpeechReConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdSplashConfig;
import com.tencent.qqlive.qadconfig.adInfo.QAdWvpConfig;

public class QAdCommonConfigManager {

    private static final String TAG = "QAdCommonConfigManager";
    private QAdCommonConfigModel mDataModel;
    private static volatile QAdCommonConfigManager mInstance;
    private ConfigLoadedFinish listener;

    /**
     * Both the synchronized method and the inner check guard creation, so at most one instance is
     * built even when first calls run concurrently.
     */
    public static synchronized QAdCommonConfigManager shareInstance() {
        if (mInstance == null) {
            synchronized (QAdCommonConfigManager.class) {
                if (mInstance == null) {
                    mInstance = new QAdCommonConfigManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * The callback must exist before the model is built because it is passed to the model's
     * constructor; cache loading then runs during the first shareInstance call.
     */
    private QAdCommonConfigManager() {
        listener = new ConfigLoadedFinish();
        mDataModel = new QAdCommonConfigModel(listener);
        mDataModel.loadFromCache();
    }


    /**
     * Only starts the model's request; this method returns nothing about its outcome.
     */
    public void updataConfig() {
        Log.i(TAG,"QAdCommonConfigManager updateConfig");
        mDataModel.sendRequest();
    }


    public String getConfigId() {
        return mDataModel != null ? mDataModel.getConfigId() : "0";
    }

    public QAdSplashConfig getSplashConfig(){
        return mDataModel != null ? mDataModel.getSplashConfig() : null;
    }

    public QAdLoadingViewConfig getLoadingViewConfig() {
        return mDataModel != null ? mDataModel.getLoadingViewConfig() : null;
    }

    public QAdMindInfoConfig getMindInfoConfig(){
        return mDataModel != null ? mDataModel.getMindInfoConfig() : null;
    }

    public QAdRichMediaConfig getRichMediaConfig() {
        return mDataModel != null ? mDataModel.getRichMediaConfig() : null;
    }

    public QAdSpeechReConfig getSpeechReConfig() {
        return mDataModel != null ? mDataModel.getSpeechReConfig() : null;
    }

    public QAdServerInfoConfig getServerInfoConfig() {
        return mDataModel != null ? mDataModel.getServerInfoConfig() : null;
    }

    public QAdAppConfig getAppConfig() {
        return  mDataModel != null ? mDataModel.getAppConfig(): null;
    }

    public QAdInsideVideoConfig getInsideVideoConfig() {
        return  mDataModel != null ? mDataModel.getInsideVideoConfig(): null;
    }

    public QAdFeedAdConfig getFeedAdConfig(){
        return  mDataModel != null ? mDataModel.getFeedAdConfig(): null;
    }

    public QAdWvpConfig getWvpConfig(){
        return mDataModel != null ? mDataModel.getWvpConfig(): null;
    }

    /**
     * Static, so it holds no reference to the manager; it passes type and isFirst unchanged into
     * startNotify's errCode and isCache positions.
     */
    private static class ConfigLoadedFinish implements QAdCommonConfigModel.IConfigLoadFinish {
        @Override
        public void onConfigLoadFinsh(final int type, final boolean isFirst, final AdCommonConfigResponse response) {
            QAdConfigLoadFinishMgr.startNotify(type, isFirst, response);
        }
    }

}
