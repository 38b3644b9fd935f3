/*
 * Request struct that pairs a session with the id, title and content of an item to modify, encoded
 * as JCE tags 0 to 3. writeTo skips any null reference field, so that tag is simply absent from
 * the output. readFrom treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ModifyDaxiMaterialFeedsAdminReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public long id = 0L;

    public String title = "";

    public String content = "";

    /**
     * Template instance passed to the stream so it knows to decode tag 0 as an SUinSession, shared
     * by all instances of this class.
     */
    static SUinSession sessionDefault = new SUinSession();

    public ModifyDaxiMaterialFeedsAdminReq() {
    }

    public ModifyDaxiMaterialFeedsAdminReq(SUinSession session) {
        this.session = session;
    }

    public ModifyDaxiMaterialFeedsAdminReq(SUinSession session, long id) {
        this.session = session;
        this.id = id;
    }

    public ModifyDaxiMaterialFeedsAdminReq(SUinSession session, long id, String title) {
        this.session = session;
        this.id = id;
        this.title = title;
    }

    public ModifyDaxiMaterialFeedsAdminReq(SUinSession session, long id, String title, String content) {
        this.session = session;
        this.id = id;
        this.title = title;
        this.content = content;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        if (this.session != null) {
            bap.write(this.session, 0);
        }
        bap.write(this.id, 1);
        if (this.title != null) {
            bap.write(this.title, 2);
        }
        if (this.content != null) {
            bap.write(this.content, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream bd) {
        this.session = (SUinSession) bd.read(sessionDefault, 0, false);
        this.id = bd.read(this.id, 1, false);
        // An absent optional string comes back as null, not the empty default. The null checks in
        // writeTo then drop that tag when the struct is encoded again.
        this.title = bd.readString(2, false);
        this.content = bd.readString(3, false);
    }
}
