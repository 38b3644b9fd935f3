/*
 * Converts a protobuf AdShareItem into the JCE share item, copying titles, image, URL and page,
 * and derives shareFromH5 from data_source.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.tencent.qqlive.protocol.pb.AdShareItem;
import com.tencent.qqlive.qadutils.QAdPBParseUtils;

class AdShareItemConverter implements JCEConverter<AdShareItem, com.tencent.qqlive.ona.protocol.jce.AdShareItem> {

    private static final int SHARE_FROM_H5 = 1;
    private static final int SHARE_FROM_REMOTE = 2;

    @Override
    public com.tencent.qqlive.ona.protocol.jce.AdShareItem convert(AdShareItem pb) {
        com.tencent.qqlive.ona.protocol.jce.AdShareItem jce = null;
        // Null input returns null, and so does an explicit share_enable of false. A missing flag
        // passes this check and is treated as enabled.
        if (pb != null && (pb.share_enable == null || pb.share_enable)) {
            jce = new com.tencent.qqlive.ona.protocol.jce.AdShareItem();
            jce.shareEnable = (QAdPBParseUtils.toBoolean(pb.share_enable));
            jce.shareImgUrl = pb.share_img_url;
            jce.shareSubtitle = pb.share_subtitle;
            jce.shareTitle = pb.share_title;
            jce.shareUrl = pb.share_url;
            jce.sharePage = pb.share_page;
            // shareFromH5 is true only when data_source equals SHARE_FROM_H5 (1);
            // SHARE_FROM_REMOTE is never checked.
            jce.shareFromH5 = QAdPBParseUtils.toInt(pb.data_source) == SHARE_FROM_H5;
        }
        return jce;
    }
}
