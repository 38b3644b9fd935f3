package com.tencent.qqlive.util;

/**
 * Stand-in (the host's app info for ad requests, missing from the tree): the user's VIP state and the
 * player's sdtfrom and platform codes that an ad request carries.
 */
public interface AppInfoProvider {
    int vipState();

    String sdtfrom();

    String platform();
}
