/*
 * Serializes a URL, a type code, an id and an error code under JCE tags 0 to 3. Null strings are
 * skipped on write, and every tag is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.report;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportVideoDataReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public ReportVideoDataReq() {
        url = "";
        type = 0;
        id = "";
        errcode = 0;
    }

    /**
     * Field initializers run before this body, so unset fields keep "" and 0; for example, new
     * ReportVideoDataReq("a", 2) leaves id as "" and errcode as 0.
     */
    public ReportVideoDataReq(String url) {
        this.url = url;
    }

    public ReportVideoDataReq(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public ReportVideoDataReq(String url, int type, String id) {
        this.url = url;
        this.type = type;
        this.id = id;
    }

    public ReportVideoDataReq(String url, int type, String id, int errcode) {
        this.url = url;
        this.type = type;
        this.id = id;
        this.errcode = errcode;
    }

    public String url = "";

    public int type = 0;

    public String id = "";

    public int errcode = 0;

    @Override
    public void writeTo(JceOutputStream jce) {
        if (null != url) {
            jce.write(url, 0);
        }
        jce.write(type, 1);
        if (null != id) {
            jce.write(id, 2);
        }
        jce.write(errcode, 3);
    }


    @Override
    public void readFrom(JceInputStream jce) {
        // Reads follow the same ascending tag order as writeTo; the int reads fall back to the
        // current field value when their tag is missing.
        url = jce.readString(0, false);
        type = jce.read(type, 1, false);
        id = jce.readString(2, false);
        errcode = jce.read(errcode, 3, false);
    }
}
