package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ResponseCommand extends JceStruct {
    static ResponseHead cache_head = new ResponseHead();
    static byte[] cache_body = new byte[]{0};
    public ResponseHead head = null;
    public byte[] body = null;

    public ResponseCommand() {
    }

    public ResponseCommand(ResponseHead head, byte[] body) {
        this.head = head;
        this.body = body;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (head != null) {
            os.write(head, 0);
        }
        if (body != null) {
            os.write(body, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        head = (ResponseHead) is.read((JceStruct) cache_head, 0, false);
        body = (byte[]) is.read(cache_body, 1, false);
    }
}
