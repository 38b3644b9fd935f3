/*
 * Declares the operations of a packet sender: a readiness check, state notifications with an
 * optional code or keyed data, a reset, and send variants for packets and requests, all but reset
 * returning a boolean.
 */
package com.tencent.wns.debug;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.request.Request2;

public interface WnsSendHandler {
    boolean isReady();

    boolean notifyState(int state);

    boolean notifyStateWithCode(int state, int code);

    boolean notifyStateWithData(int state, String key, Object data);

    void reset();

    boolean sendPacket(long id, int type, byte[] data, byte flag, Request2 request);

    boolean sendPacketSimple(long id, int type, byte[] data, Request2 request);

    boolean sendRequest(long id, int type);

    boolean sendRequestWithTicket(long id, int type, B2Ticket ticket);
}
