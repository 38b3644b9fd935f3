// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's marker exception for a logged state.
package com.tencent.base.util;

public class ThrowableWrapper extends RuntimeException {
    private ThrowableWrapper(String message) {
        super(message);
    }

    public static ThrowableWrapper create(String message) {
        return new ThrowableWrapper(message);
    }
}
