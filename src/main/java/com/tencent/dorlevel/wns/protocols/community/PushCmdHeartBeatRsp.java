/*
 * Describes a heartbeat reply with a raw byte payload on tag 0, an interval on tag 1 and a
 * one-byte status on tag 2. The payload is always written and is required on read. The two numeric
 * fields are optional on read and fall back to the values the instance already holds.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushCmdHeartBeatRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    // Template instance used by readFrom to decode tag 0
    static byte[] cache_trigger_cmd;

    public byte[] trigger_cmd;
    
    public int heartbeat_interval;
    
    public byte accountStatus;
    
    public PushCmdHeartBeatRsp() {
        this.trigger_cmd = null;
        this.heartbeat_interval = 0;
        this.accountStatus = 0;
    }
    
    public PushCmdHeartBeatRsp(byte[] trigger_cmd, int heartbeat_interval, byte accountStatus) {
        this.trigger_cmd = null;
        this.heartbeat_interval = 0;
        this.accountStatus = 0;
        this.trigger_cmd = trigger_cmd;
        this.heartbeat_interval = heartbeat_interval;
        this.accountStatus = accountStatus;
    }
    
    @Override
    public void writeTo(JceOutputStream output) {
        // trigger_cmd is written unconditionally, which matches the required read of tag 0 in
        // readFrom.
        output.write(this.trigger_cmd, 0);
        output.write(this.heartbeat_interval, 1);
        output.write(this.accountStatus, 2);
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        this.trigger_cmd = (byte[]) input.read(PushCmdHeartBeatRsp.cache_trigger_cmd, 0, true);
        // The current field value is passed as the fallback, so on a fresh instance a missing tag
        // leaves the value at 0.
        this.heartbeat_interval = input.read(this.heartbeat_interval, 1, false);
        this.accountStatus = input.read(this.accountStatus, 2, false);
    }
    
    /**
     * Leaves interval and status at 0. Both are primitives and are still written, so the receiver
     * always sees tags 1 and 2.
     */
    public PushCmdHeartBeatRsp(byte[] trigger_cmd) {
        this.trigger_cmd = null;
        this.heartbeat_interval = 0;
        this.accountStatus = 0;
        this.trigger_cmd = trigger_cmd;
    }
    
    /**
     * Sets the payload and interval only. accountStatus stays 0 and still goes out on tag 2.
     */
    public PushCmdHeartBeatRsp(byte[] trigger_cmd, int heartbeat_interval) {
        this.trigger_cmd = null;
        this.heartbeat_interval = 0;
        this.accountStatus = 0;
        this.trigger_cmd = trigger_cmd;
        this.heartbeat_interval = heartbeat_interval;
    }
    
    static {
        (PushCmdHeartBeatRsp.cache_trigger_cmd = (byte[])new byte[1])[0] = 0;
    }
}
