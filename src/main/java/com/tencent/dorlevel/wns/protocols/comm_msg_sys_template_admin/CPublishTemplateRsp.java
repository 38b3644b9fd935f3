/*
 * Carries a publish reply of context, an int ret and errmsg, with the same layout as the preview
 * reply: tags 0, 1 and 2 in that order in both writeTo and readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CPublishTemplateRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String context;
    public int ret;
    public String errmsg;

    /**
     * Defaults leave both strings empty rather than null, so a default reply still writes all
     * three tags.
     */
    public CPublishTemplateRsp() {
        this.context = "";
        this.ret = 0;
        this.errmsg = "";
    }

    public CPublishTemplateRsp(String context) {
        this.context = "";
        this.ret = 0;
        this.errmsg = "";
        this.context = context;
    }

    public CPublishTemplateRsp(String context, int ret) {
        this.context = "";
        this.ret = 0;
        this.errmsg = "";
        this.context = context;
        this.ret = ret;
    }

    public CPublishTemplateRsp(String context, int ret, String errmsg) {
        this.context = "";
        this.ret = 0;
        this.errmsg = "";
        this.context = context;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Strings are guarded against null; ret has no null state and is always written.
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
        // All three tags are read as optional; ret keeps its current value when tag 1 is missing.
        this.context = in.readString(0, false);
        this.ret = in.read(this.ret, 1, false);
        this.errmsg = in.readString(2, false);
    }
}
