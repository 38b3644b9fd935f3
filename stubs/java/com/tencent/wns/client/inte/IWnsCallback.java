// Stand-in for the WNS SDK's client API, which no package registry serves. Written from what
// this project's code calls.
package com.tencent.wns.client.inte;

public interface IWnsCallback {

    interface WnsTransferCallback {
        void onTransferFinished(IWnsResult.IWnsTransferResult result);
    }

    interface WnsBindCallback {
        void onBindFinished(IWnsResult.IWnsBindResult result);
    }
}
