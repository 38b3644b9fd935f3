/*
 * Holds a request made of a session struct, an int type and a list of string ids, mapped to JCE
 * tags 0, 1 and 2. writeTo and readFrom must keep these tags in step with each other and with the
 * peer's definition, and readFrom relies on the static cache objects as type templates.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAddReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype handed to the stream in readFrom so it knows tag 0 holds an SUinSession; one
     * instance is shared by every SAddReq.
     */
    static SUinSession cache_session = new SUinSession();
    static int cache_type = 0;
    static ArrayList<String> cache_ids = new ArrayList<>();
    public SUinSession session;
    public int type;
    public ArrayList<String> ids;

    public SAddReq() {
        this.session = null;
        this.type = 0;
        this.ids = null;
    }

    public SAddReq(SUinSession session) {
        this.session = null;
        this.type = 0;
        this.ids = null;
        this.session = session;
    }

    public SAddReq(SUinSession session, int type) {
        this.session = null;
        this.type = 0;
        this.ids = null;
        this.session = session;
        this.type = type;
    }

    public SAddReq(SUinSession session, int type, ArrayList<String> ids) {
        this.session = null;
        this.type = 0;
        this.ids = null;
        this.session = session;
        this.type = type;
        this.ids = ids;
    }

    /**
     * Session and ids are emitted only when non-null, so new SAddReq(s) sends tags 0 and 1 and
     * omits 2; type goes out every time, even when 0.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.session != null) {
            baseAdapterPlugin.write(this.session, 0);
        }
        baseAdapterPlugin.write(this.type, 1);
        if (this.ids != null) {
            baseAdapterPlugin.write(this.ids, 2);
        }
    }

    static {
        // Gives the list template one string element, which is how the stream learns the element
        // type of tag 2 in readFrom.
        cache_ids.add("");
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.session = (SUinSession) baseData.read(cache_session, 0, false);
        this.type = baseData.read(this.type, 1, false);
        this.ids = (ArrayList) baseData.read((Object) cache_ids, 2, false);
    }
}
