/*
 * Shows a full-size "ivb" ad inside the anchor view and, when its first ad item is rich media,
 * loads it into an mraid view. requestAd takes one of two paths. When the feature and config allow
 * anchor ads, it builds the response through AnchorAdHelper and handlerAdResponse. Otherwise it
 * uses the superclass request. On show, the view attaches itself to mAnchor, starts the mraid view
 * and posts a timeout that removes it if rich media has not pinged. For anchor responses,
 * currentCreativeItem is taken from the first binding's first order, and its extra report and
 * click items are added to every ping. Touches go to the mraid view whenever one exists.
 */
package com.tencent.ads.v2.normalad.ivb;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdTickerInfo;
import com.tencent.ads.data.CreativeItem;
import com.tencent.ads.data.NewAnchorBindingItem;
import com.tencent.ads.data.ReportClickItem;
import com.tencent.ads.data.ReportItem;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.utility.FeatureUtils;
import com.tencent.ads.v2.anchorad.AnchorAdHelper;
import com.tencent.ads.v2.normalad.IvbAd;
import com.tencent.ads.v2.normalad.NormalAdView;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class IvbAdView extends NormalAdView implements IvbAd {

    private static final String TAG = IvbAdView.class.getSimpleName();
    /**
     * Set only by handlerAdResponse with isAnchor true, so it stays null on the superclass request
     * path. Both ping overrides then behave exactly like the superclass.
     */
    private CreativeItem currentCreativeItem;

    public IvbAdView(Context context) {
        super(context);
    }

    @Override
    public void requestAd(AdRequest adRequest) {
        // Both the feature switch and the config flag must be true for the anchor path. If either
        // is false, the superclass request is used as the fallback.
        if (FeatureUtils.isSupportAnchorAd() && AdConfig.getInstance().isJoinAnchorAd()) {
            handlerAnchorAdResponse(adRequest);     // 锚定的回包处理
            SLog.d(TAG, "requestAd -> join anchor ad");
        } else {
            super.requestAd(adRequest);     // 原来的回包处理 （兜底）
        }
    }

    @Override
    protected void showAdView() {
        super.showAdView();
        addIvbAd();
    }

    private void addIvbAd() {
        SLog.d(TAG, "addIvbAd");
        // With no response or an empty item array, nothing is attached, no timer is posted and the
        // monitor is not updated.
        if (mAdResponse == null || mAdResponse
                .getAdItemArray().length == 0) {
            return;
        }
        final AdItem ivbAdItem = mAdResponse
                .getAdItemArray()[0];  // IVB总是认为只有一个ad item
        // Monitor updates happen on the calling thread. Only the view-hierarchy work below is
        // posted through runOnUiThread.
        mAdMonitor.setAdQualityArray(mAdResponse
                .getMediaItemStats());
        mAdMonitor.addOid(String.valueOf(ivbAdItem.getOid()));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                setFocusable(true);
                requestFocus();
                // The getParent check keeps a repeated show from adding this view a second time,
                // since Android's addView throws IllegalStateException for a child that already
                // has a parent.
                if (mAnchor != null && getParent() == null) {
                    mAnchor.setBackgroundColor(Color.TRANSPARENT);
                    mAnchor.addView(IvbAdView.this, params);
                }
                SLog.d(TAG, new StringBuilder().append("ivbAdItem: ")
                        .append(ivbAdItem).toString());
                if (ivbAdItem != null && ivbAdItem.isRichMediaAd()) {
                    String url = ivbAdItem.getRichMediaUrl();
                    // The error code is set before the mraid view loads, so it records that rich
                    // media has not pinged yet.
                    mErrorCode = new ErrorCode(240,
                            "Richmedia is not pinged.");
                    // Passes 0 as the highest support level when the ivb config flag allows it,
                    // and 2 otherwise.
                    int highestSupport = AdConfig.getInstance().isAllowIvbAdUseX5() ? 0 : 2;
                    showMraidAdView(url, ivbAdItem.useSafeInterface(), IvbAdView.this, null, highestSupport);
                    // 计时，超时后自动移除RichMedia View，防止RichMedia View不可见时仍占用全部空间
                    checkRichMediaTimeout();
                }
            }
        });
    }

    /**
     * RichMedia View 超时时间
     */
    protected int getRomoveRichMediaViewTimeout() {
        // 15 * 1000 gives a 15000 ms wait before checkRichMediaTimeout removes an unpinged rich
        // media view.
        return 15 * 1000;
    }

    /**
     * 计时，RichMedia View 超时后，自动移除RichMedia View，防止RichMedia View不可见时仍占用全部空间
     */
    private void checkRichMediaTimeout() {
        int richMediaTimeout = getRomoveRichMediaViewTimeout();
        // An override returning zero or a negative value disables the timer, so the rich media
        // view is never removed automatically.
        if (richMediaTimeout > 0) {
            // Assigning the posted runnable to delayCheckRunnable lets destroyUI's removeCallbacks
            // cancel this exact instance. Without it, the field's initial runnable would be
            // removed instead and this one could still fire after teardown.
            postDelayed(delayCheckRunnable = new Runnable() {
                @Override
                public void run() {
                    // If isRichMediaPinged is still false after the timeout, the whole ad is
                    // removed and closed through removeRichMediaView.
                    if (isRichMediaPinged == false) {
                        SLog.w(TAG, "rich media timeout, remove rich view");
                        removeRichMediaView();
                    }
                }
            }, richMediaTimeout);
        }
    }

    @Override
    public AdTickerInfo getTickerInfo() {
        // Both ZC values must be non-negative. For example, time 30 and index 0 give
        // AdTickerInfo(mAdType, -1, 30, 0), while -1 in either falls back to the superclass
        // ticker.
        if (mAdRequest != null && mAdRequest.getZCTime() > -1
                && mAdRequest.getZCIndex() > -1) {
            return new AdTickerInfo(mAdType, -1, mAdRequest.getZCTime(),
                    mAdRequest.getZCIndex());
        } else {
            return super.getTickerInfo();
        }
    }

    @Override
    protected void removeRichMediaView() {
        // After the superclass removes the view, the listener is told the ivb is destroyed and the
        // ad is closed. A rich media timeout therefore ends the whole ad.
        super.removeRichMediaView();
        if (mAdListener != null) {
            mAdListener.onIvbDestoryed();
        }
        close();
    }

    protected void handlerAnchorAdResponse(final AdRequest adRequest) {
        // anchor回包处理
        AnchorAdHelper.createAdResponse(adRequest, new AnchorAdHelper.CreateAdResponseListener() {
            @Override
            public ErrorCode onCreateFinishInThread(AdResponse adResponse) {
                // The ErrorCode from prefetching the items' material is returned to AnchorAdHelper
                // as the result of this step.
                return fetchFodder(adResponse.getAdItemArray());    // 素材预下载
            }

            @Override
            public void onCreateFinish(AdResponse adResponse) {
                // Loading is marked finished before handling, on both the success and the failure
                // callback.
                isAdLoadingFinished = true;
                handlerAdResponse(adResponse, true);      // 回包的处理和展示
            }

            @Override
            public void onCreateFailed(AdResponse adResponse, ErrorCode errorCode) {
                isAdLoadingFinished = true;
                fireFailedEvent(errorCode); //广告请求和处理失败
                // Only error code 101 sends the empty ping, and it always uses the response's
                // first ad item.
                if (errorCode.getCode() == 101) {
                    AdPing.doEmptyPing(adResponse, adResponse.getAdItemArray()[0]);    // 空包的处理上报
                }
            }
        });
    }

    public void handlerAdResponse(AdResponse adResponse, boolean isAnchor) {
        // The superclass handles every response. The anchor flag only adds the creative lookup
        // below.
        super.handlerAdResponse(adResponse);
        if (isAnchor) {
            AdItem adItem = getCurrentAdItem();
            if (adItem != null) {
                NewAnchorBindingItem[] anchorBindingArray = adResponse.getAnchorBindingItems();
                if (anchorBindingArray != null && anchorBindingArray.length != 0) {
                    // Only the first binding and its first order item are used. Their creative id
                    // is looked up in the current ad item, and a null result leaves
                    // currentCreativeItem null.
                    NewAnchorBindingItem anchorBinding = anchorBindingArray[0];
                    if (anchorBinding != null && anchorBinding.getOrderList() != null && anchorBinding.getOrderList().length > 0) {
                        NewAnchorBindingItem.OrderListItem orderListItem = anchorBinding.getOrderList()[0];
                        if (orderListItem != null) {
                            currentCreativeItem = adItem.getCreativeItem(orderListItem.getCreId());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void handlePing(AdRequest adRequest, int reason, int extraNum, boolean isImpression, boolean force) {
        super.handlePing(adRequest, reason, extraNum, isImpression, force);

        // Third-party and SDK pings for the anchor creative are sent after the superclass ping,
        // with the same extraNum and force values.
        if (currentCreativeItem != null) {
            if (currentCreativeItem.getReportOtherItems() != null) {
                ReportItem[] reportOthers = currentCreativeItem.getReportOtherItems();
                for (ReportItem reportOtherItem : reportOthers) {
                    AdPing.doThirdPing(reportOtherItem, extraNum, force);
                }
            }
            if (currentCreativeItem.getReportSdkItems() != null) {
                ReportItem[] reportOthers = currentCreativeItem.getReportSdkItems();
                for (ReportItem reportItem : reportOthers) {
                    AdPing.doSdkPing(reportItem, extraNum, force);
                }
            }
        }
    }

    @Override
    protected void handleClickPing(ReportClickItem[] reportClickItems) {
        if (currentCreativeItem != null) {
            // The merged list keeps the given items first, then the creative's click items. For
            // example, 2 given and 1 creative item give 3 in that order, and null input
            // contributes nothing.
            List<ReportClickItem> allReportClickItemList = new ArrayList<ReportClickItem>();
            if (reportClickItems != null) {
                for (ReportClickItem reportClickItem : reportClickItems) {
                    allReportClickItemList.add(reportClickItem);
                }
            }
            if (currentCreativeItem.getReportClickItems() != null) {
                ReportClickItem[] reportOthers = currentCreativeItem.getReportClickItems();
                for (ReportClickItem reportClickItem : reportOthers) {
                    allReportClickItemList.add(reportClickItem);
                }
            }
            super.handleClickPing(allReportClickItemList.toArray(new ReportClickItem[0]));
        } else {
            super.handleClickPing(reportClickItems);
        }
    }

    @Override
    public boolean onTouchEvent(View view, MotionEvent event) {
        // While an mraid view exists, touch handling is delegated entirely to it.
        if (mBaseMraidAdView != null) {
            return mBaseMraidAdView.onTouchEvent(view, event);
        } else {
            return super.onTouchEvent(view, event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mBaseMraidAdView != null) {
            // Returning false without calling super skips this view group's own dispatch and
            // reports the event as not consumed.
            return false;   // 如果mraid，本身即可接受事件
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * The initial runnable has the same timeout behaviour. checkRichMediaTimeout replaces it with
     * the instance it actually posts.
     */
    private Runnable delayCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRichMediaPinged == false) {
                SLog.w(TAG, "rich media timeout, remove rich view");
                removeRichMediaView();
            }
        }
    };

    @Override
    protected void destroyUI() {
        // The pending timeout is cancelled first, so it cannot call removeRichMediaView and close
        // on a torn-down view.
        removeCallbacks(delayCheckRunnable);
        super.destroyUI();
    }
}
