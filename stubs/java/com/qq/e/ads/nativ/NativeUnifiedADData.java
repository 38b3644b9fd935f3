// Stand-in for the GDT ad SDK (com.qq.e, not served): one loaded native ad. The stand-in loader loads none.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    String getDesc();

    void resume();

    void destroy();
}
