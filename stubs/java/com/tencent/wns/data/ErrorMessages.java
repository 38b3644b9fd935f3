// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's table of error texts; the stand-in names the code.
package com.tencent.wns.data;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String getMessage(int code) {
        return "wns error " + code;
    }
}
