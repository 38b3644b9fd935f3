// Stand-in for the Hippy SDK's Provider: makes one native module when the engine asks for it.
package com.tencent.mtt.hippy.common;

public interface Provider<T> {
    T get();
}
