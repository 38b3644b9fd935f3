/*
 * Copies the url of a protobuf AdJumpAction into a new JCE AdUrlItem, or returns null when the
 * input is null.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.tencent.qqlive.ona.protocol.jce.AdUrlItem;
import com.tencent.qqlive.protocol.pb.AdJumpAction;

class AdUrlItemConverter implements JCEConverter<AdJumpAction, AdUrlItem> {

    @Override
    public AdUrlItem convert(AdJumpAction pb) {
        AdUrlItem jce = null;
        if (pb != null) {
            jce = new AdUrlItem();
            jce.url = pb.url;
        }
        return jce;
    }
}
