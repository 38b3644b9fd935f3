// Stand-in for the outside Halley download SDK (not served); members written from the app's callers.
package com.tencent.halley;

import com.tencent.halley.downloader.Downloader;

public class DownloaderManager {
    private static HalleyInitParam initParam;

    public static void init(HalleyInitParam param) {
        initParam = param;
    }

    /** Returns the process-wide downloader, so tasks created through either entry point are shared. */
    public static Downloader newInstance(HalleyInitParam param) {
        return HalleyAgent.getDownloader(param);
    }
}
