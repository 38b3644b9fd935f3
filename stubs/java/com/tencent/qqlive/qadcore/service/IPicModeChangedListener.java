package com.tencent.qqlive.qadcore.service;

/** Stand-in (the ad SDK's IPicModeChangedListener, missing from the tree). */
public interface IPicModeChangedListener {
    void onPicModeChangedModeChanged(boolean isInPictureMode);
}
