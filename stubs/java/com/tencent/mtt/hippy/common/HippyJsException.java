// Stand-in for the Hippy SDK's HippyJsException: an error thrown by a page's script, with the script's stack.
package com.tencent.mtt.hippy.common;

public class HippyJsException extends RuntimeException {
    private final String stack;

    public HippyJsException(String message, String stack) {
        super(message);
        this.stack = stack;
    }

    public String getStack() {
        return stack;
    }
}
