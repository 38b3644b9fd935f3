/*
 * Returns an error code and a configuration string as JCE tags 0 and 1.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdCommonConfigResponse extends JceStruct {
    public String configJson = "";
    public int errCode = 0;

    public AdCommonConfigResponse() {
    }

    public AdCommonConfigResponse(int errCode, String configJson) {
        this.errCode = errCode;
        this.configJson = configJson;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.errCode, 0);
        if (this.configJson != null) {
            out.write(this.configJson, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // errCode is required on read, while configJson is optional and omitted on write when
        // null.
        this.errCode = in.read(this.errCode, 0, true);
        this.configJson = in.readString(1, false);
    }
}
