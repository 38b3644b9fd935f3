/*
 * Copies a protobuf AdDownloadAction into a JCE AdDownloadItem field by field, and returns null
 * for null input. Wrapper-typed flags and numbers go through QAdPBParseUtils or explicit null
 * checks. The download URL is wrapped in a new AdUrlItem, and an optional reminder message becomes
 * a RemindInstallItem.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.ona.protocol.jce.AdUrlItem;
import com.tencent.qqlive.ona.protocol.jce.RemindInstallItem;
import com.tencent.qqlive.protocol.pb.AdDownloadAction;
import com.tencent.qqlive.protocol.pb.AdDownloadReminder;
import com.tencent.qqlive.qadutils.QAdPBParseUtils;

class AdDownloadItemConverter implements JCEConverter<AdDownloadAction, AdDownloadItem> {

    @Override
    public AdDownloadItem convert(AdDownloadAction pb) {
        AdDownloadItem jce = null;
        if (pb != null) {
            jce = new AdDownloadItem();
            jce.appIconUrl = pb.app_icon_url;
            jce.appName = pb.app_name;
            jce.packageName = pb.package_name;
            jce.autoDownload = QAdPBParseUtils.toBoolean(pb.auto_download);
            jce.autoInstall = QAdPBParseUtils.toBoolean(pb.auto_install);
            jce.channelId = pb.channel_id;
            jce.versionCode = QAdPBParseUtils.toInt(pb.version_code);
            // A missing download type becomes 0; otherwise the enum's wire value is stored.
            jce.downloadType = pb.download_type == null ? 0 : pb.download_type.getValue();
            // urlItem is created for every non-null input, even when download_url is null, so the
            // wrapper itself is never null.
            AdUrlItem adUrlItem = new AdUrlItem();
            adUrlItem.url = pb.download_url;
            jce.urlItem = adUrlItem;
            jce.remindInstallItem = convertReminder(pb.reminder);
        }
        return jce;
    }

    /**
     * Returns null when there is no reminder. A null install flag gives 0 and a null time gives 0,
     * and remind_time is narrowed to an int with intValue.
     */
    private RemindInstallItem convertReminder(AdDownloadReminder pb) {
        RemindInstallItem jce = null;
        if (pb != null) {
            jce = new RemindInstallItem();
            jce.remindInstallType = pb.remind_install_type != null && pb.remind_install_type ? 1 : 0;
            jce.remindTime = pb.remind_time != null ? pb.remind_time.intValue() : 0;
            jce.remindTitle = pb.remind_title;
        }
        return jce;
    }
}
