package com.tencent.qqlive.qadcommon.interactAd;

/** Stand-in (the ad SDK's IQAdInteractInterface, missing from the tree). */
public interface IQAdInteractInterface {
}
