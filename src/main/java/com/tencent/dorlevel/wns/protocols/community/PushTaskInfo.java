/*
 * Carries a string on tag 0 and a long on tag 1, and both are optional when read. writeTo sends
 * the string only if it is non-null and always sends the long.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushTaskInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public String taskSysTransfer;
    
    public long channel_type;
    
    public PushTaskInfo() {
        this.taskSysTransfer = "";
        this.channel_type = 0L;
    }
    
    public PushTaskInfo(String taskSysTransfer, long channel_type) {
        this.taskSysTransfer = "";
        this.channel_type = 0L;
        this.taskSysTransfer = taskSysTransfer;
        this.channel_type = channel_type;
    }
    
    @Override
    public void writeTo(JceOutputStream output) {
        if (this.taskSysTransfer != null) {
            output.write(this.taskSysTransfer, 0);
        }
        // The long is a primitive and has no null state, so tag 1 is present in every encoded
        // message.
        output.write(this.channel_type, 1);
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        this.taskSysTransfer = input.readString(0, false);
        // The current channel_type is the fallback, so a missing tag 1 keeps 0 on a fresh
        // instance.
        this.channel_type = input.read(this.channel_type, 1, false);
    }
    
    /**
     * Sets only the string. channel_type stays 0, and writeTo still emits it on tag 1.
     */
    public PushTaskInfo(String taskSysTransfer) {
        this.taskSysTransfer = "";
        this.channel_type = 0L;
        this.taskSysTransfer = taskSysTransfer;
    }
}
