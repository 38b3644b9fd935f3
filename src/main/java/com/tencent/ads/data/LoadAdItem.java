package com.tencent.ads.data;

import com.tencent.ads.service.AdResponse;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// An ad loaded ahead of playback (PreloadAdView): the request, when it was made, and its response or error.
// Not the newer SDK's qqlive/mediaad/data/LoadAdItem, which holds that SDK's JCE request and response.
public class LoadAdItem {
    private AdRequest adRequest;
    private long requestTime;
    private AdResponse adResponse;
    private ErrorCode errorCode;

    public void setAdRequest(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setAdResponse(AdResponse adResponse) {
        this.adResponse = adResponse;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
