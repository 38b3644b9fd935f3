/*
 * Carries a response record of one int code and three strings, and converts it to and from the JCE
 * tagged binary format. writeTo emits each field under a fixed tag, 0 to 3, and readFrom reads the
 * same tags back. The two methods must stay in step, because renumbering a tag on only one side
 * would decode data into the wrong field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDailySelSummaryRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String err_msg = "";
    public String summary = "";
    public String feed_id = "";

    public SGetDailySelSummaryRsp() {
    }

    public SGetDailySelSummaryRsp(int ret) {
        this.ret = ret;
    }

    public SGetDailySelSummaryRsp(int ret, String err_msg) {
        this.ret = ret;
        this.err_msg = err_msg;
    }

    public SGetDailySelSummaryRsp(int ret, String err_msg, String summary) {
        this.ret = ret;
        this.err_msg = err_msg;
        this.summary = summary;
    }

    public SGetDailySelSummaryRsp(int ret, String err_msg, String summary, String feed_id) {
        this.ret = ret;
        this.err_msg = err_msg;
        this.summary = summary;
        this.feed_id = feed_id;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        // Each string is written only when it is non-null. A field can be null only if a
        // constructor was given null, since all three default to non-null values.
        if (this.err_msg != null) {
            output.write(this.err_msg, 1);
        }
        if (this.summary != null) {
            output.write(this.summary, 2);
        }
        if (this.feed_id != null) {
            output.write(this.feed_id, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // ret is read with its current value as the fallback, so a stream that lacks tag 0 leaves
        // it unchanged, which is 0 on a fresh instance.
        this.ret = input.read(this.ret, 0, false);
        this.err_msg = input.readString(1, false);
        this.summary = input.readString(2, false);
        this.feed_id = input.readString(3, false);
    }
}
