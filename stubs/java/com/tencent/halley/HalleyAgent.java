// Stand-in for the outside Halley download SDK (not served); members written from the app's callers.
package com.tencent.halley;

import com.tencent.halley.downloader.Downloader;

public class HalleyAgent {
    private static Downloader downloader;

    public static synchronized Downloader getDownloader(HalleyInitParam param) {
        if (downloader == null) {
            downloader = new Downloader();
        }
        return downloader;
    }
}
