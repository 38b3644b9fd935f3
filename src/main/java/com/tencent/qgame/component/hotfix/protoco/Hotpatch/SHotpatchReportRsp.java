/*
 * Hot patch report response carrying one int result code under JCE tag 0, written and read
 * symmetrically.
 */
package com.tencent.qgame.component.hotfix.protoco.Hotpatch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 热补丁上报回包
 */
public final class SHotpatchReportRsp extends JceStruct {

    /**
     * 结果码
     */
    public int code = 0;

    public SHotpatchReportRsp() {
    }

    public SHotpatchReportRsp(int code) {
        this.code = code;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(code, 0);
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Passes the current code along with tag 0 and false.
        code = _os.read(code, 0, false);
    }

}
