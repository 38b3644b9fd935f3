/*
 * Copies the horizontal and vertical canvas URLs from a protobuf AdOpenCanvasAction into a JCE
 * AdOpenCanvasItem; null input gives null.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.tencent.qqlive.ona.protocol.jce.AdOpenCanvasItem;
import com.tencent.qqlive.protocol.pb.AdOpenCanvasAction;

class AdOpenCanvasItemConverter implements JCEConverter<AdOpenCanvasAction, AdOpenCanvasItem> {

    @Override
    public AdOpenCanvasItem convert(AdOpenCanvasAction pb) {
        AdOpenCanvasItem jce = null;
        if (pb != null) {
            jce = new AdOpenCanvasItem();
            jce.horizontalUrl = pb.horizontal_url;
            jce.verticalUrl = pb.vertical_url;
        }
        return jce;
    }
}
