/*
 * Requests the preload mapping for one ad from the server and reports the outcome to a
 * ProfileMappingLoader listener. startLoad stores the listener, signals onLoadStart, sends a JCE
 * request built from the order, creative and destination URLs, and keeps the returned request id
 * so abortLoad can cancel it. The protocol callback then takes the first mapping of the first
 * profile item, or reports a failure code. The cache key comes from ProfileUtils, and the preload
 * type and expiry come from the shared WVP config.
 */
package com.tencent.qqlive.qadcore.profile;

import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.model.AbstractModel;
import com.tencent.qqlive.ona.protocol.jce.AdProfileInfo;
import com.tencent.qqlive.ona.protocol.jce.AdProfileItem;
import com.tencent.qqlive.ona.protocol.jce.AdProfileRequest;
import com.tencent.qqlive.ona.protocol.jce.AdProfileResponse;
import com.tencent.qqlive.qadconfig.adInfo.QAdWvpConfig;
import com.tencent.qqlive.qadconfig.adbase.AdCommonModel;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadcore.profile.mapping.ProfileLoadProvider;
import com.tencent.qqlive.qadcore.profile.mapping.ProfileMappingLoader;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadcore.utility.AdRequestParamUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

import java.util.ArrayList;

public class QAdProfileModel extends AdCommonModel<AdProfileResponse> implements AbstractModel.IModelListener, ProfileLoadProvider {

    private final String TAG = QAdProfileModel.class.getSimpleName();

    private String mappingCacheName;
    private ProfileMappingLoader.MappingLoadListener mappingLoadListener;
    /**
     * Stays zero until sendRequest returns an Integer; abortLoad treats zero as nothing to cancel.
     */
    private int currentRequestId;
    private String orderId;
    private String creativeId;
    private ArrayList<String> deskUrls;

    public QAdProfileModel(String orderId, String creativeId, ArrayList<String> deskUrls) {
        this.orderId = orderId;
        this.creativeId = creativeId;
        this.deskUrls = deskUrls;
    }


    @Override
    public void onProtocolRequestFinish(int action, int errCode, JceStruct jceStruct, JceStruct response) {
        QAdLog.d(TAG, "onProtocolRequestFinish; errorCode=" + errCode);
        // Without a listener the whole callback is skipped, including the superclass notification.
        if(mappingLoadListener != null) {
            if(errCode == 0 && (response instanceof AdProfileResponse)) {
                QAdLog.d(TAG, "request ok");
                AdProfileResponse adProfileResponse = (AdProfileResponse)response;
                // When the response's own errCode is non-zero, onLoadFailed fires with that code,
                // and super is still notified.
                if(adProfileResponse.errCode == 0) {
                    // Only the first item is used, and below it only its first mapping. These
                    // early returns also skip the super call at the end.
                    if(adProfileResponse.adProfileItemList == null || adProfileResponse.adProfileItemList.size() == 0) {
                        mappingLoadListener.onLoadFailed(profileKey(), 1010);
                        QAdLog.d(TAG, "onLoadFailed: ERROR_AD_PROFILE_ITEM_LIST_EMPTY");
                        return;
                    }

                    AdProfileItem profileItem = adProfileResponse.adProfileItemList.get(0);
                    if(profileItem.mappingList == null || profileItem.mappingList.size() == 0) {
                        mappingLoadListener.onLoadFailed(profileKey(), 1011);
                        QAdLog.d(TAG, "onLoadFailed: ERROR_AD_PROFILE_MAPPING_LIST_EMPTY");
                        return;
                    }

                    mappingLoadListener.onLoadFinish(profileKey(), profileItem.mappingList.get(0));
                    QAdLog.d(TAG, "onLoadFinish: " + profileKey());
                } else {
                    mappingLoadListener.onLoadFailed(profileKey(), adProfileResponse.errCode);
                    QAdLog.d(TAG, "onLoadFailed: " + adProfileResponse.errCode);
                }
            } else {
                // Reached both on a transport error and when a success code arrives with an
                // unexpected response type; in the second case 0 is passed as the failure code.
                mappingLoadListener.onLoadFailed(profileKey(), errCode);
                QAdLog.d(TAG, "onLoadFailed: " + errCode);
            }
            super.onProtocolRequestFinish(action, errCode, jceStruct, response);
        }
    }

    @Override
    public void onLoadFinish(AbstractModel tvkNetVideoInfoModel, int netVideoErrorType, boolean isModified, Object first) {
        QAdLog.d(TAG, "onLoadFinish; errorCode=" + netVideoErrorType);

    }


    @Override
    protected Object sendRequest() {
        AdProfileRequest request = new AdProfileRequest();
        request.requestId = AdCoreUtils.getUUID();
        request.adRequestInfo = AdRequestParamUtils.genAdRequestInfo();
        request.adProfileInfoList = makeAdProfileInfos();
        return QAdRequestHelper.sendJceRequest(request, this);
    }

    /**
     * Always a one-element list for this ad, holding the same destination URL list reference the
     * constructor received.
     */
    private ArrayList<AdProfileInfo> makeAdProfileInfos() {
        ArrayList<AdProfileInfo> items = new ArrayList<>();
        AdProfileInfo adProfileInfo = new AdProfileInfo();
        adProfileInfo.orderId = orderId;
        adProfileInfo.creativeId = creativeId;
        adProfileInfo.destUrlList = deskUrls;
        items.add(adProfileInfo);
        return items;
    }

    /**
     * Built once and then reused. If makeProfileKey returns null, the key is rebuilt on every
     * call.
     */
    @Override
    public String profileKey() {
        if(mappingCacheName == null) {
            mappingCacheName = ProfileUtils.makeProfileKey(orderId, creativeId, deskUrls);
        }
        return mappingCacheName;
    }

    @Override
    public String notPreloadType() {
        QAdWvpConfig adWvpConfig = QAdCommonConfigManager.shareInstance().getWvpConfig();
        // Returns an empty string when no WVP config is loaded.
        return adWvpConfig == null ? "" : adWvpConfig.landingPagePreloadType;
    }

    @Override
    public long cacheExpiredTime() {
        final QAdWvpConfig adWvpConfig = QAdCommonConfigManager.shareInstance().getWvpConfig();
        // The config value is multiplied by 1000, turning seconds into milliseconds. Without
        // config the default is 28800000 ms, which is 8 hours.
        return adWvpConfig != null ? adWvpConfig.landingPagePreloadMaterialValidTime * 1000 : 28800000L;
    }

    @Override
    public void startLoad(ProfileMappingLoader.MappingLoadListener loadListener) {
        // The listener is replaced on each call, so any later response is reported to the most
        // recent listener.
        this.mappingLoadListener = loadListener;
        if(mappingLoadListener != null) {
            mappingLoadListener.onLoadStart(profileKey());
        }

        Object ret = sendRequest();
        QAdLog.d(TAG, "startLoad; requestId=" + ret);
        if(ret instanceof Integer) {
            currentRequestId = (Integer) ret;
        }
    }

    @Override
    public void abortLoad() {
        if(currentRequestId != 0) {
            cancelRequest(currentRequestId);
            QAdLog.d(TAG, "abortLoad; requestId=" + currentRequestId);
        }
    }
}
