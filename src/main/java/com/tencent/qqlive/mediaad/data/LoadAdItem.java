/*
 * Keeps one ad response together with the request that produced it, its error and the time the
 * request was made, so that a later request can reuse it. isValidAd accepts the kept entry only
 * when the new request matches on ad type, vid, cover id and VIP state, and less than ten minutes
 * have passed since requestTime. setRequestTime has to be called when the entry is stored, because
 * with requestTime left at 0 the elapsed time is far beyond the limit and every check fails.
 */
package com.tencent.qqlive.mediaad.data;

import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoResponse;

public class LoadAdItem {

    private AdInsideVideoResponse adResponse;
    private ErrorCode errorCode;
    private AdInsideVideoRequest adRequest;
    private long requestTime;
    /**
     * 600000 ms is 10 minutes. Because the check uses a strict less-than, an entry stored at time
     * t is valid up to t+599999 ms and invalid from t+600000.
     */
    private static final long EXPIRED_TIME = 600000;//广告数据有效期10min

    public AdInsideVideoResponse getAdResponse() {
        return adResponse;
    }

    public void setAdResponse(final AdInsideVideoResponse adResponse) {
        this.adResponse = adResponse;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(final ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public AdInsideVideoRequest getAdRequest() {
        return adRequest;
    }

    public void setAdRequest(final AdInsideVideoRequest adRequest) {
        this.adRequest = adRequest;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(final long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * 判断广告是否有效
     */
    public boolean isValidAd(AdInsideVideoRequest adRequest) {
        // Returns false when the stored request is null, the argument is null, the ad types
        // differ, or either side lacks video info. A null stored vid or cover id also gives false.
        if(this.adRequest != null && adRequest != null && this.adRequest.requestAdType == adRequest.requestAdType
                && this.adRequest.adVideoInfo != null && adRequest.adVideoInfo != null) {
            String vid = this.adRequest.adVideoInfo.vid;
            String cid = this.adRequest.adVideoInfo.coverId;
            int adVipState = this.adRequest.adVipState;
            long currentTime = System.currentTimeMillis();
            if(vid != null && vid.equals(adRequest.adVideoInfo.vid)
                            && cid != null && cid.equals(adRequest.adVideoInfo.coverId)
                            && currentTime - requestTime < EXPIRED_TIME
                            && adVipState == adRequest.adVipState) {
                ///广告视频，非会员前帖没过期，会员前帖不开启
                return  true;
            }
        }
        return false;
    }
}
