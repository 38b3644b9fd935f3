/*
 * Maps a protobuf AdWebAction to a JCE AdH5UrlItem, returning null for null input.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.tencent.qqlive.ona.protocol.jce.AdH5UrlItem;
import com.tencent.qqlive.protocol.pb.AdWebAction;
import com.tencent.qqlive.qadutils.QAdPBParseUtils;

class AdH5UrlItemConverter implements JCEConverter<AdWebAction, AdH5UrlItem> {

    private static final int H5_URL_INVALID = 0;
    private static final int H5_URL_VALID = 1;

    @Override
    public AdH5UrlItem convert(AdWebAction pb) {
        AdH5UrlItem jce = null;
        if (pb != null) {
            jce = new AdH5UrlItem();
            jce.dstLinkUrlAppendParams = pb.dst_link_url_append_params;
            // A missing webview type defaults to 1, not 0.
            jce.webviewType = pb.webview_type != null ? pb.webview_type.intValue() : 1;
            jce.adxSplashH5Url = pb.url;
            // The landing_url_valid flag is stored as the integer H5_URL_VALID (1) or
            // H5_URL_INVALID (0) rather than as a boolean.
            jce.h5UrlValid = QAdPBParseUtils.toBoolean(pb.landing_url_valid) ? H5_URL_VALID : H5_URL_INVALID;
        }
        return jce;
    }
}
