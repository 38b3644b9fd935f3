// Stand-in for the HTTP DNS SDK (not served); members written from the app's caller (download/downloader/
// DownloadManager.initMSDK). It resolves nothing: the downloads use the system's DNS.
package com.tencent.msdk.dns;

import android.content.Context;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void WGSetDnsOpenId(String openId) {
    }
}
