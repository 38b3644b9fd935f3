package com.tencent.qqlive.qadcore.service;

/** Stand-in (the ad SDK's IApkDownloadListener, missing from the tree). */
public interface IApkDownloadListener {
}
