package com.tencent.qqlive.qadreport.universal;

/**
 * Reports an ad video's play state changes and play progress.
 */
public interface IUVPlayerEventReporter {
    void onUpdatePlayState(UVPlayerEvent event);

    void onUpdatePlayProgress(UVPlayerEvent event);
}
