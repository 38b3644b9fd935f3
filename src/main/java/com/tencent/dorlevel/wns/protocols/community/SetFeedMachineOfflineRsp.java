/*
 * Reply to the machine-offline request holding one optional string at tag 0. It is omitted on
 * write when null and not required on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetFeedMachineOfflineRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String reserved = "";

    public SetFeedMachineOfflineRsp() {
    }

    public SetFeedMachineOfflineRsp(String reserved) {
        this.reserved = reserved;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.reserved != null) {
            outputStream.write(this.reserved, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.reserved = inputStream.readString(0, false);
    }
}
