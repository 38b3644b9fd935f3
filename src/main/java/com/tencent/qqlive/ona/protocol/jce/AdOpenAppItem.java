package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdOpenAppItem extends JceStruct {
    static PackageAction cache_packageAction = new PackageAction();
    static AdDownloadItem cache_downloadItem = new AdDownloadItem();
    public PackageAction packageAction = null;
    public AdDownloadItem downloadItem = null;
    public String packageName = "";
    public String appName = "";
    public int openFailedAction = 0;

    public AdOpenAppItem() {
    }

    public AdOpenAppItem(PackageAction packageAction, AdDownloadItem downloadItem, String packageName, String appName, int openFailedAction) {
        this.packageAction = packageAction;
        this.downloadItem = downloadItem;
        this.packageName = packageName;
        this.appName = appName;
        this.openFailedAction = openFailedAction;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (packageAction != null) {
            os.write(packageAction, 0);
        }
        if (downloadItem != null) {
            os.write(downloadItem, 1);
        }
        if (packageName != null) {
            os.write(packageName, 2);
        }
        if (appName != null) {
            os.write(appName, 3);
        }
        os.write(openFailedAction, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        packageAction = (PackageAction) is.read((JceStruct) cache_packageAction, 0, false);
        downloadItem = (AdDownloadItem) is.read((JceStruct) cache_downloadItem, 1, false);
        packageName = is.readString(2, false);
        appName = is.readString(3, false);
        openFailedAction = is.read(openFailedAction, 4, false);
    }
}
