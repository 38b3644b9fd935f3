/*
 * Carries a medal id and an int status as JCE tags 0 and 1; writeTo always emits both and readFrom
 * marks both required, so a payload missing either fails to decode. The shorter constructors leave
 * omitted fields at 0, and readFrom overwrites both fields in tag order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MedalState extends JceStruct {
    private static final long serialVersionUID = 0;
    public long medal_id = 0;
    public int status = 0;

    public MedalState() {
    }

    public MedalState(long medalId) {
        this.medal_id = medalId;
    }

    public MedalState(long medalId, int status) {
        this.medal_id = medalId;
        this.status = status;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream iLiveAdapterPlugin) {
        iLiveAdapterPlugin.write(this.medal_id, 0);
        iLiveAdapterPlugin.write(this.status, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream JceInputStream) {
        this.medal_id = JceInputStream.read(this.medal_id, 0, true);
        this.status = JceInputStream.read(this.status, 1, true);
    }
}
