// Stand-in for the WNS SDK's client API, which no package registry serves. Written from what
// this project's code calls: the one service is the loopback stand-in.
package com.tencent.wns.client.inte;

public final class WnsClientFactory {
    private static final WnsService SERVICE = new LoopbackWnsService();

    private WnsClientFactory() {
    }

    public static WnsService getThirdPartyWnsService() {
        return SERVICE;
    }
}
