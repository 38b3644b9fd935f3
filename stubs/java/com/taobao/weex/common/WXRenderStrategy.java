// Stand-in for the Weex SDK (pre-0.19 API; not served): how a page's bundle is rendered.
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE
}
