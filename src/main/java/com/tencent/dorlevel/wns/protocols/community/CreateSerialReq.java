/*
 * Request that carries a session, a numeric uin and three strings (title, content, cover URL) at
 * tags 0 to 4. Every field is optional on both sides: writeTo skips any null reference, and
 * readFrom marks every tag as not required, so a partly filled request still encodes and decodes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CreateSerialReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared static instance passed to the stream only as the type template for the SUinSession at
     * tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public long uin = 0;
    public String title = "";
    public String content = "";
    public String coverUrl = "";

    public CreateSerialReq() {
    }

    /**
     * Constructors take fields in tag order, each one adding a field. Omitted strings stay "" and
     * are therefore still written, while an omitted session stays null and tag 0 is left out.
     */
    public CreateSerialReq(SUinSession session) {
        this.session = session;
    }

    public CreateSerialReq(SUinSession session, long uin) {
        this.session = session;
        this.uin = uin;
    }

    public CreateSerialReq(SUinSession session, long uin, String title) {
        this.session = session;
        this.uin = uin;
        this.title = title;
    }

    public CreateSerialReq(SUinSession session, long uin, String title, String content) {
        this.session = session;
        this.uin = uin;
        this.title = title;
        this.content = content;
    }

    public CreateSerialReq(SUinSession session, long uin, String title, String content, String coverUrl) {
        this.session = session;
        this.uin = uin;
        this.title = title;
        this.content = content;
        this.coverUrl = coverUrl;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        if (this.session != null) {
            baseOutputStream.write(this.session, 0);
        }
        baseOutputStream.write(this.uin, 1);
        if (this.title != null) {
            baseOutputStream.write(this.title, 2);
        }
        if (this.content != null) {
            baseOutputStream.write(this.content, 3);
        }
        if (this.coverUrl != null) {
            baseOutputStream.write(this.coverUrl, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.session = (SUinSession) baseInputStream.read(cache_session, 0, false);
        // An absent uin yields the field's current value, so a reused object keeps its old uin
        // rather than dropping to 0.
        this.uin = baseInputStream.read(this.uin, 1, false);
        this.title = baseInputStream.readString(2, false);
        this.content = baseInputStream.readString(3, false);
        this.coverUrl = baseInputStream.readString(4, false);
    }
}
