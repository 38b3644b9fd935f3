package com.tencent.qqlive.qadcommon.encryption;

/**
 * Stand-in (the ad exchange's request-id cipher, missing from the tree): the key belongs to the ad
 * service, which is not here, so the id goes on as it is.
 */
public class QADAdxEncryDataUtils {
    public static String encryDataWithRequestId(String requestId) {
        return requestId;
    }
}
