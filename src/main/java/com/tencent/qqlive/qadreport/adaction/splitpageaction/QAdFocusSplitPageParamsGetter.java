/*
 * Supplies split landing page values for a focus image ad by decoding the feed info's data payload
 * into an AdFocusPoster once, during construction. The title and image URL come from
 * image_poster.poster, and the vid comes from video_info. Advertiser info is built from the finish
 * mask's title, its image and the first title of its action button. Each getter returns "" or null
 * when a link in its chain is missing. A missing video_info therefore gives an empty vid, and the
 * base buildParams then returns null. No order item is supplied.
 */
package com.tencent.qqlive.qadreport.adaction.splitpageaction;

import android.content.Context;

import com.tencent.qqlive.ona.protocol.jce.AdAdvertiserInfo;
import com.tencent.qqlive.protocol.pb.AdFeedInfo;
import com.tencent.qqlive.protocol.pb.AdFocusPoster;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.qadreport.adaction.jceconverter.PBParseUtils;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;

/**
 * @desc 焦点图广告拼装落地页参数
 */
public class QAdFocusSplitPageParamsGetter extends QAdSplitPageParamsBaseGetter {

    /**
     * Stays null when the feed info was null, so every getter then takes its fallback.
     */
    private AdFocusPoster mAdPBFocusPoster;


    public QAdFocusSplitPageParamsGetter(Context context,
                                         int type,
                                         AdFeedInfo adFeedInfo,
                                         QAdStandardClickReportInfo.ClickExtraInfo clickExtraInfo,
                                         long playTime) {
        super(context, type, adFeedInfo, clickExtraInfo, playTime);
        // Runs after the base constructor has already parsed the same feed info for reports and
        // actions.
        initData(adFeedInfo);
    }

    private void initData(AdFeedInfo adFeedInfo) {
        if (adFeedInfo != null) {
            // The poster is decoded from the generic data field, and whatever the parser returns
            // is stored as is.
            mAdPBFocusPoster = PBParseUtils.parseAnyData(AdFocusPoster.class, adFeedInfo.data);
        }
    }

    @Override
    String getVideoTitle() {
        return mAdPBFocusPoster != null && mAdPBFocusPoster.image_poster != null && mAdPBFocusPoster.image_poster.poster != null
                ? mAdPBFocusPoster.image_poster.poster.title
                : "";
    }

    @Override
    String getImgUrl() {
        return mAdPBFocusPoster != null && mAdPBFocusPoster.image_poster != null && mAdPBFocusPoster.image_poster.poster != null
                ? mAdPBFocusPoster.image_poster.poster.image_url
                : "";
    }

    @Override
    String getVid() {
        return mAdPBFocusPoster != null && mAdPBFocusPoster.video_info != null
                ? mAdPBFocusPoster.video_info.vid : "";
    }

    /**
     * An advertiser object is created only when the whole chain down to action_title is non-null.
     * For example, a finish mask with a title and an image but no action button gives null, not a
     * partial object.
     */
    @Override
    AdAdvertiserInfo getAdAdvertiserInfo() {
        AdAdvertiserInfo finishAdvertiserInfo =
                mAdPBFocusPoster != null && mAdPBFocusPoster.style_info != null
                        && mAdPBFocusPoster.style_info.finish_mask_info != null
                        && mAdPBFocusPoster.style_info.finish_mask_info.action_button != null
                        && mAdPBFocusPoster.style_info.finish_mask_info.action_button.action_title != null ?
                        new AdAdvertiserInfo() : null;
        // A non-null object here means the guarded chain was complete, so the reads below cannot
        // meet a null on that chain.
        if (finishAdvertiserInfo != null) {
            finishAdvertiserInfo.advertiserName = mAdPBFocusPoster.style_info.finish_mask_info.title;
            finishAdvertiserInfo.advertiserIconUrl = mAdPBFocusPoster.style_info.finish_mask_info.image_url;
            finishAdvertiserInfo.advertiserActionName = mAdPBFocusPoster.style_info.finish_mask_info.action_button.action_title.first_title;
        }
        return finishAdvertiserInfo;
    }


    /**
     * Keeps the base's null, so focus page params carry no order item.
     */
    @Override
    public AdOrderItem getAdOrderItem() {
        return null;
    }
}
