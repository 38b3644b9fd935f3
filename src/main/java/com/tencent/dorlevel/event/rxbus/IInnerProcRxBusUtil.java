/*
 * Hermes contract whose ClassId and MethodId values match InnerProcRxBusUtil, so another process
 * can call its post.
 */
package com.tencent.dorlevel.event.rxbus;

import xiaofei.library.hermes.annotation.ClassId;
import xiaofei.library.hermes.annotation.MethodId;

@ClassId(value = "InnerProcRxBusUtil")
public interface IInnerProcRxBusUtil {

    @MethodId(value = "post")
    void post(Object obj);
}
