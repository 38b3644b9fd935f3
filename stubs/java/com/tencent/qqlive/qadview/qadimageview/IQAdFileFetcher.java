package com.tencent.qqlive.qadview.qadimageview;

import android.graphics.Bitmap;

/** Stand-in (the ad SDK's file fetcher interface, missing from the tree): images and files fetched by address, checked by MD5. */
public interface IQAdFileFetcher {
    void fetchImg(String url, String md5);

    void fetchImg(String url, String md5, String fileName);

    Bitmap fetchImgSync(String url, String md5);

    void fetchFile(String url, String md5);

    void fetchFile(String url, String md5, String fileName);

    void fetchZipFile(String url, String md5, String fileName);
}
