package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdDownloadItem extends JceStruct {
    static AdUrlItem cache_urlItem = new AdUrlItem();
    static RemindInstallItem cache_remindInstallItem = new RemindInstallItem();
    public AdUrlItem urlItem = null;
    public String packageName = "";
    public String appName = "";
    public String appIconUrl = "";
    public int versionCode = 0;
    public String channelId = "";
    public int downloadType = 0;
    public boolean autoDownload = false;
    public boolean autoInstall = false;
    public RemindInstallItem remindInstallItem = null;

    public AdDownloadItem() {
    }

    public AdDownloadItem(AdUrlItem urlItem, String packageName, String appName, String appIconUrl, int versionCode, String channelId, int downloadType, boolean autoDownload, boolean autoInstall, RemindInstallItem remindInstallItem) {
        this.urlItem = urlItem;
        this.packageName = packageName;
        this.appName = appName;
        this.appIconUrl = appIconUrl;
        this.versionCode = versionCode;
        this.channelId = channelId;
        this.downloadType = downloadType;
        this.autoDownload = autoDownload;
        this.autoInstall = autoInstall;
        this.remindInstallItem = remindInstallItem;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (urlItem != null) {
            os.write(urlItem, 0);
        }
        if (packageName != null) {
            os.write(packageName, 1);
        }
        if (appName != null) {
            os.write(appName, 2);
        }
        if (appIconUrl != null) {
            os.write(appIconUrl, 3);
        }
        os.write(versionCode, 4);
        if (channelId != null) {
            os.write(channelId, 5);
        }
        os.write(downloadType, 6);
        os.write(autoDownload, 7);
        os.write(autoInstall, 8);
        if (remindInstallItem != null) {
            os.write(remindInstallItem, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        urlItem = (AdUrlItem) is.read((JceStruct) cache_urlItem, 0, false);
        packageName = is.readString(1, false);
        appName = is.readString(2, false);
        appIconUrl = is.readString(3, false);
        versionCode = is.read(versionCode, 4, false);
        channelId = is.readString(5, false);
        downloadType = is.read(downloadType, 6, false);
        autoDownload = is.read(autoDownload, 7, false);
        autoInstall = is.read(autoInstall, 8, false);
        remindInstallItem = (RemindInstallItem) is.read((JceStruct) cache_remindInstallItem, 9, false);
    }
}
