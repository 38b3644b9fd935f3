/*
 * Manages widget ads from request to exposure. doLoad and preload pass requests to a
 * QAdWidgetModel created with this controller as its callback, and onLoadFinish hands successful
 * responses to the QAdWidgetAdManager singleton. getAd asks that manager for an image ad item,
 * trying the video's lid first, then livepId, then coverId. It wraps the item in a QAdWidgetAdItem
 * that is cached for reuse and attaches the ad bitmap. informAdExposure marks a shown item and
 * sends its exposure report using this controller's single request id.
 */
package com.tencent.qqlive.mediaad.controller;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.tencent.qqlive.mediaad.model.QAdWidgetModel;
import com.tencent.qqlive.mediaad.view.widget.QAdWidgetAdItem;
import com.tencent.qqlive.mediaad.view.widget.QAdWidgetAdManager;
import com.tencent.qqlive.ona.protocol.jce.AdInsideImageAdItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsidePreloadAdRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsidePreloadAdResponse;
import com.tencent.qqlive.ona.protocol.jce.AdVideoInfo;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadreport.adexposure.QAdStandardExposureReportInfo;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 组件广告的控制层，统一管理组件广告的请求、加载、曝光等操作
 */
public class QAdWidgetController extends QAdBaseController implements QAdWidgetModel.onModelLoadFinishCallback {

    public static final String TAG = "QAdWidgetController";

    /**
     * 24 hours in milliseconds (60 × 60 × 24 × 1000 = 86,400,000).
     */
    private static final int INTERVAL = 60 * 60 * 24 * 1000;

    /**
     * Wrappers created by getAd, kept so that repeated lookups of an equal ad item return the same
     * wrapper and its exposure state. Entries are only ever added.
     */
    private List<QAdWidgetAdItem> widgetAds = new ArrayList<>();
    private QAdWidgetModel model;

    /**
     * Generated once per controller instance; every exposure report from this instance carries
     * this id.
     */
    private String mRequestId = AdCoreUtils.getUUID();

    /**
     * Source-retained string tags recording which id getAd matched on.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({MediaType.TYPE_CID, MediaType.TYPE_PID, MediaType.TYPE_LID})
    public @interface MediaType {
        String TYPE_CID = "1";
        String TYPE_PID = "2";
        String TYPE_LID = "3";
    }

    /**
     * Source-retained int tags that limit getAd's widgetAdType argument to these four values at
     * lint time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WidgetAdType.TYPE_RATE, WidgetAdType.TYPE_DEFINITION, WidgetAdType.TYPE_LOADING, WidgetAdType.TYPE_PROGRESS})
    public @interface WidgetAdType {
        int TYPE_RATE = 17;
        int TYPE_DEFINITION = 12;
        int TYPE_LOADING = 9;
        int TYPE_PROGRESS = 10;
    }

    public QAdWidgetController() {
        super();
        // Registering this controller as the model's callback routes every load result to
        // onLoadFinish.
        model = new QAdWidgetModel(this);
    }

    /**
     * 预加载
     */
    public void preload(AdInsidePreloadAdRequest preloadAdRequest, boolean isFullVideo) {
        QAdLog.d(TAG, "preload force:" + isFullVideo);
        // isFullVideo is forwarded as doLoad's force flag.
        doLoad(preloadAdRequest, isFullVideo);
    }

    private boolean checkShouldLoad() {
        return true;
    }

    /**
     * 开始一次组件广告请求
     */
    public void doLoad(AdInsidePreloadAdRequest preloadAdRequest, boolean force) {
        // A null request or null model is dropped silently; the request log is written only after
        // a request is actually issued.
        if (preloadAdRequest != null && model != null) {
            model.doRequest(preloadAdRequest, force);
            QAdLog.d(TAG, "[REQUEST]发起组件广告请求");
        }
    }

    /**
     * 获取广告信息
     */
    public QAdWidgetAdItem getAd(AdVideoInfo adVideoInfo, @WidgetAdType int widgetAdType) {
        QAdLog.d(TAG, "getAd: type-" + widgetAdType);
        if (adVideoInfo == null) {
            return null;
        }
        String lid = adVideoInfo.lid;
        String targetId = null;
        @MediaType String targetIdType = null;
        // Lookup priority is lid, then livepId, then coverId. For example, with an empty lid and a
        // livepId whose lookup succeeds, coverId is never tried.
        if (!TextUtils.isEmpty(lid)) {
            targetId = lid;
            targetIdType = MediaType.TYPE_LID;
        }

        AdInsideImageAdItem adItem = null;
        if (!TextUtils.isEmpty(targetId)) {
            adItem = QAdWidgetAdManager.getInstance().selectAdItem(targetId, targetIdType, widgetAdType);
        }

        String pid = adVideoInfo.livepId;
        if (adItem == null && !TextUtils.isEmpty(pid)) {
            targetId = pid;
            targetIdType = MediaType.TYPE_PID;
            adItem = QAdWidgetAdManager.getInstance().selectAdItem(targetId, targetIdType, widgetAdType);
        }

        String cid = adVideoInfo.coverId;
        if (adItem == null && !TextUtils.isEmpty(cid)) {
            targetId = cid;
            targetIdType = MediaType.TYPE_CID;
            adItem = QAdWidgetAdManager.getInstance().selectAdItem(targetId, targetIdType, widgetAdType);
        }

        if (adItem != null) {
            QAdWidgetAdItem widgetAdItem = null;
            // When offline, null is returned even though an ad item was found.
            if (AdCoreSystemUtil.isNetworkAvailable()) {
                //从预加载广告中获取到广告信息，转换为组件广告item展示
                //查询是否存在之前创建过的组件广告item
                for (QAdWidgetAdItem item : widgetAds) {
                    // The match uses AdInsideImageAdItem.equals, not identity, to find an existing
                    // wrapper.
                    if (adItem.equals(item.getAdItem())) {
                        widgetAdItem = item;
                        break;
                    }
                }
                if (widgetAdItem == null) {
                    //如果还没有创建符合要求的组件广告item,则创建一个新的item
                    widgetAdItem = new QAdWidgetAdItem(adItem);
                    // The wrapper is cached before its image is checked, so it stays cached even
                    // when this call returns null for a missing bitmap.
                    widgetAds.add(widgetAdItem);
                }
                //获取广告图片资源
                Bitmap bitmap = QAdWidgetAdManager.getInstance().getAdImage(widgetAdItem.getAdItem());
                // A missing bitmap makes the whole lookup return null.
                if (bitmap == null) {
                    QAdLog.w(TAG, "getAd (type=" + widgetAdType + ") return null because adImage is null");
                    return null;
                } else {
                    //成功获取到广告信息
                    widgetAdItem.setAdImage(bitmap);
                }
                QAdLog.d(TAG, "getAd: type-" + widgetAdType + " return:" + widgetAdItem);
            } else {
                QAdLog.w(TAG, "getAd (type=" + widgetAdType + ") return null because is playing cache video in offline");
                return null;
            }
            return widgetAdItem;
        } else {
            return null;
        }
    }

    /**
     * 通知广告已经成功展示
     */
    public void informAdExposure(QAdWidgetAdItem adItem) {
        QAdLog.d(TAG, "informAdExposure: " + adItem);
        // adItem must be non-null because it is dereferenced here before any check.
        adItem.setExposure(true);
        //如果在后台拉取广告时，返回的订单中存在曝光上报信息，则需要在此进行组件广告的曝光上报。
        AdInsideImageAdItem insideImageAdItem = adItem.getAdItem();
        if (insideImageAdItem != null && insideImageAdItem.orderItem != null) {
            //doExposurePing
            QAdLog.d(TAG, "[WJ] informAdExposure, orderId is: " + insideImageAdItem.orderItem.orderId);

            // The exposure offset is fixed at 0, and the request id is this controller's
            // per-instance id.
            final QAdStandardExposureReportInfo adExposureInfo = QAdStandardExposureReportInfo.createExposureInfo(insideImageAdItem.orderItem,
                    1000,
                    QADAdxEncryDataUtils.encryDataWithRequestId(getRequestId()),
                    0L);
            adExposureInfo.sendReport(null);
        } else {
            QAdLog.w(TAG, "doExposurePing fail because adItem is null");
        }
    }

    public String getRequestId() {
        return mRequestId;
    }

    @Override
    public void onLoadFinish(int errno, boolean bCache, AdInsidePreloadAdResponse response) {
        // 成功才进去解析数据 other error report
        if (errno == 0 && response != null) {
            QAdLog.i(TAG, "[RESPONSE]收到后台回包，isCache=" + bCache);
            handleAdResponse(response);
            // Load success and failure events are reported only for network results, not for
            // cached ones.
            if (!bCache) { // mta report
                doLoadSuccessMTAReport();
            }
        } else {
            if (!bCache) {
                doLoadFailMTAReport(errno);
            }
            if (response != null) {
                QAdLog.w(TAG, "[RESPONSE] 成功收到后台回包，但后台拉取广告返回错误 ErrorCode=" + errno + " ErrorMsg=" + response.errMsg);
            } else {
                QAdLog.w(TAG, "[RESPONSE]收到后台回包为空！ ErrorCode=" + errno);
            }
        }
    }

    /**
     * 将预加载广告信息交给广告管理器处理
     */
    private void handleAdResponse(AdInsidePreloadAdResponse response) {
        QAdWidgetAdManager.getInstance().handleAdResponse(response);
    }

    private static void doLoadSuccessMTAReport() {
        QAdMTAReportUtils.reportUserEvent("ADPreloadImageAdLoadAdListSuccessReport");
    }

    private static void doLoadFailMTAReport(int errCode) {
        // Capacity 2 for the two fixed entries added below.
        HashMap<String, String> params = new HashMap<>(2);
        params.put("error", String.valueOf(errCode));
        params.put("adType", String.valueOf(9));
        QAdMTAReportUtils.reportUserEvent("ADInsideAdLoadAdListFailReportError", params);
    }
}
