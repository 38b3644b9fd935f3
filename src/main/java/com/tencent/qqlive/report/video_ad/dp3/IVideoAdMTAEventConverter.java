package com.tencent.qqlive.report.video_ad.dp3;

/**
 * Maps a video ad error code to its MTA event key.
 */
public interface IVideoAdMTAEventConverter {
    String getMTAEventKey(int errorCode);
}
