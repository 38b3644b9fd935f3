// Stand-in for the Hippy SDK's Promise: a native module answers a JavaScript call through it.
package com.tencent.mtt.hippy.modules;

public interface Promise {
    void resolve(Object value);

    void reject(Object error);
}
