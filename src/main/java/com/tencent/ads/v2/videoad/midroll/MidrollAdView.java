/*
 * Mid-roll video ad view that can take its ads from an anchor-ad response instead of a normal
 * request. When anchor ads are supported and enabled, requestAd builds the response through
 * AnchorAdHelper, handles it like a normal one and keeps the first anchor binding item. That
 * binding item then adds third-party, SDK and click reports from the matching creative on top of
 * the base pings. Resume and failure both end the ad early when loading has not finished or the
 * error code is 101.
 */
package com.tencent.ads.v2.videoad.midroll;

import android.content.Context;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.CreativeItem;
import com.tencent.ads.data.NewAnchorBindingItem;
import com.tencent.ads.data.ReportClickItem;
import com.tencent.ads.data.ReportItem;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.utility.FeatureUtils;
import com.tencent.ads.v2.anchorad.AnchorAdHelper;
import com.tencent.ads.v2.videoad.VideoAd;
import com.tencent.ads.v2.videoad.VideoAdView;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class MidrollAdView extends VideoAdView {

    private static final String TAG = MidrollAdView.class.getSimpleName();

    /**
     * Stays null unless an anchor response carried binding items; while null, the ping overrides
     * below do only the base work.
     */
    private NewAnchorBindingItem bindingItem;

    public MidrollAdView(Context context) {
        super(context);
    }

    @Override
    public void requestAd(AdRequest adRequest) {
        // Both the feature check and the config flag must hold; otherwise the normal request path
        // runs.
        if(FeatureUtils.isSupportAnchorAd() && AdConfig.getInstance().isJoinAnchorAd()){
            SLog.d(TAG, "requestAd -> join anchor ad");
            handlerAnchorAdResponse(adRequest);
        }else{
            super.requestAd(adRequest);
        }
    }

    protected void handlerAnchorAdResponse(final AdRequest adRequest){

        AnchorAdHelper.createAdResponse(adRequest,
                new AnchorAdHelper.CreateAdResponseListener() {
            @Override
            public ErrorCode onCreateFinishInThread(AdResponse adResponse) {
                return null;
            }

            @Override
            public void onCreateFinish(AdResponse adResponse) {
                // Marked finished before handling, so informVideoResumed and fireFailedEvent no
                // longer take the REQUEST_TIMEOUT skip branch.
                isAdLoadingFinished = true;
                handlerAdResponse(adResponse, true);
            }

            @Override
            public void onCreateFailed(AdResponse adResponse, ErrorCode errorCode) {
                // Set before fireFailedEvent because that override reads the flag; left false, it
                // would also skip the ad with REQUEST_TIMEOUT.
                isAdLoadingFinished = true;
                fireFailedEvent(errorCode);
            }
        });
        SLog.d(TAG, "handlerAnchorAdResponse -> handlerAdResponse");
    }

    /**
     * Base handling runs first; only when it leaves a current ad item does an anchor response
     * store its first binding item, e.g. with bindings [b0, b1] only b0 is kept.
     */
    public void handlerAdResponse(AdResponse adResponse, boolean isAnchorAd) {
        super.handlerAdResponse(adResponse);
        if(isAnchorAd && getCurrentAdItem() != null){
            NewAnchorBindingItem[] bindingItems = adResponse.getAnchorBindingItems();
            if(bindingItems != null && bindingItems.length != 0){
                bindingItem = bindingItems[0];
            }
        }
    }

    @Override
    protected void handlePing(AdRequest adRequest, int pingType, int eventId,
                              boolean needSdkPing, boolean isSuccess) {
        super.handlePing(adRequest, pingType, eventId, needSdkPing, isSuccess);

        // pingType serves as the index into the order list, e.g. pingType 2 needs at least three
        // entries; otherwise only the base ping is sent.
        if(bindingItem != null && bindingItem.getOrderList() != null
                && bindingItem.getOrderList().length > pingType){

            NewAnchorBindingItem.OrderListItem orderListItem =
                    bindingItem.getOrderList()[pingType];
            AdItem adItem = getCurrentAdItem();

            if(orderListItem != null && adItem != null) {
                // The order entry names a creative id, and that creative of the current ad item
                // supplies the extra reports, each sent with the same event id and success flag.
                CreativeItem creativeItem =
                        adItem.getCreativeItem(orderListItem.getCreId());
                if(creativeItem != null) {
                    if(creativeItem.getReportOtherItems() != null){
                        ReportItem[] reportOtherItems = creativeItem.getReportOtherItems();
                        for (ReportItem reportOtherItem : reportOtherItems) {
                            AdPing.doThirdPing(reportOtherItem, eventId, isSuccess);
                        }
                    }

                    if (creativeItem.getReportSdkItems() != null) {
                        ReportItem[] reportSdkItems = creativeItem.getReportSdkItems();
                        for (ReportItem reportItem : reportSdkItems) {
                            AdPing.doSdkPing(reportItem, eventId, isSuccess);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void handleClickPing(ReportClickItem[] reportClickItems) {

        // Here the current ad index picks the order entry, unlike handlePing, which indexes by
        // ping type.
        if(bindingItem != null && bindingItem.getOrderList() != null
                && bindingItem.getOrderList().length > mCurrentAdItemIndex){

            NewAnchorBindingItem.OrderListItem orderListItem =
                    bindingItem.getOrderList()[mCurrentAdItemIndex];
            AdItem adItem = getCurrentAdItem();

            if(orderListItem != null && adItem != null) {
                CreativeItem creativeItem =
                        adItem.getCreativeItem(orderListItem.getCreId());
                if(creativeItem != null){

                    // Merged list keeps the passed items first and appends the creative's click
                    // reports, then hands all of them to the base in one call; the return stops a
                    // second base call.
                    List<ReportClickItem> allReportClickItems = new ArrayList<ReportClickItem>();

                    if(reportClickItems != null){
                        for(ReportClickItem item : reportClickItems){
                            allReportClickItems.add(item);
                        }
                    }

                    if(creativeItem.getReportClickItems() != null){
                        ReportClickItem[] curReportClickItems =
                                creativeItem.getReportClickItems();
                        for(ReportClickItem item : curReportClickItems){
                            allReportClickItems.add(item);
                        }
                    }

                    ReportClickItem[] allReportClickItemArray =
                            allReportClickItems.toArray(new ReportClickItem[]{});
                    super.handleClickPing(allReportClickItemArray);

                    return;
                }
            }
        }
        // Reached when there is no binding, the index is out of range or no creative matches; the
        // passed items go to the base unchanged.
        super.handleClickPing(reportClickItems);
    }

    /**
     * Inform Ad that we resume play video
     */
    @Override
    public void informVideoResumed() {
        super.informVideoResumed();

        // Still loading when the video resumes means the ad is skipped with cause REQUEST_TIMEOUT;
        // after loading, error code 101 sends an empty ping and destroys the view.
        if(!isAdLoadingFinished){
            informAdSkipped(VideoAd.SkipCause.REQUEST_TIMEOUT);
        }else if(mErrorCode != null && mErrorCode.getCode() == 101){
            doEmptyPing(true);
            destroy();
        }
    }

    /***
     * Fire failed event
     */
    @Override
    public void fireFailedEvent(ErrorCode errorCode) {
        super.fireFailedEvent(errorCode);

        // Same checks as informVideoResumed, run after the base has handled the error.
        if(!isAdLoadingFinished){
            informAdSkipped(VideoAd.SkipCause.REQUEST_TIMEOUT);
        }else if(mErrorCode != null && mErrorCode.getCode() == 101){
            doEmptyPing(true);
            destroy();
        }
    }
}
