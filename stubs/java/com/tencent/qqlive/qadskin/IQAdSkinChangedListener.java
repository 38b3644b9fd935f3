package com.tencent.qqlive.qadskin;

/** Stand-in (the ad SDK's IQAdSkinChangedListener, missing from the tree). */
public interface IQAdSkinChangedListener {
}
