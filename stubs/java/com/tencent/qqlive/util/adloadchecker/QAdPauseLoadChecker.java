package com.tencent.qqlive.util.adloadchecker;

/** Stand-in (the ad SDK's pause-ad checker, missing from the tree): the common checks. */
public class QAdPauseLoadChecker extends QAdCommonLoadChecker {
}
