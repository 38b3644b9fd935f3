/*
 * Holds a publish request with a context string, two int identifiers and an env string, and
 * serializes it to and from JCE tags 0 to 3. Constructors fill defaults first and then overwrite
 * the leading fields given, and writeTo and readFrom must keep the same tag numbers in the same
 * order.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CPublishTemplateReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String context;
    public int contentId;
    public int id;
    public String env;

    public CPublishTemplateReq() {
        this.context = "";
        this.contentId = 0;
        this.id = 0;
        this.env = "";
    }

    public CPublishTemplateReq(String context) {
        this.context = "";
        this.contentId = 0;
        this.id = 0;
        this.env = "";
        this.context = context;
    }

    public CPublishTemplateReq(String context, int contentId) {
        this.context = "";
        this.contentId = 0;
        this.id = 0;
        this.env = "";
        this.context = context;
        this.contentId = contentId;
    }

    public CPublishTemplateReq(String context, int contentId, int id) {
        this.context = "";
        this.contentId = 0;
        this.id = 0;
        this.env = "";
        this.context = context;
        this.contentId = contentId;
        this.id = id;
    }

    /**
     * Every field is overwritten here; a null env replaces the empty default and makes writeTo
     * omit tag 3.
     */
    public CPublishTemplateReq(String context, int contentId, int id, String env) {
        this.context = "";
        this.contentId = 0;
        this.id = 0;
        this.env = "";
        this.context = context;
        this.contentId = contentId;
        this.id = id;
        this.env = env;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The two ints are always written and the strings only when non-null; e.g. new
        // CPublishTemplateReq("c", 5) emits tags 0 to 3 with id 0 and env as the empty default.
        if (this.context != null) {
            out.write(this.context, 0);
        }
        out.write(this.contentId, 1);
        out.write(this.id, 2);
        if (this.env != null) {
            out.write(this.env, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.context = in.readString(0, false);
        // The current field value is the fallback when tag 1 or 2 is absent.
        this.contentId = in.read(this.contentId, 1, false);
        this.id = in.read(this.id, 2, false);
        this.env = in.readString(3, false);
    }
}
