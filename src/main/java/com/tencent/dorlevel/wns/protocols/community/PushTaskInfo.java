package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * taskSysTransfer on tag 0 is skipped when null. channel_type on tag 1 is a long and is always
 * written.
 */
public final class PushTaskInfo extends O0000Oo0 {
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
    public void writeTo(O0000OOo output) {
        if (this.taskSysTransfer != null) {
            output.O000000o(this.taskSysTransfer, 0);
        }
        output.O000000o(this.channel_type, 1);
    }
    
    @Override
    public void readFrom(O0000O0o_2 input) {
        this.taskSysTransfer = input.O000000o(0, false);
        // Both tags are read with the flag false; the current channel_type, 0 on a fresh instance,
        // is passed to the reader.
        this.channel_type = input.O000000o(this.channel_type, 1, false);
    }
    
    public PushTaskInfo(String taskSysTransfer) {
        this.taskSysTransfer = "";
        this.channel_type = 0L;
        this.taskSysTransfer = taskSysTransfer;
    }
}
