/*
 * Carries a preview reply made of a context string, an int result code and a message string, and
 * encodes it to and decodes it from JCE tags 0, 1 and 2; writeTo and readFrom use the same tags in
 * the same order.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CPreviewTemplateRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String context;
    public int ret;
    public String errmsg;

    public CPreviewTemplateRsp() {
        this.context = "";
        this.ret = 0;
        this.errmsg = "";
    }

    public CPreviewTemplateRsp(String context) {
        this.context = "";
        this.ret = 0;
        this.errmsg = "";
        this.context = context;
    }

    public CPreviewTemplateRsp(String context, int ret) {
        this.context = "";
        this.ret = 0;
        this.errmsg = "";
        this.context = context;
        this.ret = ret;
    }

    public CPreviewTemplateRsp(String context, int ret, String errmsg) {
        this.context = "";
        this.ret = 0;
        this.errmsg = "";
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // ret is always written, while context and errmsg are left out when null; e.g. a reply
        // built with a null errmsg carries only tags 0 and 1.
        if (this.context != null) {
            out.write(this.context, 0);
        }
        out.write(this.ret, 1);
        if (this.errmsg != null) {
            out.write(this.errmsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.context = in.readString(0, false);
        // The current ret is the fallback when tag 1 is missing.
        this.ret = in.read(this.ret, 1, false);
        this.errmsg = in.readString(2, false);
    }
}
