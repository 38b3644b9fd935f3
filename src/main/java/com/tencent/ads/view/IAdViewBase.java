package com.tencent.ads.view;

import com.tencent.ads.service.AdResponse;
import com.tencent.qqlive.mediaad.data.ErrorCode;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The request side of an ad view: ask the ad service, cancel, take the response or the failure.
public interface IAdViewBase {
    void requestAd(AdRequest adRequest);

    void cancelRequestAd();

    void handlerAdResponse(AdResponse adResponse);

    void fireFailedEvent(ErrorCode errorCode);
}
