/*
 * Loads two ad preload responses per call: a normal one from the caller's request, and a rate one
 * (adType 17) built from it. Each is served from its own file cache when that cache returns an
 * entry, and is fetched over the network otherwise. doRequest decides cache or network for each
 * kind separately, so the callback can fire twice per call, and the response's adType tells the
 * two apart. Network results pass through onProtocolRequestFinish, which keeps any returned cookie
 * and reports rate failures. They then reach onLoadFinish, which writes successful responses back
 * to the matching cache and forwards them.
 */
package com.tencent.qqlive.mediaad.model;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqlive.mediaad.cache.FileCacheManager;
import com.tencent.qqlive.mediaad.cache.strategy.WidgetAdCacheStrategy;
import com.tencent.qqlive.mediaad.cache.strategy.WidgetRateAdCacheStrategy;
import com.tencent.qqlive.mediaad.view.widget.QAdWidgetAdManager;
import com.tencent.qqlive.model.AbstractModel;
import com.tencent.qqlive.ona.protocol.jce.AdInsidePreloadAdRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsidePreloadAdResponse;
import com.tencent.qqlive.ona.protocol.jce.AdSdkRequestInfo;
import com.tencent.qqlive.qadconfig.adbase.AdCommonModel;
import com.tencent.qqlive.qadcore.service.QADCoreCookie;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

import java.util.HashMap;

public class QAdWidgetModel extends AdCommonModel<AdInsidePreloadAdResponse> implements AbstractModel.IModelListener {

    private static final String TAG = "QAdWidgetModel";
    private AdInsidePreloadAdRequest mRequest = null;
    private AdInsidePreloadAdRequest mRateRequest;
    private AdInsidePreloadAdResponse mResponse = null;
    private AdInsidePreloadAdResponse mRateResponse;
    private onModelLoadFinishCallback mListener = null;
    private FileCacheManager adCache;
    private FileCacheManager adRateCache;
    public interface onModelLoadFinishCallback {
        /**
         *
         * @param errno 错误码
         * @param isCache 是否来自缓存
         * @param response 返回的数据
         */
        void onLoadFinish(int errno, boolean isCache, AdInsidePreloadAdResponse response);
    }

    public QAdWidgetModel(onModelLoadFinishCallback listener) {
        mListener = listener;
        adCache = new FileCacheManager(new WidgetAdCacheStrategy());
        adRateCache = new FileCacheManager(new WidgetRateAdCacheStrategy());
        // Listens to itself so that results of its own requests reach onLoadFinish, the only place
        // responses are written to the caches.
        register(this);
    }

    public void doRequest(AdInsidePreloadAdRequest request, boolean isSkipCache) {
        QAdLog.i(TAG, "doRequest");
        // A null request makes the call a no-op: nothing is read, sent or reported.
        if (request != null) {
            mRequest = request;
            // 率广告请求沿用普通请求的会员状态、SDK信息与平台信息
            mRateRequest = new AdInsidePreloadAdRequest();
            mRateRequest.adType = 17;
            mRateRequest.adVipState = mRequest.adVipState;
            mRateRequest.adSdkRequestInfo = new AdSdkRequestInfo();
            mRateRequest.adSdkRequestInfo.requestid = AdCoreUtils.getUUID();
            QAdWidgetAdManager.getInstance().setRateADReRequestId(mRateRequest.adSdkRequestInfo.requestid);
            if (mRequest.adSdkRequestInfo != null) {
                mRateRequest.adSdkRequestInfo.appversion = mRequest.adSdkRequestInfo.appversion;
                mRateRequest.adSdkRequestInfo.deduplicationOids = mRequest.adSdkRequestInfo.deduplicationOids;
                mRateRequest.adSdkRequestInfo.requestCookie = mRequest.adSdkRequestInfo.requestCookie;
                mRateRequest.adSdkRequestInfo.sdkversion = mRequest.adSdkRequestInfo.sdkversion;
            }
            mRateRequest.adVideoPlatformInfo = mRequest.adVideoPlatformInfo;

            // Skipping the cache also clears both stored responses, so a failure that arrives
            // before any success reports a null response.
            if (!isSkipCache) {
                mResponse = readAdResponseFromCache(request);
                mRateResponse = readAdResponseFromCache(mRateRequest);
            } else {
                mResponse = null;
                mRateResponse = null;
            }
            // Each kind is decided on its own. For example, a normal cache hit with a rate miss
            // calls back once with isCache true and then sends only the rate request.
            if (mResponse != null) {
                QAdLog.i(TAG, "doRequest cache hit!!!");
                if (mListener != null) {
                    mListener.onLoadFinish(0, true, mResponse);
                }
            } else {
                QAdLog.i(TAG, "doRequest sendRequest");
                sendRequest();
            }
            if (mRateResponse != null) {
                QAdLog.i(TAG, "doRateRequest cache hit!!!");
                if (mListener != null) {
                    mListener.onLoadFinish(0, true, mRateResponse);
                }
            } else {
                QAdLog.i(TAG, "doRateRequest sendRequest");
                sendRateRequest();
            }
        }
    }
    /**
     * Requests and responses are recognised as rate only by adType 17; a null argument counts as
     * not rate.
     */
    private static boolean isRateAd(AdInsidePreloadAdResponse response) {
        return (response != null && response.adType == 17);
    }

    private static boolean isRateAd(AdInsidePreloadAdRequest request) {
        return (request != null && request.adType == 17);
    }
    @Override
    public void onLoadFinish(AbstractModel model, int errCode, boolean isCache, Object o) {
        QAdLog.i(TAG, "onLoadFinish errCode = " + errCode + " isCache = " + isCache);

        // Only a successful result that is a response gets stored, and the response's own adType
        // picks the field and cache it goes to.
        boolean isRateAd = false;
        if (errCode == 0 && o instanceof AdInsidePreloadAdResponse) {
            AdInsidePreloadAdResponse response = (AdInsidePreloadAdResponse) o;
            if (isRateAd(response)) {
                isRateAd = true;
                mRateResponse = response;
                saveAdResponseToCache(mRateRequest, mRateResponse);
            } else {
                mResponse = (AdInsidePreloadAdResponse) o;
                saveAdResponseToCache(mRequest, mResponse);
            }
        }
        // A failure has no response to inspect, so it always takes the first branch. It reports
        // the current mResponse, which may be a cached or earlier response, or null.
        if (mListener != null) {
            if (!isRateAd) {
                mListener.onLoadFinish(errCode, isCache, mResponse);
            } else {
                // The success event is reported only for fresh network rate responses, not for
                // cache deliveries.
                if (!isCache && errCode == 0) {
                    QAdMTAReportUtils.reportUserEvent("QAdRateRequestSuccess", new HashMap<String, String>());
                }
                mListener.onLoadFinish(errCode, isCache, mRateResponse);
            }

        }
    }

    public AdInsidePreloadAdResponse readAdResponseFromCache(AdInsidePreloadAdRequest request) {
        QAdLog.i(TAG, "readAdResponseFromCache");
        // The cache is chosen by the request's adType, and the key depends on nothing else, so any
        // two normal requests share one entry.
        return isRateAd(request) ? (AdInsidePreloadAdResponse)adRateCache.getValidCache(createAdResponseCacheKey(request), new AdInsidePreloadAdResponse())
                : (AdInsidePreloadAdResponse)adCache.getValidCache(createAdResponseCacheKey(request), new AdInsidePreloadAdResponse());
    }

    public void saveAdResponseToCache(AdInsidePreloadAdRequest request, AdInsidePreloadAdResponse response) {
        QAdLog.i(TAG, "saveAdResponseToCache");
        if (isRateAd(request)) {
            adRateCache.saveCache(createAdResponseCacheKey(request), response);
        } else {
            adCache.saveCache(createAdResponseCacheKey(request), response);
        }

    }

    public static String createAdResponseCacheKey(AdInsidePreloadAdRequest mRequest) {
        return isRateAd(mRequest) ? "ADInsidePreloadRateAdResponse" : "ADInsidePreloadAdResponse";
    }

    @Override
    public void onProtocolRequestFinish(int requestType, int errCode,
                                        JceStruct request,
                                        JceStruct response) {
        QAdLog.i(TAG, "onProtocolRequestFinish requestId = " + request + " errCode = "
                + errCode);
        // The cookie is persisted before the result is handed to the base class.
        if (errCode == 0 && response instanceof AdInsidePreloadAdResponse) {
            saveCookie((AdInsidePreloadAdResponse) response);
        }
        // Only failed rate requests are reported, with the error code as text; for example,
        // errCode -1 gives errorCode "-1".
        if (errCode != 0 && request instanceof AdInsidePreloadAdRequest) {
            if (((AdInsidePreloadAdRequest) request).adType == 17) {
                HashMap<String, String> params = new HashMap<>();
                params.put("errorCode", String.valueOf(errCode));
                QAdMTAReportUtils.reportUserEvent("QAdRateRequestFail", params);
            }
        }
        super.onProtocolRequestFinish(requestType, errCode, request, response);
    }

    private void saveCookie(AdInsidePreloadAdResponse response) {
        // A missing or empty cookie leaves the stored cookie untouched.
        if (response != null && !TextUtils.isEmpty(response.adCookie)) {
            QAdLog.d(TAG, "saveCookie, response cookie received");
            QADCoreCookie.getInstance().saveCookiePersistent(response.adCookie);
        }
    }

    @Override
    protected Object sendRequest() {
        QAdLog.i(TAG, "sendRequest");
        // Relies on doRequest having set mRequest; this model is passed as the result listener.
        return QAdRequestHelper.sendJceRequest(mRequest, this);
    }

    protected Object sendRateRequest() {
        QAdLog.i(TAG, "sendRateRequest");
        // The start event fires on every network send of the rate request, including sends forced
        // by skipping the cache.
        QAdMTAReportUtils.reportUserEvent("QAdRateRequestStart");
        return QAdRequestHelper.sendJceRequest(mRateRequest, this);
    }
}
