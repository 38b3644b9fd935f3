package com.tencent.ads.service;

import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Turns the VideoInfo answered for an AdRequest into its AdResponse (the same fields the widget
// controller copies); an answer without ad items is "no ad" (error 101).
public class AdResponseCreator {
    private final AdRequest adRequest;

    public AdResponseCreator(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public AdResponse create(LivesRequest request, VideoInfo videoInfo) throws AdException {
        if (videoInfo == null || videoInfo.getAdItem() == null) {
            throw new AdException(new ErrorCode(101, "no ad for this vid."));
        }
        int type = request != null ? request.adType() : (adRequest != null ? adRequest.getAdType() : 0);
        AdResponse response = new AdResponse(adRequest, null, null, type);
        if (adRequest != null) {
            response.setVid(adRequest.getVid());
            response.setCid(adRequest.getCid());
        }
        response.setAdItemArray(videoInfo.getAdItem());
        response.setTpid(videoInfo.getTpid());
        response.setAid(videoInfo.getAid());
        response.setOaid(videoInfo.getOaid());
        response.setAnchorRuleItems(videoInfo.getAnchorRuleItems());
        response.setIsVip(videoInfo.isVip());
        response.setAdFlag(videoInfo.getAdFlag());
        response.setVideoDuration(videoInfo.getVideoDuration());
        response.setAdSelector(videoInfo.isAdSlector());
        return response;
    }
}
