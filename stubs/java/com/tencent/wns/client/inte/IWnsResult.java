// Stand-in for the WNS SDK's client API, which no package registry serves. Written from what
// this project's code calls.
package com.tencent.wns.client.inte;

public interface IWnsResult {

    interface IWnsTransferResult {
        int getWnsCode();

        String getErrMsg();

        byte[] getBusiBuffer();
    }

    interface IWnsBindResult {
        int getWnsCode();

        int getWnsSubCode();

        String getErrMsg();
    }
}
