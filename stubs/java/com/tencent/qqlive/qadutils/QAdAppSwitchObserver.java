package com.tencent.qqlive.qadutils;

/** Stand-in (the ad SDK's QAdAppSwitchObserver, missing from the tree). */
public class QAdAppSwitchObserver {
}
