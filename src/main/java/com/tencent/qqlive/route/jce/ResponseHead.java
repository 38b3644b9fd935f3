package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ResponseHead extends JceStruct {
    public int requestId = 0;
    public int cmdId = 0;
    public int errCode = 0;

    public ResponseHead() {
    }

    public ResponseHead(int requestId, int cmdId, int errCode) {
        this.requestId = requestId;
        this.cmdId = cmdId;
        this.errCode = errCode;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(requestId, 0);
        os.write(cmdId, 1);
        os.write(errCode, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        requestId = is.read(requestId, 0, false);
        cmdId = is.read(cmdId, 1, false);
        errCode = is.read(errCode, 2, false);
    }
}
