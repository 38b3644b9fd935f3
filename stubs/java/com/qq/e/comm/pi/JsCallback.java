// Stand-in for the GDT ad SDK's answer to a page's ad call (com.qq.e, not served): the script to run in the page.
package com.qq.e.comm.pi;

public interface JsCallback {
    void callback(String script);
}
