package com.tencent.midas.api.request;

/**
 * Stand-in for the Midas pay SDK (not served here): a request to subscribe to a service.
 */
public class APMidasSubscribeRequest extends APMidasBaseRequest {
    public String serviceCode = "";
    public String serviceName = "";
    public String productId = "";
    public boolean autoPay = false;
}
