package com.tencent.ads.data;

import java.io.Serializable;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The app an ad offers to download: its package, version, store channel and whether to download and install at once.
public class DownloadItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String pname;
    public int versionCode;
    public String channelId;
    public boolean autoDownload;
    public boolean autoInstall;
}
