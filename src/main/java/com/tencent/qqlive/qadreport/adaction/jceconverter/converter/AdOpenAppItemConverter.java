/*
 * Builds a JCE AdOpenAppItem from a protobuf AdOpenAppAction. The failure-action enum becomes an
 * integer, and the nested download item is converted through JCEConvertManager. The clipboard
 * string and the open URL are packed into a new PackageAction, and the app and package names are
 * copied from the nested download item.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.ona.protocol.jce.AdOpenAppItem;
import com.tencent.qqlive.ona.protocol.jce.PackageAction;
import com.tencent.qqlive.protocol.pb.AdOpenAppAction;
import com.tencent.qqlive.protocol.pb.AdOpenAppFailedAction;
import com.tencent.qqlive.qadreport.adaction.jceconverter.JCEConvertManager;

class AdOpenAppItemConverter implements JCEConverter<AdOpenAppAction, AdOpenAppItem> {

    @Override
    public AdOpenAppItem convert(AdOpenAppAction pb) {
        AdOpenAppItem jce = null;
        if (pb != null) {
            jce = new AdOpenAppItem();
            jce.openFailedAction = convertOpenFailedAction(pb.open_failed_action);
            jce.downloadItem = (AdDownloadItem) JCEConvertManager.get().convert(pb.download_item);
            PackageAction packageAction;
            packageAction = new PackageAction();
            packageAction.coordinatesStr = pb.clipboard_str;
            packageAction.url = pb.open_url;
            jce.packageAction = packageAction;
            // Without a download item, both names fall back to the empty string instead of null.
            jce.packageName = pb.download_item != null ? pb.download_item.package_name : "";
            jce.appName = pb.download_item != null ? pb.download_item.app_name : "";
        }
        return jce;
    }

    /**
     * Shifts the enum's wire value down by one, so value 1 becomes 0 and value 3 becomes 2; a null
     * action gives 0.
     */
    private int convertOpenFailedAction(AdOpenAppFailedAction failedAction) {
        return failedAction != null ? failedAction.getValue() - 1 : 0;
    }
}
