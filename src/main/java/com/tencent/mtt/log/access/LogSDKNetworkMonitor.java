/*
 * Returns an integer result code from pinging the given target string.
 */
package com.tencent.mtt.log.access;

public interface LogSDKNetworkMonitor {
    int getPingNetworkRetCode(String target);
}
