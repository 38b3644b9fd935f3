package com.tencent.qqlive.util.adloadchecker;

/** Stand-in (the ad SDK's checker for ads that are never held back, missing from the tree): every check passes. */
public class QAdNotChecker extends QAdBaseLoadChecker {
}
