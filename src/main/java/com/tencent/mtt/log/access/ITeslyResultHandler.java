/*
 * Callback that receives untyped result arguments and returns a boolean whose meaning
 * implementations define.
 */
package com.tencent.mtt.log.access;

public interface ITeslyResultHandler {
    boolean onTeslyResult(Object... args);
}
