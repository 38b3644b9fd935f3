/*
 * Handles one tagged STMsg for a uin, looked up by its tag.
 */
package com.tencent.wns.data.push;

import com.tencent.wns.jce.PUSHAPI.STMsg;

public interface StMsgHandler
{
    boolean handleStMsg(STMsg msg, Long uin);
}
