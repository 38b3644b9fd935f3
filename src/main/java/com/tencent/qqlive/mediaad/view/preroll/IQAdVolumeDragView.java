package com.tencent.qqlive.mediaad.view.preroll;

/**
 * The volume bar of the pre-roll ad view.
 */
public interface IQAdVolumeDragView {
    void refreshVolume(float percent, float volume);

    int getAdSoundMuteDrawable();

    int getAdSoundDrawable();
}
