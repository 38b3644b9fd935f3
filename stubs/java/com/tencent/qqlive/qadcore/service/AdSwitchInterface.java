package com.tencent.qqlive.qadcore.service;

/** Stand-in (the ad SDK's AdSwitchInterface, missing from the tree). */
public interface AdSwitchInterface {
}
