package com.tencent.midas.api.request;

/**
 * Stand-in for the Midas pay SDK (not served here): a request to buy game currency.
 */
public class APMidasGameRequest extends APMidasBaseRequest {
}
