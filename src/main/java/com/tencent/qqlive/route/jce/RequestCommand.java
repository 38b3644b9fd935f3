package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RequestCommand extends JceStruct {
    static RequestHead cache_head = new RequestHead();
    static byte[] cache_body = new byte[]{0};
    static BusinessHead cache_businessHead = new BusinessHead();
    public RequestHead head = null;
    public byte[] body = null;
    public BusinessHead businessHead = null;

    public RequestCommand() {
    }

    public RequestCommand(RequestHead head, byte[] body, BusinessHead businessHead) {
        this.head = head;
        this.body = body;
        this.businessHead = businessHead;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (head != null) {
            os.write(head, 0);
        }
        if (body != null) {
            os.write(body, 1);
        }
        if (businessHead != null) {
            os.write(businessHead, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        head = (RequestHead) is.read((JceStruct) cache_head, 0, false);
        body = (byte[]) is.read(cache_body, 1, false);
        businessHead = (BusinessHead) is.read((JceStruct) cache_businessHead, 2, false);
    }
}
