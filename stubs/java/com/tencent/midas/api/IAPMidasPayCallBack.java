package com.tencent.midas.api;

/**
 * Stand-in for the Midas pay SDK (not served here): the pay callback.
 */
public interface IAPMidasPayCallBack {
    void MidasPayCallBack(APMidasResponse response);

    void MidasPayNeedLogin();
}
