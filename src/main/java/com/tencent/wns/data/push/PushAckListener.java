/*
 * Decides whether the non-duplicate messages of a push may be acked.
 */
package com.tencent.wns.data.push;

import com.tencent.wns.jce.PUSHAPI.STMsg;

import java.util.List;

public interface PushAckListener
{
    boolean onAck(long uin, List<STMsg> messages, byte flag);
}
