// Stand-in for the outside Halley download SDK (not served); members written from the app's callers.
package com.tencent.halley.downloader;

public enum DownloaderTaskCategory {
    Cate_DefaultEase, Cate_CustomMass2
}
