// Stand-in for the GDT ad SDK's status (com.qq.e, not served): the version of this stand-in.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getSDKVersion() {
        return "0";
    }
}
