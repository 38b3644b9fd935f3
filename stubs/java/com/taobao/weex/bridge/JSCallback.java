// Stand-in for the Weex SDK (pre-0.19 API; not served): the JS function a module method answers.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
