/*
 * Converts a protobuf AdOpenWxProgramAction into a JCE AdOpenMiniProgramItem, copying app name,
 * open URL, trace data, token and the dialog flag, and returns null for null input.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.tencent.qqlive.ona.protocol.jce.AdOpenMiniProgramItem;
import com.tencent.qqlive.ona.protocol.jce.AdUrlItem;
import com.tencent.qqlive.protocol.pb.AdOpenWxProgramAction;

class AdOpenMiniProgramItemConverter implements JCEConverter<AdOpenWxProgramAction, AdOpenMiniProgramItem> {

    @Override
    public AdOpenMiniProgramItem convert(AdOpenWxProgramAction pb) {
        AdOpenMiniProgramItem jce = null;
        if (pb != null) {
            jce = new AdOpenMiniProgramItem();
            // urlItem is created before any other field is set so that open_url can be written
            // into it, and it is never null on a non-null result.
            jce.urlItem = new AdUrlItem();
            jce.appName = pb.app_name;
            jce.urlItem.url = pb.open_url;
            jce.adTraceData = pb.ad_trace_data;
            // A missing disable_dialog is treated as false, and the Boolean is unboxed only after
            // this null check.
            if (pb.disable_dialog != null) {
                jce.disableDialog = pb.disable_dialog;
            } else {
                jce.disableDialog = false;
            }
            jce.token = pb.token;
        }
        return jce;
    }
}
