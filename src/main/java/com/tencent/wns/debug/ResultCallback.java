/*
 * Single-method callback that delivers an event code, a data object and a block value.
 */
package com.tencent.wns.debug;

public interface ResultCallback {

    public void onEvent(int event, Object data, int block);

}
