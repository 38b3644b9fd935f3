/*
 * Holds numeric error codes for upload failure, timeout and cancellation.
 */
package com.tencent.dorlevel.publisher.upload.core;

public class ErrorCodes {
    public static int uploadFailedCode = 10001;
    public static int timeoutCode = 10002;

    public static int cancelledCode = 20001;
}
