/*
 * Supplies the split landing page values for a feed image ad. The title and image URL come from
 * the inner poster of the image poster, and both fall back to "" when either level is null. The
 * vid and the advertiser info are the caller's values, returned unchanged. The order item is read
 * from the feed info. The base constructor has already parsed the shared report and action data
 * before this constructor stores its own fields.
 */
package com.tencent.qqlive.qadreport.adaction.splitpageaction;

import android.content.Context;

import com.tencent.qqlive.ona.protocol.jce.AdAdvertiserInfo;
import com.tencent.qqlive.protocol.pb.AdFeedImagePoster;
import com.tencent.qqlive.protocol.pb.AdFeedInfo;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;

/**
 * @desc Feed图片广告拼装落地页参数
 */
public class QAdFeedSplitPageParamsGetter extends QAdSplitPageParamsBaseGetter {
    /**
     * 流广告数据
     */
    private AdFeedInfo mAdFeedInfo;
    /**
     * Only its inner poster is read, for the title and the image URL.
     */
    private AdFeedImagePoster mAdFeedImagePoster;
    private AdAdvertiserInfo mAdAdvertiserInfo;
    /**
     * Returned as given, so an empty value passed in makes the base buildParams return null.
     */
    private String mVid;

    public QAdFeedSplitPageParamsGetter(Context context,
                                        int type,
                                        AdFeedInfo adFeedInfo,
                                        AdFeedImagePoster adFeedImagePoster,
                                        AdAdvertiserInfo adAdvertiserInfo,
                                        QAdStandardClickReportInfo.ClickExtraInfo clickExtraInfo,
                                        long playTime,
                                        String vid) {
        super(context, type, adFeedInfo, clickExtraInfo, playTime);
        mVid = vid;
        mAdFeedInfo = adFeedInfo;
        mAdFeedImagePoster = adFeedImagePoster;
        mAdAdvertiserInfo = adAdvertiserInfo;
    }


    @Override
    String getVideoTitle() {
        return mAdFeedImagePoster != null && mAdFeedImagePoster.poster != null ? mAdFeedImagePoster.poster.title : "";
    }

    @Override
    String getImgUrl() {
        return mAdFeedImagePoster != null && mAdFeedImagePoster.poster != null ? mAdFeedImagePoster.poster.image_url : "";
    }

    @Override
    String getVid() {
        return mVid;
    }

    @Override
    AdAdvertiserInfo getAdAdvertiserInfo() {
        return mAdAdvertiserInfo;
    }

    /**
     * Overrides the base's null so that the feed's order item goes into the page params, and gives
     * null when no feed info was passed.
     */
    @Override
    public AdOrderItem getAdOrderItem() {
        return mAdFeedInfo != null ? mAdFeedInfo.order_item : null;
    }

}
