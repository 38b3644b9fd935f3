/*
 * Split landing page getter whose title, image URL, vid and advertiser info are all supplied by
 * the caller and returned unchanged. Only the report, action and position data come from the feed
 * info, which the base class parses.
 */
package com.tencent.qqlive.qadreport.adaction.splitpageaction;

import android.content.Context;

import com.tencent.qqlive.ona.protocol.jce.AdAdvertiserInfo;
import com.tencent.qqlive.protocol.pb.AdFeedInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;

/**
 * @desc 沉浸式广告落地页参数获取类
 */
public class QAdImmersiveSplitPageParamsGetter extends QAdSplitPageParamsBaseGetter {
    private String mVideoTitle;
    private String mVideoImgUrl;
    /**
     * An empty vid here makes the base buildParams return null instead of params.
     */
    private String mVid;
    private AdAdvertiserInfo mAdvertiserInfo;

    public QAdImmersiveSplitPageParamsGetter(Context context,
                                             int type,
                                             AdFeedInfo adFeedInfo,
                                             QAdStandardClickReportInfo.ClickExtraInfo clickExtraInfo,
                                             long playTime,
                                             String videoTitle,
                                             String videoImgUrl,
                                             String vid,
                                             AdAdvertiserInfo advertiserInfo) {
        // The base parses the feed info before these caller values are stored.
        super(context, type, adFeedInfo, clickExtraInfo, playTime);
        mVideoTitle = videoTitle;
        mVideoImgUrl = videoImgUrl;
        mVid = vid;
        mAdvertiserInfo = advertiserInfo;
    }

    @Override
    String getVideoTitle() {
        return mVideoTitle;
    }

    @Override
    String getImgUrl() {
        return mVideoImgUrl;
    }

    @Override
    String getVid() {
        return mVid;
    }

    @Override
    AdAdvertiserInfo getAdAdvertiserInfo() {
        return mAdvertiserInfo;
    }
}
