/*
 * Routes widget ad preload, fetch, exposure and teardown either to QAdWidgetController or to the
 * SdkDependency path, depending on isUseNewSDK. The constructor sets that flag to true, and no
 * shown member changes it. Callers set the video info first, because getAd reads it.
 */
package com.tencent.qqlive.mediaad.view.widget;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.controller.QAdWidgetController;
import com.tencent.qqlive.ona.protocol.jce.AdVideoInfo;
import com.tencent.qqlive.qadcore.productflavors.qqlive.SdkDependency;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.AppInfoProvider;
import com.tencent.qqlive.util.QAdStore;

public class QAdWidgetAdControllerWrapper {
    private static final String TAG = QAdWidgetAdControllerWrapper.class.getSimpleName();
    private AppInfoProvider infoProvider;
    private Object oldController;
    private QAdWidgetController newController;
    private boolean isUseNewSDK;
    private AdVideoInfo videoInfo;

    public QAdWidgetAdControllerWrapper(AppInfoProvider appInfoProvider) {
        infoProvider = appInfoProvider;
        isUseNewSDK = true;
        newController = new QAdWidgetController();
        QAdLog.d(TAG, "create wrapper, use new sdk");
    }

    public void setAdVideoInfo(AdVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * The preload request is built from newController's request id and the app info provider, and
     * the push flag is passed through unchanged.
     */
    public void preload(boolean push) {
        if (isUseNewSDK) {
            QAdLog.d(TAG, "preload, use new sdk");
            newController.preload(QAdWidgetAdUtils.createPeloadAdRequest(newController.getRequestId(), infoProvider), push);
        } else {
            QAdLog.d(TAG, "preload, use old sdk");
            SdkDependency.preloadWidgetAd(push);
        }
    }

    public QAdWidgetAdItem getAd(int adType) {
        // With no network, no ad is fetched and null is returned. Callers must handle null both
        // here and when no ad comes back.
        if (!AdCoreSystemUtil.isNetworkAvailable()) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("getAd (type=")
                    .append(adType)
                    .append(") return null because is playing cache video in offline");
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.w(TAG, sb.toString());
            return null;
        }
        // The new-SDK branch asks a freshly built controller, not newController, passing whatever
        // videoInfo was last set, which may be null.
        return isUseNewSDK ? new QAdWidgetController().getAd(videoInfo, adType) : loadAdByOldSDK(videoInfo, adType);
    }

    public void informAdExposure(QAdWidgetAdItem adItem) {
        if (isUseNewSDK) {
            newController.informAdExposure(adItem);
        } else {
            // The old path calls getOldAd, so adItem must be non-null here.
            SdkDependency.informWidgetAdExposure(oldController, adItem.getOldAd());
        }
    }

    /**
     * A null result from the SDK means no ad and is returned as null, not as an empty item.
     */
    private QAdWidgetAdItem loadAdByOldSDK(AdVideoInfo videoInfo, int adType) {
        Object ad = SdkDependency.loadWidgetAd(oldController,
                videoInfo,
                adType,
                infoProvider.vipState(),
                infoProvider.sdtfrom(),
                infoProvider.platform(),
                QAdStore.getInstance().getMid());
        return ad == null ? null : new QAdWidgetAdItem(ad);
    }

    public void destroy() {
        // Teardown runs only when an old controller is present.
        if (oldController != null) {
            SdkDependency.destroyWidgetAdController(oldController);
        }
    }
}
