/*
 * Three-field JCE record (request_id, code, msg) under tags 0 to 2. readFrom mirrors writeTo tag
 * for tag, and each constructor resets all three fields to "", 0 and "" before applying its
 * arguments.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQCloudReportActionRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.request_id) {
            _os.write(this.request_id, 0);
        }
        // code is always written; request_id and msg are dropped when they are null.
        _os.write(this.code, 1);
        if (null != this.msg) {
            _os.write(this.msg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.request_id = _is.readString(0, false);
        // If tag 1 is absent, code keeps its current value, which is 0 after the no-argument
        // constructor.
        this.code = _is.read(this.code, 1, false);
        this.msg = _is.readString(2, false);
    }

    public SQCloudReportActionRsp() {
        this.request_id = "";
        this.code = 0;
        this.msg = "";
    }

    public SQCloudReportActionRsp(String request_id) {
        this.request_id = "";
        this.code = 0;
        this.msg = "";
        this.request_id = request_id;
    }

    public SQCloudReportActionRsp(String request_id, int code) {
        this.request_id = "";
        this.code = 0;
        this.msg = "";
        this.request_id = request_id;
        this.code = code;
    }

    public SQCloudReportActionRsp(String request_id, int code, String msg) {
        this.request_id = "";
        this.code = 0;
        this.msg = "";
        this.request_id = request_id;
        this.code = code;
        this.msg = msg;
    }

    public String request_id;

    public int code;

    public String msg;
}
