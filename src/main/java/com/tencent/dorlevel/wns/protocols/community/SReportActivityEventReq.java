/*
 * Request struct reporting an activity event: a session, three int identifiers and a button name
 * under JCE tags 0 to 4. Constructors take arguments in tag order, and each resets every field
 * before applying its arguments. writeTo omits the session and the name when they are null.
 * readFrom decodes the session through the shared cache_session prototype.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportActivityEventReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype that tells the reader which struct to build for tag 0. It is created once in the
     * static block.
     */
    static SUinSession cache_session;
    public int act_id;
    public int button_id;
    public String button_name;
    public int pro_id;
    public SUinSession session;

    /**
     * The session starts null, so a default-constructed request writes no tag 0.
     */
    public SReportActivityEventReq() {
        this.session = null;
        this.pro_id = 0;
        this.act_id = 0;
        this.button_id = 0;
        this.button_name = "";
    }

    public SReportActivityEventReq(SUinSession session) {
        this.session = null;
        this.pro_id = 0;
        this.act_id = 0;
        this.button_id = 0;
        this.button_name = "";
        this.session = session;
    }

    public SReportActivityEventReq(SUinSession session, int pro_id) {
        this.session = null;
        this.pro_id = 0;
        this.act_id = 0;
        this.button_id = 0;
        this.button_name = "";
        this.session = session;
        this.pro_id = pro_id;
    }

    public SReportActivityEventReq(SUinSession session, int pro_id, int act_id) {
        this.session = null;
        this.pro_id = 0;
        this.act_id = 0;
        this.button_id = 0;
        this.button_name = "";
        this.session = session;
        this.pro_id = pro_id;
        this.act_id = act_id;
    }

    public SReportActivityEventReq(SUinSession session, int pro_id, int act_id, int button_id) {
        this.session = null;
        this.pro_id = 0;
        this.act_id = 0;
        this.button_id = 0;
        this.button_name = "";
        this.session = session;
        this.pro_id = pro_id;
        this.act_id = act_id;
        this.button_id = button_id;
    }

    /**
     * Full form, with arguments mapping one to one onto tags 0 to 4 in order.
     */
    public SReportActivityEventReq(SUinSession session, int pro_id, int act_id, int button_id, String button_name) {
        this.session = null;
        this.pro_id = 0;
        this.act_id = 0;
        this.button_id = 0;
        this.button_name = "";
        this.session = session;
        this.pro_id = pro_id;
        this.act_id = act_id;
        this.button_id = button_id;
        this.button_name = button_name;
    }

    /**
     * The three ints are always written, so an id of 0 is sent explicitly rather than omitted.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        jceOutputStream.write(this.pro_id, 1);
        jceOutputStream.write(this.act_id, 2);
        jceOutputStream.write(this.button_id, 3);
        if (this.button_name != null) {
            jceOutputStream.write(this.button_name, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // pro_id, act_id and button_id fall back to their current values when their tags are
        // missing.
        this.pro_id = jceInputStream.read(this.pro_id, 1, false);
        this.act_id = jceInputStream.read(this.act_id, 2, false);
        this.button_id = jceInputStream.read(this.button_id, 3, false);
        this.button_name = jceInputStream.readString(4, false);
    }

    static {
        // Runs at class load, so cache_session exists before any readFrom call uses it.
        cache_session = new SUinSession();
    }
}
