package com.tencent.midas.api;

/**
 * Stand-in for the Midas pay SDK (not served here): the result handed to the pay callback.
 */
public class APMidasResponse {
    public int resultCode;
    public String resultMsg = "";
    public int realSaveNum;
    public int payChannel;
    public int payState;
    public int provideState;

    @Override
    public String toString() {
        return "APMidasResponse(resultCode=" + resultCode + ", payState=" + payState + ", resultMsg=" + resultMsg + ")";
    }
}
